/*
 * Robolectric test of the folder list. Three videos in two folders, plus a text file, give two
 * rows titled by directory name with their video counts. Typing in the search box narrows the list
 * to one row, and clicking that row opens the viewer with its folder's paths at position 0.
 * Calling the filter's performFiltering directly must leave the shown count unchanged.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeFolderTest {
    @Test
    public void listsTheVideoFoldersFiltersThemAndOpensOne() throws Exception {
        String a = Storage.file("DCIM/Camera/a.mp4", "a").getPath();
        String b = Storage.file("DCIM/Camera/b.mp4", "b").getPath();
        Storage.file("Movies/c.mp4", "c");
        // Its path holds no ".mp4", so it must add neither a row nor a count.
        Storage.file("Movies/notes.txt", "not a video");
        ActivityHomeFolder activity = Robolectric.setupActivity(ActivityHomeFolder.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.folder_recycler_view);
        // Up to 200 polls of 10 ms each, about two seconds, for showFolders to set the adapter.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10); // the storage walk runs on its own thread and hands the list to the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric does not lay views out by itself. Measuring and laying out creates the child
        // rows read below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // A set is used because the order of folders follows listFiles, which is not fixed.
        HashSet<String> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tvVideoTitle);
            TextView count = (TextView) list.getChildAt(i).findViewById(R.id.tvVideoTime);
            rows.add(title.getText() + ": " + count.getText());
        }
        assertEquals(new HashSet<>(Arrays.asList("Camera: 2 video", "Movies: 1 video")), rows);

        // the filter's own thread leaves the shown list alone: only the main thread swaps it
        Filter filter = ((FolderAdapter) list.getAdapter()).getFilter();
        // Reflection reaches the protected performFiltering, so it runs on the test thread without
        // its publish step.
        Method filtering = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(filter, "Camera");
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.search_folder)).setText("Camera");
        // Polls until the filter's result has been published and only one row remains.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10); // the filter answers from its own thread through the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent viewer = Storage.nextActivity();
        assertEquals(Whatspp_Saver_Video_Status_Drabedex_Activity.class.getName(), viewer.getComponent().getClassName());
        // Compared as sets because the order of videos within a folder follows listFiles.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(viewer.getStringArrayListExtra("ALLSTATUSURL")));
        assertEquals(0, viewer.getIntExtra("POSITION", -1));
        assertEquals("SavedScreen", viewer.getStringExtra("current_status"));
    }
}
