/*
 * Holds the Context given to its constructor as a private property.
 */
package com.pelrotor.android.system

import android.content.Context

class ConnectivityHelper(private val context: Context)
