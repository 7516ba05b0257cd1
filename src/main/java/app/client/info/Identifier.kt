/*
 * Wraps a raw JSON string and parses it into a JSONObject only when first accessed.
 */
package app.client.info

import org.json.JSONObject

data class Identifier(val rawJson: String)
{
    private val json by lazy { JSONObject(rawJson) }
}
