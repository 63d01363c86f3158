/*
 * Home screen of the status tool: it shows a horizontal strip of thumbnails for media found under
 * Media/.Statuses on external storage and routes to the recent-status, saved-files, introduction,
 * rating and sharing screens. onCreate requests an interstitial ad, opens the introduction on the
 * first run, then either scans the folder into three parallel lists and attaches
 * StatusThumbAdapter or asks for storage permission, in which case onRequestPermissionsResult
 * performs the scan. The recent button goes through the interstitial when one is loaded, and the
 * dismissal listener opens the recent screen; the saved button goes through AdManager when a
 * network is present.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class WhatsppSaverMainActivity extends android.support.v7.app.AppCompatActivity {
	/**
	 * Name of the preferences file holding the first-run marker; the introduction screen writes to
	 * the same file and key.
	 */
	public static String PREFS_NAME = "FirtsTime";
    public static String PREF_KEY_FIRST_RUN = "SharedPrefMe";
    public StatusLoader statusLoader;

    /**
     * Stays FirtsTime unless the stored marker says otherwise, and that value is what sends the
     * user to the introduction.
     */
    String lastLaunchState = "FirtsTime";

    private com.facebook.ads.InterstitialAd interstitialAd;
    private Handler handler;
    
	/**
	 * filePaths, fileNames and modifiedTimes are parallel: getfiles appends to all three together,
	 * so index i in each describes the same file.
	 */
	ArrayList<String> filePaths;
	ArrayList<String> fileNames;
	ArrayList<Long> modifiedTimes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videolyactivity_home_statusappstatus);
        
        //facebook interstitial ad
        String mStrInterstitial = PrefsHelper.getString(this, "FBADSINTERSTITIAL", "");
        interstitialAd = new com.facebook.ads.InterstitialAd(this, mStrInterstitial);

        // Set listeners for the Interstitial Ad
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {

			@Override
			public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
				// Opening the recent screen on dismissal means a tap on the recent button reaches
				// that screen whether or not an ad was shown.
				Intent intent = new Intent(WhatsppSaverMainActivity.this, WhatsAppRecentStatusDrabedexActivity.class);
				startActivity(intent);

				// Requests the next interstitial so a later tap on the recent button can show one
				// again.
				interstitialAd.loadAd();
			}
			
			@Override
			public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

			}
			
			@Override
			public void onLoggingImpression(com.facebook.ads.Ad ad) {

			}
			
			@Override
			public void onAdClicked(com.facebook.ads.Ad ad) {

			}
			
			@Override
			public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

			}
			
			@Override
			public void onAdLoaded(com.facebook.ads.Ad ad) {

			}
		};
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();
        SharedPreferences firstPrefs =getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    if (firstPrefs.getString(PREF_KEY_FIRST_RUN, "FirtsTime") !=null) 
	    {
	    	// With the getString default, a fresh install reads FirtsTime and shows the intro;
	    	// once the intro's Finish stores NotFirtsTime, later launches skip it.
	    	lastLaunchState = firstPrefs.getString(PREF_KEY_FIRST_RUN, "FirtsTime");
        }
		if( lastLaunchState.equals("FirtsTime"))
        {
            Intent i = new Intent(this, WhatsppSaverIntroductionScreenDrabedexActivity.class);
            i.putExtra("INTRO", "SPLASH");
            startActivity(i);
        }

		final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
		fileNames = new ArrayList<>();
		modifiedTimes = new ArrayList<>();
		filePaths = new ArrayList<>();
	
		PermissionHelper permissionHelper = new PermissionHelper(this);
		statusLoader =new StatusLoader(WhatsppSaverMainActivity.this);
		// When permission is missing, the strip gets no adapter here; onRequestPermissionsResult
		// attaches one after the user answers.
		if(permissionHelper.checkPermissions())
		{
		File dir = new File(Environment.getExternalStorageDirectory() + "/"+"WhatsApp/Media/.Statuses");
		getfiles(dir);

        StatusThumbAdapter  adapter = new StatusThumbAdapter();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		}
		else
		{
			permissionHelper.requestPermissions();
		}
		LinearLayout rec_open=(LinearLayout)findViewById(R.id.recent_open);
		LinearLayout save_open=(LinearLayout)findViewById(R.id.saved_open);
		
        ImageView how_to_use=(ImageView)findViewById(R.id.howtouse);
        ImageView rate_app=(ImageView)findViewById(R.id.rateapp);
        ImageView share_app=(ImageView)findViewById(R.id.shareapp);
        ImageView remove_ads=(ImageView)findViewById(R.id.removeads);
		remove_ads.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(ApiClient.websiteUrl));
				startActivity(i);
			}
		});
		rec_open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Falls back to opening the recent screen directly when no ad is ready, e.g. on a
				// tap before loadAd has finished.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
					interstitialAd.show();
				} else {
					Intent intent = new Intent(WhatsppSaverMainActivity.this, WhatsAppRecentStatusDrabedexActivity.class);
					startActivity(intent);
				}
			}
		});
		save_open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a network the saved screen opens from AdManager's close callback; offline
				// it opens at once.
				if(AdManager.isNetworkConnected(WhatsppSaverMainActivity.this))
				{

					AdManager.getInstance().initInterstitial(WhatsppSaverMainActivity.this,new AdManager.AdCloseListener() {
						@Override
						public void onClosed() {
							Intent intent = new Intent(WhatsppSaverMainActivity.this, WhatsppSaverSavedDrabedexActivity.class);
							startActivity(intent);
						}
					});
				}
				else
				{
					Intent intent = new Intent(WhatsppSaverMainActivity.this, WhatsppSaverSavedDrabedexActivity.class);
					startActivity(intent);
				}
			}
		});
		how_to_use.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(WhatsppSaverMainActivity.this, WhatsppSaverIntroductionScreenDrabedexActivity.class);
				i.putExtra("INTRO", "MAIN");
				startActivity(i);
			}
		});
			
		rate_app.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
			});
		share_app.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					Intent myIntent; 
					myIntent = new Intent();
					myIntent.setAction(Intent.ACTION_SEND);
					myIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: " + "https://play.google.com/store/apps/details?id="+ getPackageName());
					myIntent.setType("text/plain");
		 			startActivity(myIntent);
				}
			});
		}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// the status strip fills once the user allowed storage at the prompt onCreate showed
		if (new PermissionHelper(this).checkPermissions()) {
			// getfiles only appends; when onCreate skipped its scan for lack of permission, the
			// three lists are still empty at this point.
			getfiles(new File(Environment.getExternalStorageDirectory() + "/"+"WhatsApp/Media/.Statuses"));
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
			recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			recyclerView.setAdapter(new StatusThumbAdapter());
		}
	}
	/**
	 * Walks dir depth-first, keeping files whose absolute path contains one of the five media
	 * substrings; a missing or unreadable dir gives a null listing and adds nothing.
	 */
	public void getfiles(File dir) {
		 File listFile[] = dir.listFiles();  
		 if (listFile != null && listFile.length > 0) {  
			 for (File aListFile : listFile) {
				 if (aListFile.isDirectory()) {  
					 getfiles(aListFile);
				 } 
				 else
				 {
				 if(aListFile.isDirectory())
				 {
					 getfiles(aListFile);
				 }
				    else
				    {
					if(aListFile.getAbsolutePath().contains(".mp4") || aListFile.getAbsolutePath().contains(".gif") || aListFile.getAbsolutePath().contains(".jpg") || aListFile.getAbsolutePath().contains(".jpeg") || aListFile.getAbsolutePath().contains(".png"))
					{
						// All three lists grow in the same step, which keeps their indexes
						// aligned.
						fileNames.add(aListFile.getName());
						filePaths.add(aListFile.getAbsolutePath());
						modifiedTimes.add(aListFile.lastModified());
					}	
				    }		        
				 } 
			 }
		 }   
		}
	/**
	 * Reads the activity's filePaths and fileNames directly; its item count is the size of
	 * filePaths when the strip is laid out.
	 */
	public class StatusThumbAdapter extends RecyclerView.Adapter
	{
	 public class StatusViewHolder extends RecyclerView.ViewHolder
	    {
		 public CircleImageView thumbnailView;       
		  StatusViewHolder(View itemView) {
             super(itemView);
             thumbnailView =  itemView.findViewById(R.id.icon_status);
         }
	    }
	       @Override
	        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	            return inflateHolder(parent, viewType);
	        }

	        @Override
	        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
	        	bindThumbnail((StatusViewHolder) holder, position);
	        }

	        public StatusViewHolder inflateHolder(ViewGroup parent, int viewType) {
	            View view = LayoutInflater.from(parent.getContext())
	                    .inflate(R.layout.videolycircleimageview_horizontal_itemappstatus, parent, false);
	            return new StatusViewHolder(view);
	        }

	        public void bindThumbnail(final StatusViewHolder holder, @SuppressLint("RecyclerView") final int position) {
	        	   // Paths containing .mp4 get a frame taken by ThumbnailUtils at MINI_KIND size;
	        	   // every other kept file is decoded as an image straight from its path, both on
	        	   // the thread that binds the row.
	        	   if (filePaths.get(position).contains(".mp4")) 
	        	   {
	                     Bitmap bMap = ThumbnailUtils.createVideoThumbnail(filePaths.get(position), MediaStore.Images.Thumbnails.MINI_KIND);
	                     holder.thumbnailView.setImageBitmap(bMap);
	                 } 
	        	   else 
	        	   {
	        		   
	        		 Bitmap bitmap = BitmapFactory.decodeFile(filePaths.get(position));
	                 holder.thumbnailView.setImageBitmap(bitmap);
	                 
	        	   }
	        	   holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent i = new Intent(WhatsppSaverMainActivity.this, Whatspp_Saver_Video_Status_Drabedex_Activity.class);
							// The whole path and name lists go along with the tapped index, so the
							// next screen can step through every status starting from this one;
							// MainScreen tells it where it was opened from.
							i.putExtra("ALLSTATUSURL", filePaths);
							i.putExtra("Video_String_AllImagesName", fileNames);
							i.putExtra("POSITION", position);
							i.putExtra("current_status", "MainScreen");
							startActivity(i);
						}
					});
	        }

	        @Override
	        public int getItemCount() {
	            return filePaths.size();
	        }	
	 }
	
	// Reschedules itself every 10 seconds
	Runnable periodicRefresh = new Runnable() {
	    @Override
	    public void run() {
	        handler.postDelayed(periodicRefresh, 10000);
	    }
	};
}
