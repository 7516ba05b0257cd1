package net.jalvovia.time

/** Ktor's GMTDate (request and response times). */
typealias Timestamp = io.ktor.util.date.GMTDate
