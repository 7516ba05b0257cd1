package Ea

/** Ktor's GMTDate under its short name. */
typealias d_2 = net.jalvovia.time.Timestamp
