/*
 * Turns a requested java.lang.reflect.Type into a converter. Both factory methods resolve a
 * ValueCodec for that type from the module held by the config's target, then wrap it: in a
 * TypedHolder for request bodies and in a MultiTypeDelegate for response bodies. The annotation
 * arrays and the RestClient argument are not read.
 */
package app.adapter

import codec.ValueCodec
import converter.Converter
import converter.ConverterFactory
import app.core2.TypedHolder
import http.Client
import json.ParserContext
import rest.RestClient
import serialization.SerializerConfig
import app.shared.MultiTypeDelegate
import types.TypeResolver
import java.lang.reflect.Type

/** Builds converters from the serializer resolved for each requested type. */
class ResponseAdapterFactory(
    @JvmField val client: Client,
    @JvmField val config: SerializerConfig
) : ConverterFactory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: RestClient
    ): Converter<*, *> {
        val config = this.config
        // config.target must be a ParserContext, or this cast throws ClassCastException and no
        // converter is built.
        val serializer: ValueCodec = TypeResolver.resolve((config.target as ParserContext).module, type)
        return TypedHolder(client, serializer, config, 3)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: RestClient
    ): Converter<*, *> {
        val config = this.config
        val serializer: ValueCodec = TypeResolver.resolve((config.target as ParserContext).module, type)
        return MultiTypeDelegate(2, serializer, config)
    }
}
