/*
 * Robolectric tests of the main screen. On a first run it opens the intro with SPLASH and fills a
 * horizontal strip with the media found under the .Statuses folder, including subfolders. A
 * clicked item opens the viewer with paths, names and position. Without storage permission it
 * requests both permissions and leaves the strip without an adapter until the grant arrives. Each
 * button opens its own screen. The saved button shows an ad loading dialog while online and opens
 * the saved screen once the ad fails, but opens it at once when offline.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsppSaverMainActivityTest {
    /**
     * The order matters because the request is compared with assertArrayEquals.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void firstRunOpensTheIntroAndTheStripOpensTheViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Storage.file("WhatsApp/Media/.Statuses/a.jpg", "a");
        // Lies in a subfolder yet is still counted, while notes.txt is not counted.
        Storage.file("WhatsApp/Media/.Statuses/old/b.mp4", "b");
        Storage.file("WhatsApp/Media/.Statuses/notes.txt", "c");

        WhatsppSaverMainActivity activity = Robolectric.setupActivity(WhatsppSaverMainActivity.class);
        Intent intro = Storage.nextActivity();
        assertEquals(WhatsppSaverIntroductionScreenDrabedexActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("SPLASH", intro.getStringExtra("INTRO"));

        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.horizontal_recycler_view);
        assertEquals(2, strip.getAdapter().getItemCount());
        // Robolectric does not lay views out by itself. This layout creates the view holder
        // clicked below.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = Storage.nextActivity();
        assertEquals(Whatspp_Saver_Video_Status_Drabedex_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("POSITION", -1));
        assertEquals("MainScreen", viewer.getStringExtra("current_status"));
        ArrayList<String> paths = viewer.getStringArrayListExtra("ALLSTATUSURL");
        ArrayList<String> names = viewer.getStringArrayListExtra("Video_String_AllImagesName");
        assertEquals(2, paths.size());
        // Names line up with paths by index: each path ends with the name at the same position.
        assertTrue(paths.get(1).endsWith("/" + names.get(1)));
    }

    @Test
    public void withoutStoragePermissionItAsksForItAndFillsTheStripOnceAllowed() throws Exception {
        Storage.file("WhatsApp/Media/.Statuses/a.jpg", "a");
        WhatsppSaverMainActivity activity = Robolectric.setupActivity(WhatsppSaverMainActivity.class);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.horizontal_recycler_view);
        assertNull(strip.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant is recorded in the shadow first, so a permission check made while handling
        // this result also passes.
        activity.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Storing the first-run flag beforehand keeps the intro from opening, as the null below
        // confirms.
        app.getSharedPreferences(WhatsppSaverMainActivity.PREFS_NAME, 0).edit().putString(WhatsppSaverMainActivity.PREF_KEY_FIRST_RUN, "NotFirtsTime").commit();
        WhatsppSaverMainActivity activity = Robolectric.setupActivity(WhatsppSaverMainActivity.class);
        assertNull(Storage.nextActivity());

        activity.findViewById(R.id.recent_open).performClick();
        assertEquals(WhatsAppRecentStatusDrabedexActivity.class.getName(), Storage.nextActivity().getComponent().getClassName());
        activity.findViewById(R.id.howtouse).performClick();
        assertEquals("MAIN", Storage.nextActivity().getStringExtra("INTRO"));
        activity.findViewById(R.id.rateapp).performClick();
        // Rate opens the store page, with the package id in the data URI.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), Storage.nextActivity().getDataString());
        activity.findViewById(R.id.shareapp).performClick();
        // Share sends text ending with the same store link.
        assertTrue(Storage.nextActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        activity.findViewById(R.id.removeads).performClick();
        assertEquals(ApiClient.websiteUrl, Storage.nextActivity().getDataString());

        // online: the AdMob interstitial is asked for, and the saved screen opens once it failed to load
        activity.findViewById(R.id.saved_open).performClick();
        // Robolectric records the last dialog shown, and its title identifies the ad loading
        // dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading Ad", shadowOf(loading).getTitle());
        // nextActivity keeps idling the looper until the ad request's failure has started the
        // saved screen.
        assertEquals(WhatsppSaverSavedDrabedexActivity.class.getName(), Storage.nextActivity().getComponent().getClassName());
        assertFalse(loading.isShowing());

        // offline: at once
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        activity.findViewById(R.id.saved_open).performClick();
        // Read straight from the shadow without idling the looper, so the screen must already have
        // started during the click.
        assertEquals(WhatsppSaverSavedDrabedexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
