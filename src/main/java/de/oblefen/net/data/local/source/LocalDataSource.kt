/*
 * Base for local cache sources: unless overridden, entries stay fresh for 15 minutes.
 */
package de.oblefen.net.data.local.source

import java.util.concurrent.TimeUnit

interface LocalDataSource {
    val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(15)
}
