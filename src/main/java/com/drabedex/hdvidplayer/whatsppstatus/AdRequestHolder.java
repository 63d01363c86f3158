/*
 * Keeps one AdRequest, built on first use and returned by every later call, inside a lazily
 * created singleton.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.util.Log;

public class AdRequestHolder {

    private static AdRequestHolder instance;

    private com.google.android.gms.ads.AdRequest adRequest;

    com.google.android.gms.ads.AdRequest getAdRequest() {
        if (adRequest == null) {
            Log.e("mybad", "load");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        return adRequest;
    }

    public static AdRequestHolder getInstance() {
        if (instance == null)
            instance = new AdRequestHolder();
        return instance;
    }
}
