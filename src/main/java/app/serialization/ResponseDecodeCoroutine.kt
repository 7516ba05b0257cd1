/*
 * Builds a lazily read sequence of decoded values from a byte channel. invokeSuspend wraps the
 * channel in an input stream and looks up a serializer for the element type taken from the
 * TypeInfo. It then peeks at the first JSON token to choose between an array-wrapped and a
 * whitespace-separated reader. create copies the captured fields into a fresh instance, and invoke
 * runs that copy's invokeSuspend at once. Because invokeSuspend has no suspension point, the
 * sequence comes back directly.
 */
package app.serialization

import io.channel.adapter.ChannelInputStream
import charreader.StreamCharReader
import io.ktor.utils.io.t_2
import json.JsonFormat
import json.SequenceMode
import jsoninternal.JsonStreamIterator
import jsoninternal.JsonTreeReaderAlias
import jsoninternal.StreamJsonLexer
import app.serialization2.PolymorphicSerializer
import typeargs.TypeArguments
import typeinfo.TypeInfo
import util.Extensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Reads the channel as a sequence of JSON values, either wrapped in an array or separated by whitespace.
class ResponseDecodeCoroutine(
    private val source: t_2,
    private val decoderConfig: TypeInfo,
    private val descriptor: JsonFormat,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ResponseDecodeCoroutine(source, decoderConfig, descriptor, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ResponseDecodeCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val channel = ChannelInputStream(source, 0)
        val type = TypeArguments.elementType(decoderConfig)
        val serializer = Extensions.serializerFor(descriptor.serializersModule, type) as PolymorphicSerializer

        var format = SequenceMode.WHITESPACE_SEPARATED
        val input = StreamCharReader(channel)
        val buffer = CharArray(16384)
        val reader = StreamJsonLexer(input, buffer)
        // Token 8 opens an array.
        format = if (reader.peekToken() == 8) {
            // Consuming the bracket here means the chosen iterator starts reading at the first
            // element rather than at the bracket.
            reader.consumeToken(8.toByte())
            SequenceMode.ARRAY_WRAPPED
        } else {
            SequenceMode.WHITESPACE_SEPARATED
        }
        // The branch follows the enum's declared position; format only ever holds one of the two
        // modes assigned just above.
        val iterator: Iterator<Any?> = when (format.ordinal) {
            0 -> JsonStreamIterator(descriptor, reader, serializer)
            1 -> JsonTreeReaderAlias(descriptor, reader, serializer)
            2 -> throw IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.")
            else -> throw NoWhenBranchMatchedException()
        }
        // constrainOnce makes a second iteration throw IllegalStateException, since the lexer and
        // stream underneath cannot be rewound.
        return Sequence { iterator }.constrainOnce()
    }
}
