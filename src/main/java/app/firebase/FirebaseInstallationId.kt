/*
 * Immutable, value-compared pair of a nullable installation id and auth token.
 */
package app.firebase

data class FirebaseInstallationId(@JvmField val fid: String?, @JvmField val authToken: String?)
