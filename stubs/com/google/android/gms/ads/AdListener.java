// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: it shows no ad.
package com.google.android.gms.ads;

/** a() loaded, b() opened, c() closed, onAdFailedToLoad(code) failed. */
public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
