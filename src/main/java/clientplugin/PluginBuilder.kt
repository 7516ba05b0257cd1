// The ktor HttpClient whose pipelines a plugin installs into, under the name the code uses.
package clientplugin

typealias PluginBuilder = io.ktor.client.HttpClient
