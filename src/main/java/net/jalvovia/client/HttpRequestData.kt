/*
 * Holds a finished request as values that cannot be reassigned. Its capabilities are the keys of
 * the map stored under attribute key Z9.h_2.a, and the set is empty when that map is absent.
 */
package net.jalvovia.client

import Ba.i_2
import io.ktor.client.plugins.HttpTimeout
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Job
import ra.p_2
import ra.u_2

class HttpRequestData internal constructor(
    val url: Url,
    val method: u_2,
    val headers: p_2,
    val body: OutgoingContent,
    val executionContext: Job,
    val attributes: i_2
) {

    /**
     * This is computed once at construction, so later changes to the attributes are not reflected
     * here.
     */
    val capabilities: Set<*> = (attributes.e(Z9.h_2.a) as Map<*, *>?)?.keys ?: emptySet<Any?>()

    /**
     * The string shows only the url and the method.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"

    /**
     * Returns null when the map is absent or has no entry for HttpTimeout.
     */
    fun getCapability(): Any? =
        (attributes.e(Z9.h_2.a) as Map<*, *>?)?.get(HttpTimeout)
}
