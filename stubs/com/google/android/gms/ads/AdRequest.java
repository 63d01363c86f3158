// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: it shows no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
