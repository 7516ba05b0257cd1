// ktor's HttpClientConfig under the name the code uses.
package clientconfig

typealias ClientConfig = io.ktor.client.HttpClientConfig<*>
