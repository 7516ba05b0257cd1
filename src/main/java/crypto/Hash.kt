package crypto

import java.security.MessageDigest

/** SHA-256 of the UTF-8 bytes, as lower-case hex: the realtime socket's hourly token. */
fun hash(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
