/*
 * Lists photo, GIF and video files found under the Media/.Statuses folder of external storage in a
 * grid, with a native ad from the com.facebook.ads library added once it loads. onCreate starts
 * the ad request first, which completes later through a listener, then binds the grid and message
 * views and calls showStatuses. showStatuses rebuilds the mediaPaths field through a recursive
 * getfiles walk, then shows either the grid or the empty-state message, never both.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WhatsAppRecentStatusDrabedexActivity extends Activity {
	
/**
 * Held in a field so the load listener can compare the ad it is told about against the one this
 * screen asked for.
 */
com.facebook.ads.NativeAd nativeAd;
GridView gridView;
/**
 * Absolute paths collected by getfiles; replaced with a fresh list on each showStatuses call and
 * handed to StatusGridAdapter as its data.
 */
ArrayList<String> mediaPaths;
TextView messageView;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.videolyactivity_status_recent_whatsappappstatus);
loadNativeAd();
mediaPaths= new ArrayList<>();
gridView =findViewById(R.id.gridView1);
messageView = findViewById(R.id.msg);

// Both branches call showStatuses, so the folder is scanned whether or not it had to be created; a
// newly created folder yields the empty message.
File folder = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses");
if(!folder.exists() && !folder.isDirectory()){
folder.mkdir();
showStatuses(folder);
}
else
{
showStatuses(folder);
}
}

private void loadNativeAd()
{
    // The placement id comes from stored preferences under FBADSNATIVE, with an empty string when
    // none has been saved.
    String mStrFBAdsNative = PrefsHelper.getString(this,
            "FBADSNATIVE", "");
    nativeAd = new com.facebook.ads.NativeAd(this, mStrFBAdsNative);
    com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            // Only show the ad that this activity requested
            if (nativeAd == null || nativeAd != ad) {
                return;
            }
            // Inflate Native Ad into Container
            showNativeAd(nativeAd);
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
        }
        
        @Override
        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        	
        }
    };

    nativeAd.setAdListener(nativeAdListener);
    // Returns at once; showNativeAd runs later from onAdLoaded, so the grid is filled without
    // waiting for the ad.
    nativeAd.loadAd();
}
private void showNativeAd( com.facebook.ads.NativeAd nativeAd) {
    // Detaches any views registered earlier for this ad before the new layout is registered at the
    // end of this method.
    nativeAd.unregisterView();

    LinearLayout adView = findViewById(R.id.native_ad_container);
    LayoutInflater inflater = LayoutInflater.from(this);
    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.videolynative_ads_viewappstatus, adView, false);
    // Each call adds one more inflated ad layout to the container; the container is not cleared
    // first.
    adView.addView(layout);
    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
    com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
    adChoicesContainer.addView(adChoicesView, 0);
    ImageView nativeAdIcon = layout.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = layout.findViewById(R.id.native_ad_title);
    MediaView nativeAdMedia = layout.findViewById(R.id.native_ad_media);
    TextView nativeAdSocialContext = layout.findViewById(R.id.native_ad_social_context);
    TextView nativeAdBody = layout.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = layout.findViewById(R.id.sponsored_label);
    Button nativeAdCallToAction = layout.findViewById(R.id.native_ad_call_to_action);

    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdBody.setText(nativeAd.getAdBodyText());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);

    // Only the title and the call-to-action button are registered as clickable views for the ad.
    nativeAd.registerViewForInteraction(layout, nativeAdMedia, nativeAdIcon, clickableViews);

	}

	@SuppressLint("SetTextI18n")
	public void showStatuses(File dir)
	{
	// Starting from an empty list keeps repeated calls from listing a file twice.
	mediaPaths = new ArrayList<>();
getfiles(dir);
if(mediaPaths.size() ==0)
{
	gridView.setVisibility(View.GONE);
	messageView.setVisibility(View.VISIBLE);
	// The text is set in code, so this screen's empty state does not depend on any text the layout
	// gives msg.
	messageView.setText("There is no any recent stories");
}
else
{
	gridView.setVisibility(View.VISIBLE);
	messageView.setVisibility(View.GONE);
	// The RecentScreen tag tells the shared adapter which screen it serves; the saved-files screen
	// passes SavedScreen instead.
	StatusGridAdapter statusGridAdapter = new StatusGridAdapter(this,mediaPaths,"RecentScreen");
gridView.setAdapter(statusGridAdapter);
}
    }

public void getfiles(File dir) {
// listFiles returns null when dir is missing, not a directory or unreadable, so the null check
// makes those cases add nothing.
File listFile[] = dir.listFiles();
if (listFile != null && listFile.length > 0) {
for (File aListFile : listFile) {
if (aListFile.isDirectory()) {
// Subfolders are walked depth-first, so their files land in mediaPaths at the point the folder
// appears in the parent's listing.
getfiles(aListFile);
}
else {

// A case-sensitive substring test on the whole absolute path, not a suffix check: e.g. /x/a.PNG is
// skipped, while any path containing .jpg somewhere is kept.
if(aListFile.getAbsolutePath().contains(".mp4") || aListFile.getAbsolutePath().contains(".gif") || aListFile.getAbsolutePath().contains(".jpg") || aListFile.getAbsolutePath().contains(".jpeg") || aListFile.getAbsolutePath().contains(".png"))
{
mediaPaths.add(aListFile.getAbsolutePath());
}
  
}
}
}
}
}
