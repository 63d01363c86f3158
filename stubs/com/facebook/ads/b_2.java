// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices badge of a native ad. */
public class b_2 extends View {
    public b_2(Context context, q nativeAd, boolean expandable) {
        super(context);
    }
}
