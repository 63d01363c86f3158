// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

public class AdSize {
    /** The 50dp high banner. */
    public static final AdSize c = new AdSize();
}
