/*
 * Immutable fact record with a headline and values; modStamp and mapUrl stay reassignable.
 */
package de.oblefen.net.data.local.room.entity

import de.oblefen.net.data.model.FactValue

data class Fact (
	val id:Int,
	val type:Int,
	val headline:String,
	val values:List<FactValue>,
	var modStamp:Long,
	var mapUrl: String)
