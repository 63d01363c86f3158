// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** Native ad: a(listener) sets its listener, i() loads; the rest serve a loaded ad, which never comes. */
public class q implements a_2 {
    private s listener;

    public q(Context context, String placementId) {
    }

    public void a(s listener) {
        this.listener = listener;
    }

    /** The load fails: the listener hears it later on the main looper, as it would hear the network's answer. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(q.this, new c_2());
                }
            }
        });
    }

    public void v() {
    }

    public String m() {
        return "";
    }

    public String n() {
        return "";
    }

    public String p() {
        return "";
    }

    public boolean k() {
        return false;
    }

    public String o() {
        return "";
    }

    public String q() {
        return "";
    }

    public void a(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
    }
}
