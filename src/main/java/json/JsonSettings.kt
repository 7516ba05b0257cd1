// kotlinx-serialization's Json builder under the name the code uses.
package json

typealias JsonSettings = kotlinx.serialization.json.JsonBuilder
