// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

/** Interstitial ad listener: as s, and e(ad) dismissed. */
public interface n extends s {
    void e(a_2 ad);
}
