/*
 * Groups a URL, a secret and a user id as one value.
 */
package de.oblefen.net.data.model

data class BrokerageWebViewData(
		val url: String,
		val superSecret: String,
		val userId: String)
