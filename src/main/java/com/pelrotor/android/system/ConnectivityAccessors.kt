/*
 * Context extensions that fetch the connectivity system service or wrap the context in a helper.
 */
package com.pelrotor.android.system

import android.content.Context
import android.net.ConnectivityManager

fun Context.getConnectivityManager(): ConnectivityManager =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * Builds a new helper on every call.
 */
fun Context.getConnectivityHelper(): ConnectivityHelper =
    ConnectivityHelper(this)
