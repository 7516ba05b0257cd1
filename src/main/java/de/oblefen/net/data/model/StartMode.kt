/*
 * Enumerates three start modes: LANDING, LOGIN and PORTFOLIO.
 */
package de.oblefen.net.data.model

enum class StartMode {
    LANDING, LOGIN, PORTFOLIO
}
