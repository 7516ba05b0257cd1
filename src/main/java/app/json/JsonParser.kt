package app.json

/** The JSON format (kotlinx-serialization's Json) under the name the code uses. */
typealias JsonParser = kotlinx.serialization.json.Json

/** The annotation that gives an element further names to decode from (kotlinx-serialization's JsonNames). */
typealias AlternateNames = kotlinx.serialization.json.JsonNames
