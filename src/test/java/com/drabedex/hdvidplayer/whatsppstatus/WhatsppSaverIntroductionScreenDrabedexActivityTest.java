/*
 * Robolectric tests of the introduction pager, which is opened with an INTRO extra naming its
 * caller. From SPLASH, next moves through the three pages, hides itself on the last page and shows
 * finish. Finish then opens the main screen, stores the first-run flag and closes the activity.
 * From MAIN, finish only closes, starts nothing and leaves the flag unset.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsppSaverIntroductionScreenDrabedexActivityTest {
    /**
     * setup runs the full startup with this intent, so the INTRO extra is in place before any
     * click.
     */
    private static WhatsppSaverIntroductionScreenDrabedexActivity intro(String from) {
        Intent intent = new Intent().putExtra("INTRO", from);
        return Robolectric.buildActivity(WhatsppSaverIntroductionScreenDrabedexActivity.class, intent).setup().get();
    }

    @Test
    public void nextWalksThePagesAndFinishFromSplashOpensTheMainScreen() throws Exception {
        WhatsppSaverIntroductionScreenDrabedexActivity activity = intro("SPLASH");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tutorial_pager);
        View next = activity.findViewById(R.id.nextonet);
        View finish = activity.findViewById(R.id.finishonet);
        // One indicator child per page: three pages.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.tutorial_indicator)).getChildCount());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, finish.getVisibility());
        // Runs the posted layout work, so the pager's height can be checked after the next button
        // is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the last page keeps its room", pager.getHeight() > 0);

        finish.performClick();
        assertEquals(WhatsppSaverMainActivity.class.getName(), Storage.nextActivity().getComponent().getClassName());
        // This stored value is the same string the main screen test writes to skip the intro.
        assertEquals("NotFirtsTime", activity.getSharedPreferences(WhatsppSaverMainActivity.PREFS_NAME, 0)
                .getString(WhatsppSaverMainActivity.PREF_KEY_FIRST_RUN, null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishFromTheMainScreenOnlyCloses() throws Exception {
        WhatsppSaverIntroductionScreenDrabedexActivity activity = intro("MAIN");
        activity.findViewById(R.id.finishonet).performClick();
        assertTrue(activity.isFinishing());
        // nextActivity polls for about two seconds and returns null when nothing was started.
        assertNull(Storage.nextActivity());
        assertNull(activity.getSharedPreferences(WhatsppSaverMainActivity.PREFS_NAME, 0).getString(WhatsppSaverMainActivity.PREF_KEY_FIRST_RUN, null));
    }
}
