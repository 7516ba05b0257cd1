/*
 * Holds one shared formatter for day-first date, seconds-precision time and zone offset.
 */
package app.core

import java.time.format.DateTimeFormatter

object DateFormats {
	val dateTimeWithSecondsAndZone = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss Z")
}
