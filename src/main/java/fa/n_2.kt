package fa

/** Ktor's AuthProvider under R8's short name. */
typealias n_2 = io.ktor.client.plugins.auth.AuthProvider
