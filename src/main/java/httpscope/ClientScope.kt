package httpscope

/** ktor's HttpClient under the name the plugin code uses. */
typealias ClientScope = io.ktor.client.HttpClient
