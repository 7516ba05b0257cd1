/*
 * Maps an instrument type string to an integer code, ignoring case, so "ETF" gives 6. Unknown text
 * gives 0, while null gives 1, the code for shares.
 */
package de.oblefen.net.finapi

import java.util.Locale

class FinApiUtil {

    companion object {
        fun getInstrumentType(type: String?): Int {
            return type?.lowercase(Locale.GERMAN)?.let {
                when (it) {
                    "etc" -> 10
                    "fund" -> 5
                    "etf" -> 6
                    "bond" -> 8
                    "derivative" -> 7
                    "share" -> 1
                    else -> 0
                }
            } ?: 1
        }
    }
}
