// Stand-in for Firebase Remote Config's container of config values (the SDK is not served): the values as JSON.
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer(val values: JSONObject) {
    class Builder {
        var values: JSONObject = JSONObject()

        fun build() = ConfigContainer(values)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
