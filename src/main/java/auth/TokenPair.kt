package auth

/** The access and refresh token of the stored web login. */
data class TokenPair(val accessToken: String, val refreshToken: String)
