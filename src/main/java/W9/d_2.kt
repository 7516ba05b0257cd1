package W9

/** ktor's HttpClient under its short name. */
typealias d_2 = io.ktor.client.HttpClient
