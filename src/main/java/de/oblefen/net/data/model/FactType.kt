/*
 * Lists fourteen fact kinds, and reordering the entries changes each constant's ordinal.
 */
package de.oblefen.net.data.model

enum class FactType {
    BLANK,
    INDEX,
    COURSE,
    VALUE,
    VALUE_DATE,
    PERCENT,
    BOOLEAN,
    CURRENT,
    LOW_HIGH,
    RATE_GOLE,
    CHART_SIGNAL,
    OPENING_PREVIOUS_DAY,
    DIVIDEND_CALENDAR_ENTRY,
    UNDERLYING_VALUE
}
