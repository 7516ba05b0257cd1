package ra

/** Ktor's URLBuilder under R8's short name. */
typealias B_2 = io.ktor.http.URLBuilder

/** The builder's encoded path segments (h). */
var B_2.h: List<String>
    get() = encodedPathSegments
    set(value) {
        encodedPathSegments = value
    }
