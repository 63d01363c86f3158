// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

/** An ad error: every load of this stand-in ends in one. */
public class AdError {
}
