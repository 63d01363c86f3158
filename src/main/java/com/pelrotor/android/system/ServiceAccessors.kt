/*
 * Context extensions that fetch the telephony and window system services, cast to their manager
 * types.
 */
package com.pelrotor.android.system

import android.content.Context
import android.telephony.TelephonyManager
import android.view.WindowManager

/**
 * The cast to a non-null type throws if the lookup returns null.
 */
fun Context.getTelephonyManager(): TelephonyManager =
    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

fun Context.getWindowManager(): WindowManager =
    getSystemService(Context.WINDOW_SERVICE) as WindowManager
