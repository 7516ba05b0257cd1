/*
 * Groups model Fact items under a nullable headline; modStamp and mapUrl are reassignable.
 */
package de.oblefen.net.data.local.room.entity

import de.oblefen.net.data.model.Fact

data class FactList(
	val id: Int,
	val headline: String?,
	val values: List<Fact>,
	var modStamp: Long,
	var mapUrl: String)
