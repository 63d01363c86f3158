/*
 * Runs the app under Robolectric from a JUnit entry point and prints each screen it reaches as an
 * indented view tree. start grants the storage permissions, points the ads client at adsUrl, and
 * optionally copies status files into the emulated storage. It then resolves the chosen launcher
 * activity from the manifest. Next it repeatedly builds an activity, takes the next screen from
 * nextScreen, and prints the current screen's views through print. The loop ends when no further
 * screen of this package opens or a screen class comes up a second time.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric as its host does and prints each screen it reaches.
 * Not a test, so the plain test run leaves it out; -Dtest=AppLauncher runs it. Options:
 * -Dstatuses=DIR copies DIR's files into WhatsApp/Media/.Statuses first;
 * -Dactivity=NAME starts that launcher activity of the manifest (default ActivityBeginginngScreen);
 * -DadsUrl=URL is the ads settings server (default this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Its shadow records the granted permissions and the started activities that nextScreen
     * drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // the user taps Allow
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before the first activity is built, because the start screen sends its request while
        // it is created.
        ApiClient.adsUrl = System.getProperty("adsUrl", "http://localhost:9/android/");
        String statuses = System.getProperty("statuses");
        if (statuses != null) {
            File target = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            target.mkdirs();
            // listFiles gives null for a missing or unreadable directory, which ends the run with
            // an exception. Subdirectories are skipped.
            for (File file : new File(statuses).listFiles()) {
                if (file.isFile()) {
                    // Files.copy without options throws if a file of that name already exists in
                    // the target.
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath());
                }
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The leading dot makes the match below a whole-name suffix: ".ActivityHomeFolder" matches
        // the full class name of ActivityHomeFolder, but not a class whose simple name merely ends
        // in "ActivityHomeFolder".
        String name = "." + System.getProperty("activity", "ActivityBeginginngScreen");
        Intent intent = null;
        // If several launcher activities end with the name, the last one listed wins.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.endsWith(name)) {
                intent = new Intent(launcher).setClassName(app, info.activityInfo.name);
            }
        }
        if (intent == null) {
            throw new IllegalArgumentException("no launcher activity " + name + " in the manifest");
        }
        // follow the screens the app opens, one after another
        Set<String> seen = new HashSet<>();
        // seen.add returns false for an already visited class, so a cycle of screens stops the
        // loop instead of repeating.
        while (intent != null && seen.add(intent.getComponent().getClassName())) {
            // setup drives create, start, resume and visible, so the activity's startup work has
            // been queued before the next screen is looked for.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Taken before printing, so the printed tree reflects the looper work that ran while
            // waiting, such as a list filled by a callback.
            intent = nextScreen();
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
        }
    }

    /** The next activity of this app that was started, waiting a little for a network answer. */
    private Intent nextScreen() throws InterruptedException {
        // 300 rounds of 10 ms each give a network answer or a background thread about three
        // seconds.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains the queue of started activities and skips intents aimed at other packages,
            // such as a browser or a share chooser, until one of this app appears.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    return next;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private void print(View view, String indent) {
        String line = view.getClass().getSimpleName();
        // Only ids whose top byte is 0x7f, the application's own resource package, get their entry
        // name. Framework ids are left unnamed.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        // Visible views get no suffix. Others read " gone" or " invisible".
        line += view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            line += ", " + ((AdapterView<?>) view).getAdapter().getCount() + " items";
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line += ", " + ((RecyclerView) view).getAdapter().getItemCount() + " items";
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            // Shown 1-based: current item 0 reads as "page 1 of n".
            line += ", page " + (((ViewPager) view).getCurrentItem() + 1) + " of " + ((ViewPager) view).getAdapter().getCount();
        }
        // Only views with an app id or text get a line. Their children are still walked below.
        if (line.contains("#") || line.contains("\"")) {
            System.out.println(indent + line);
        }
        // Lists and pagers are summed up by their adapter count and not descended into.
        if (view instanceof ViewGroup && !(view instanceof AdapterView || view instanceof RecyclerView || view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
