/*
 * Static wrappers over one private SharedPreferences file named PREF_PROFILE, read elsewhere for
 * the ad ids.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static void putString(Context context, String key, String value) {
        // commit writes before returning, so this call blocks its thread until the value is
        // stored.
        PrefsHelper.getEditor(context).putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return PrefsHelper.getPreferences(context).getString(key, defValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return PrefsHelper.getPreferences(context).edit();
    }

}
