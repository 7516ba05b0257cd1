/*
 * Every remote source must expose an ErrorMapper, which implementations use to turn caught
 * exceptions into Results.
 */
package de.oblefen.net.data.remote.source

import app.actions.ErrorMapper

interface RemoteDataSource {
    val exceptionHandler: ErrorMapper
}
