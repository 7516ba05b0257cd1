package util

import maps.CaseInsensitiveKey

/** Key helpers of case-insensitive maps. */
object Extensions {
    @JvmStatic fun caseInsensitive(key: String): CaseInsensitiveKey = CaseInsensitiveKey(key)
}
