package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: files in the emulated external storage, and the activities the app started. */
class Storage {
    /**
     * The path is relative to external storage; parent folders are created and an existing file is
     * overwritten.
     */
    static File file(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** The next activity started, once the main looper ran what was posted to it (within two seconds). */
    static Intent nextActivity() throws InterruptedException {
        // 200 × 10 ms, about two seconds. Returns null when nothing was started, which tests use
        // to assert that no screen opened.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }
}
