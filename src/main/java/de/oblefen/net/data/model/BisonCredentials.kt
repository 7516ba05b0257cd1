/*
 * Pairs a user name with a client token; parcelable.
 */
package de.oblefen.net.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BisonCredentials(
		val userName: String,
		val clientToken: String) : Parcelable
