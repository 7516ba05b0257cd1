package ga

/** Ktor's ContentNegotiation configuration under its short name. */
typealias b_2 = io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config
