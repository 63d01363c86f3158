/*
 * Robolectric test of the start screen against an OkHttp MockWebServer. With the server answering
 * a JSON map, both keys land in the preferences, the package name is sent as the app query
 * parameter, and the main screen opens while the start screen finishes. After the server shuts
 * down, starting again still opens the main screen, and a value stored beforehand stays untouched.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityBeginginngScreenTest {
    @Test
    public void storesTheAdSettingsAndOpensTheMainScreenAlsoWithoutServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"INTERSTITIAL\":\"ca-app-pub-1\",\"FBADSBANNER\":\"fb-banner\"}"));
        // Set before the activity starts, because its onCreate builds the client and sends the
        // request.
        ApiClient.adsUrl = server.url("/android/").toString();

        ActivityBeginginngScreen activity = Robolectric.setupActivity(ActivityBeginginngScreen.class);
        // nextActivity idles the main looper until the Retrofit callback has started the next
        // screen.
        Intent next = Storage.nextActivity();
        assertEquals(WhatsppSaverMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("ca-app-pub-1", PrefsHelper.getString(activity, "INTERSTITIAL", ""));
        assertEquals("fb-banner", PrefsHelper.getString(activity, "FBADSBANNER", ""));
        assertEquals(activity.getPackageName(), server.takeRequest().getRequestUrl().queryParameter("app"));

        server.shutdown();
        // Written after shutdown, so the second start, whose request fails, can be seen to leave
        // the value unchanged.
        PrefsHelper.putString(activity, "INTERSTITIAL", "kept");
        activity = Robolectric.setupActivity(ActivityBeginginngScreen.class);
        next = Storage.nextActivity();
        assertEquals(WhatsppSaverMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("kept", PrefsHelper.getString(activity, "INTERSTITIAL", ""));
    }
}
