// ktor's HttpRequestBuilder under the name the code uses.
package requests

typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
