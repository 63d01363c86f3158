// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad: a(listener) sets its listener, a() loads, b() is loaded, c() shows. */
public class l implements a_2 {
    private n listener;

    public l(Context context, String placementId) {
    }

    public void a(n listener) {
        this.listener = listener;
    }

    /** The load fails: the listener hears it later on the main looper, as it would hear the network's answer. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(l.this, new c_2());
                }
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
