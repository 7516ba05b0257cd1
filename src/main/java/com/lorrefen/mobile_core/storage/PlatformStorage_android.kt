/*
 * Wraps the app's private "<package>_preferences" file; a null KoinHolder context throws
 * NullPointerException, which getStorageOrDefault catches.
 */
package com.lorrefen.mobile_core.storage

import P6.a_2
import android.content.Context
import appcontext.KoinHolder
import app.core3.WrapperAdapter

fun getStorage(): a_2 {
    val context = KoinHolder.context!!
    val sharedPrefs = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE,
    )!!
    return WrapperAdapter(sharedPrefs, 24)
}
