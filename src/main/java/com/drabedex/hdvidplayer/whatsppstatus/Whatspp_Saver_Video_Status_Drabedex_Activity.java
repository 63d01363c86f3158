/*
 * Shows status media files in a swipeable pager, with buttons to download, share and open another
 * app. The intent extras give the paths and the starting page. currentPosition then follows the
 * swipes and picks the file each button acts on. Download copies the file into StatusSaver on
 * external storage and runs the media scanner. It also rotates interstitials through the shared
 * counter ActivityBeginginngScreen.adCounter. A Facebook Audience Network banner is added when the
 * device is online.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Whatspp_Saver_Video_Status_Drabedex_Activity extends AppCompatActivity {
    /**
     * Index into statusUrls of the page on screen; it starts from the POSITION extra and is
     * updated by onPageSelected.
     */
    int currentPosition;
    ArrayList<String> statusUrls;
    String currentStatus;
    ArrayList<String> imageNames;
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Each call creates a new interstitial from the FBADSINTERSTITIAL preference and shows it as
     * soon as it loads. Errors and other events are ignored, so a failed load shows nothing.
     */
    public void loadInterstitialAd() {
        String placement_id =  PrefsHelper.getString(Whatspp_Saver_Video_Status_Drabedex_Activity.this, "FBADSINTERSTITIAL", "");

        interstitialAd = new com.facebook.ads.InterstitialAd(this, placement_id);
        interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolyactivity_view_status_circleappstatus);

        // The banner is requested only when mobile or wifi is up; it uses the FBADSBANNER
        // placement at 50 dp height inside adViewContainer.
        if (AdManager.isNetworkConnected(Whatspp_Saver_Video_Status_Drabedex_Activity.this)) {
            String placement_id = PrefsHelper.getString(Whatspp_Saver_Video_Status_Drabedex_Activity.this, "FBADSBANNER", "");

            RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, placement_id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        }

        // The launching intent must carry these extras; current_status is dereferenced below
        // without a null check.
        statusUrls = getIntent().getExtras().getStringArrayList("ALLSTATUSURL");
        imageNames = getIntent().getExtras().getStringArrayList("Video_String_AllImagesName");
        currentStatus = getIntent().getExtras().getString("current_status");
        currentPosition = getIntent().getExtras().getInt("POSITION");

        ImageView gotoapp = (ImageView) findViewById(R.id.gotoapp);

        ImageView share = (ImageView) findViewById(R.id.share);
        ImageView download = (ImageView) findViewById(R.id.download);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        StatusPagerAdapter adapter = new StatusPagerAdapter(Whatspp_Saver_Video_Status_Drabedex_Activity.this,
                statusUrls, currentPosition);
        viewPager.setAdapter(adapter);
        // Set after setAdapter, so the pager opens on the item the user tapped rather than the
        // first one.
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the index current, so download and share act on the visible page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

            }
        });

        if (currentStatus.equals("SavedScreen")) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            download.setVisibility(View.INVISIBLE);
        } else {
            download.setVisibility(View.VISIBLE);
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotate between the Facebook ad, the AdMob ad and no ad on successive downloads
                if (ActivityBeginginngScreen.adCounter==1){
                    loadInterstitialAd();
                    ActivityBeginginngScreen.adCounter =2;
                } else if (ActivityBeginginngScreen.adCounter==2){
                    if (AdManager.isNetworkConnected(Whatspp_Saver_Video_Status_Drabedex_Activity.this)) {
                        AdManager.getInstance().initInterstitial(Whatspp_Saver_Video_Status_Drabedex_Activity.this, new AdManager.AdCloseListener() {
                            @Override
                            public void onClosed() {
                            }
                        });
                    }
                    // The counter advances even offline, so the rotation does not stall on this
                    // step.
                    ActivityBeginginngScreen.adCounter =3;
                } else if (ActivityBeginginngScreen.adCounter==3){
                    ActivityBeginginngScreen.adCounter =1;
                }
                Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();

                // The destination keeps the source file name, so a source ending in abc.mp4 lands
                // at StatusSaver/abc.mp4 under external storage, overwriting any file with that
                // name.
                File sourceLocation = new File(statusUrls.get(currentPosition));
                String fileName = sourceLocation.getName();

                File externalStorageDir = Environment.getExternalStorageDirectory();
                String myFile = externalStorageDir.getAbsolutePath() + "/StatusSaver/";
                myFile = myFile + fileName;
                File targetLocation = new File(myFile);
                try {
                    // The copy runs on the main thread before returning. The scan then registers
                    // the new file with the media store, and an IOException shows "Download
                    // failed" instead.
                    copyFile(sourceLocation, targetLocation);
                    //Update View
                    MediaScannerConnection.scanFile(Whatspp_Saver_Video_Status_Drabedex_Activity.this,
                            new String[]{targetLocation.getAbsolutePath()},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    // the scanner answers on its own thread; a Toast needs the main one
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(Whatspp_Saver_Video_Status_Drabedex_Activity.this, "Downloaded", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                }
            }

        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Sharing...", Toast.LENGTH_SHORT).show();
                StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(policy);
                if (statusUrls.get(currentPosition).contains(".mp4")) {
                    MediaScannerConnection.scanFile(Whatspp_Saver_Video_Status_Drabedex_Activity.this ,
                            new String[] {statusUrls.get(currentPosition)}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    // This runs on the scanner's thread once the scan finishes,
                                    // and uri is null if the file could not be scanned.
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("video/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    startActivity(Intent.createChooser(shareIntent, "send"));
                                }
                            });
                } else {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(statusUrls.get(currentPosition))));
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "send"));
                }
            }
        });
        gotoapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Show New Status", Toast.LENGTH_SHORT).show();

                // Null when the package is not installed, so the tap then only shows the toast.
                Intent launchintent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (launchintent != null) {
                    launchintent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(launchintent);
                }
            }
        });
    }

    /**
     * Creates missing parent folders and the destination file, then transfers the whole source
     * from position 0. Both channels are closed in finally even when a step throws. IOException,
     * including a missing source, goes to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();

        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
}
