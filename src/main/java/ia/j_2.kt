package ia

/** Ktor's Logging format under R8's short name. */
enum class j_2 { Default, OkHttp }
