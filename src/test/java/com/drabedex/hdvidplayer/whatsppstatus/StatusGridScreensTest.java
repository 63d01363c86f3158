/*
 * Robolectric tests of the recent and saved grid screens. The recent screen lists the media of the
 * .Statuses folder without its .nomedia file and hides its message. A click passes the position,
 * the RecentScreen tag and all paths to the viewer. The saved screen lists StatusSaver and tags
 * its clicks SavedScreen. With no files, each screen shows its message instead, and the recent
 * screen also hides its grid.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recent and the saved screens: a grid of their folder's media that opens the viewer, or a message. */
@RunWith(RobolectricTestRunner.class)
public class StatusGridScreensTest {
    @Test
    public void recentShowsTheStatusesAndOpensTheViewer() throws Exception {
        Storage.file("WhatsApp/Media/.Statuses/a.jpg", "a");
        Storage.file("WhatsApp/Media/.Statuses/b.mp4", "b");
        // A hidden marker file that the grid must not count, so two media files give two cells.
        Storage.file("WhatsApp/Media/.Statuses/.nomedia", "");
        Activity activity = Robolectric.setupActivity(WhatsAppRecentStatusDrabedexActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        assertEquals(View.GONE, activity.findViewById(R.id.msg).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        // getView builds the second cell outside any layout, and clicking it triggers the cell's
        // own click handling.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent viewer = Storage.nextActivity();
        assertEquals(Whatspp_Saver_Video_Status_Drabedex_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("POSITION", -1));
        assertEquals("RecentScreen", viewer.getStringExtra("current_status"));
        // All statuses go to the viewer, not only the clicked one.
        assertEquals(2, viewer.getStringArrayListExtra("ALLSTATUSURL").size());
    }

    @Test
    public void savedShowsTheSavedFilesForTheViewer() throws Exception {
        Storage.file("StatusSaver/a.png", "a");
        Activity activity = Robolectric.setupActivity(WhatsppSaverSavedDrabedexActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("SavedScreen", Storage.nextActivity().getStringExtra("current_status"));
    }

    @Test
    public void emptyFoldersShowTheirMessage() {
        Activity recent = Robolectric.setupActivity(WhatsAppRecentStatusDrabedexActivity.class);
        TextView message = (TextView) recent.findViewById(R.id.msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, recent.findViewById(R.id.gridView1).getVisibility());
        assertEquals("There is no any recent stories", message.getText().toString());

        message = (TextView) Robolectric.setupActivity(WhatsppSaverSavedDrabedexActivity.class).findViewById(R.id.msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        // Only a word of the saved screen's message is checked.
        assertTrue(message.getText().toString().contains("saved"));
    }
}
