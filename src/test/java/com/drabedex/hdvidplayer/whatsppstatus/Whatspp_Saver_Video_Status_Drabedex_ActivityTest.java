/*
 * Robolectric tests of the status viewer activity, driven through its intent extras: ALLSTATUSURL
 * carries the list of status file paths, POSITION the page to open on, and current_status the name
 * of the screen the viewer was opened from. Each test builds the activity, finds its pager and
 * buttons by id and clicks them. It then checks what follows: the copied files, the shared intent,
 * the started activity or the shadow video state.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Whatspp_Saver_Video_Status_Drabedex_ActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list;
     * the activity receives this list through ALLSTATUSURL.
     */
    private ArrayList<String> paths = new ArrayList<>();

    /**
     * Opens the viewer on two image statuses at POSITION 1, so b.jpg is the page shown first;
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private Whatspp_Saver_Video_Status_Drabedex_Activity viewer(String screen) throws Exception {
        paths.add(Storage.file("WhatsApp/Media/.Statuses/a.jpg", "first").getPath());
        paths.add(Storage.file("WhatsApp/Media/.Statuses/b.jpg", "second").getPath());
        Intent intent = new Intent().putExtra("ALLSTATUSURL", paths).putExtra("POSITION", 1).putExtra("current_status", screen);
        return Robolectric.buildActivity(Whatspp_Saver_Video_Status_Drabedex_Activity.class, intent).setup().get();
    }

    @Test
    public void downloadCopiesTheShownStatusWithTheAdRotation() throws Exception {
        Whatspp_Saver_Video_Status_Drabedex_Activity activity = viewer("RecentScreen");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View download = activity.findViewById(R.id.download);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals(1, ActivityBeginginngScreen.adCounter); // the rotation starts with the Facebook ad

        // Each click saves a copy of the shown page under StatusSaver on external storage, named
        // after the source file, and moves the counter on: 1, 2, 3 and back to 1 on the third
        // click, a cycle of three.
        download.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/b.jpg");
        assertEquals("second", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(2, ActivityBeginginngScreen.adCounter);
        pager.setCurrentItem(0);
        download.performClick();
        assertEquals("first", new String(Files.readAllBytes(new File(saved.getParent(), "a.jpg").toPath())));
        assertEquals(3, ActivityBeginginngScreen.adCounter);
        download.performClick();
        assertEquals(1, ActivityBeginginngScreen.adCounter);
    }

    @Test
    public void swipingAwayPausesTheVideoOnADeviceWithoutMobileRadio() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry for TYPE_MOBILE models a device with no mobile radio.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        paths.add(Storage.file("WhatsApp/Media/.Statuses/c.mp4", "video").getPath());
        paths.add(Storage.file("WhatsApp/Media/.Statuses/a.jpg", "first").getPath());
        Intent intent = new Intent().putExtra("ALLSTATUSURL", paths).putExtra("POSITION", 0).putExtra("current_status", "RecentScreen");
        ViewPager pager = (ViewPager) Robolectric.buildActivity(Whatspp_Saver_Video_Status_Drabedex_Activity.class, intent).setup().get().findViewById(R.id.pager);
        VideoView shown = null;
        // The pager's child order need not match page order, so the video is taken from the one
        // child whose status_video view is visible rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View video = pager.getChildAt(i).findViewById(R.id.status_video);
            shown = video.getVisibility() == View.VISIBLE ? (VideoView) video : shown;
        }
        ShadowVideoView video = shadowOf(shown);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        pager.setCurrentItem(1);
        // Runs the work queued on the main looper so the page change has reached the activity
        // before the pause is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }

    @Test
    public void savedScreenHidesDownload() throws Exception {
        assertEquals(View.INVISIBLE, viewer("SavedScreen").findViewById(R.id.download).getVisibility());
    }

    @Test
    public void shareSendsTheShownImage() throws Exception {
        Whatspp_Saver_Video_Status_Drabedex_Activity activity = viewer("MainScreen");
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The stream must be the file URI of paths[1], the page the viewer opened on.
        assertEquals(Uri.fromFile(new File(paths.get(1))), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void goToWhatsAppLaunchesItOnlyWhenInstalled() throws Exception {
        Whatspp_Saver_Video_Status_Drabedex_Activity activity = viewer("MainScreen");
        activity.findViewById(R.id.gotoapp).performClick();
        // With nothing installed for WhatsApp, the click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering a MAIN/LAUNCHER activity for the com.whatsapp package makes it resolvable,
        // so the same click now starts that activity.
        packages.addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsapp, filter);
        activity.findViewById(R.id.gotoapp).performClick();
        assertEquals(whatsapp, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
