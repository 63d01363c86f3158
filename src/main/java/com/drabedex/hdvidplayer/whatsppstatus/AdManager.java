/*
 * Loads and shows full-screen interstitial ads from the Google Mobile Ads library through one
 * shared AdManager. It also provides static helpers for network state, runtime permissions and
 * foreground detection. initInterstitial reads the ad ids from PrefsHelper, starts a load and then
 * calls showInterstitial. That call shows a ready ad, or puts up a wait dialog held in a static
 * field until a load callback dismisses it. The caller's AdCloseListener fires once, on close or
 * on load failure, and is then cleared.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.List;

public class AdManager {
    /**
     * Created on the first getInstance call and reused afterwards; the null check has no locking,
     * so it relies on calls from a single thread.
     */
    private static AdManager instance;
    /**
     * Static so the ad callbacks and showInterstitial share one dialog; each callback nulls it
     * after dismissing, so a later callback skips the dismiss.
     */
    private static ProgressDialog progressDialog;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Replaced by every initInterstitial and showInterstitial call and set to null after firing,
     * so one ad never reports closing twice.
     */
    private AdCloseListener listener;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Each call builds a new interstitial, replacing any earlier one. The ADMOB_APP_ID and
     * INTERSTITIAL preferences supply the ids, and both default to an empty string. The final
     * showInterstitial call normally finds the ad still loading and shows the wait dialog, and
     * onAdLoaded then shows the ad.
     */
    public void initInterstitial(final Context context, AdCloseListener listener) {
        com.google.android.gms.ads.MobileAds.initialize(context, PrefsHelper.getString(context,"ADMOB_APP_ID",""));
        this.listener = listener;
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(PrefsHelper.getString(context,"INTERSTITIAL",""));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // The ad is shown only while the app is in the foreground; if the user left during
                // the load, the ad stays unshown and no listener call comes from here.
                if (interstitialAd != null && interstitialAd.isLoaded() && !isAppInBackground(context)) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // A failed load is reported as a close, so the caller carries on without an ad.
                if (AdManager.this.listener != null){
                    AdManager.this.listener.onClosed();
                    AdManager.this.listener = null;
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (AdManager.this.listener != null){
                    AdManager.this.listener.onClosed();
                    AdManager.this.listener = null;
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
        showInterstitial(context,listener);
    }

    /**
     * Does nothing until initInterstitial has created an ad. A loaded ad shows at once; otherwise
     * a non-cancelable dialog stays up until the ad loads, opens or fails, because only those
     * callbacks close it.
     */
    public void showInterstitial(Context context, AdCloseListener listener) {
        this.listener = listener;
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                progressDialog = new ProgressDialog(context,R.style.MyAlertDialogStyle);
                progressDialog.setTitle("Loading Ad");
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                // The context must be an Activity because of this cast; showing a dialog for a
                // finishing activity would fail, so that case is skipped, and exceptions from show
                // are printed.
                if (!((Activity) context).isFinishing()) {
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * True when mobile or wifi is connected or connecting, for example wifi DISCONNECTED with
     * mobile CONNECTING; every other mix, including UNKNOWN for an absent network type, gives
     * false.
     */
    public static boolean isNetworkConnected(Context con){
        ConnectivityManager cm = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (state(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED || state(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING || state(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING || state(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        }
        else if (state(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED || state(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    // a device without a mobile radio (or without wifi) has no network info of that type
    private static NetworkInfo.State state(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * array, it returns true unchecked, because those releases grant permissions at install; an
     * empty list also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Assumes background and switches to foreground only when this app's package name matches.
     */
    public boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        boolean isInBackground = true;
        // KITKAT_WATCH is API 20, so API 21 and later scan for IMPORTANCE_FOREGROUND processes
        // whose package list holds this package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (android.app.ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // On older releases, the single most recent task is fetched, and its top activity's
            // package decides.
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    public interface AdCloseListener {
        void onClosed();
    }
}
