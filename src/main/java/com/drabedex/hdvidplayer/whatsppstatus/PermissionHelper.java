/*
 * Wraps an Activity so callers can check and request external-storage read and write access, using
 * one shared permission array for both the check and the request.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissions() {
        // Delegates the check to AdManager.hasPermissions with the same array used for the
        // request.
        return AdManager.hasPermissions(activity, PERMISSIONS);
    }

    public void requestPermissions() {
        // Request code 1 comes back to the activity's permission result callback.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }
}
