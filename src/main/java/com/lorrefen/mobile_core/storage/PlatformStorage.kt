/*
 * Returns getStorage's result, falling back to TaggedHolder(11) on StorageUnavailableException or
 * NullPointerException.
 */
package com.lorrefen.mobile_core.storage

import P6.a_2
import app.bridge.TaggedHolder
import errors.StorageUnavailableException

fun getStorageOrDefault(): a_2 =
    try {
        getStorage()
    } catch (e: StorageUnavailableException) {
        TaggedHolder(11)
    } catch (e: NullPointerException) {
        TaggedHolder(11)
    }
