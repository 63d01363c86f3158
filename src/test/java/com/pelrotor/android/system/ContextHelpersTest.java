/*
 * Checks that the Kotlin accessor helpers return the very same connectivity, telephony and window
 * service objects that the application context gives, and that the connectivity helper accessor
 * returns a non-null value.
 */
package com.pelrotor.android.system;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ContextHelpersTest {
    @Test
    public void helpersGiveTheContextsServices() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context.getSystemService(Context.CONNECTIVITY_SERVICE), ConnectivityAccessorsKt.getConnectivityManager(context));
        assertSame(context.getSystemService(Context.TELEPHONY_SERVICE), ServiceAccessorsKt.getTelephonyManager(context));
        assertSame(context.getSystemService(Context.WINDOW_SERVICE), ServiceAccessorsKt.getWindowManager(context));
        // The helper has no system service to compare with, so only its presence is checked.
        assertNotNull(ConnectivityAccessorsKt.getConnectivityHelper(context));
    }
}
