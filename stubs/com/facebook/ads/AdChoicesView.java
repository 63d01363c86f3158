// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices badge of a native ad. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
