/*
 * Gives one class several unrelated roles: a timestamp seek over a window of buffered input, a
 * reflective logger with a fallback, an HTTP callback that forwards to a REST callback, and a
 * registry of function signatures. Its two untyped fields, timestamp and seekBuffer, hold
 * different objects depending on which constructor ran. Each method casts those fields to the
 * types its own role needs. So a method must only be called on an instance built by the matching
 * constructor, or the cast throws.
 */
package app.mpeg

import bytes.ByteReader
import descriptors.DescriptorTransform
import descriptors.MethodSignature
import enhancement.FunctionInfo
import enhancement.FunctionSignatureBuilder
import enhancement.TypeInfo
import extractor.MediaInput
import http.HttpCall
import http.HttpCallback
import http.HttpClient
import http.HttpResponse
import logger.ForwardingLogger
import logging.HttpLogger
import logsink.LogSink
import mediautil.ByteParser
import mediautil.MediaUtil
import mediautil.TimestampConverter
import naming.Identifier
import registry.SignatureRegistry
import rest.RestCall
import rest.RestCallback
import rest.RestUtils
import seeker.TimestampSearchResult
import seeker.TimestampSeeker
import signatures.SignatureTableBuilder
import text.StringUtil
import java.io.IOException
import java.lang.reflect.Method

class MpegPsSeeker : TimestampSeeker, HttpLogger, HttpCallback {
    /**
     * Holds the role's main partner: a converter, REST callback, logger, class name, client or
     * registry. The single-value constructor leaves it null.
     */
    @JvmField
    var timestamp: Any? = null

    /**
     * A val, so every constructor assigns it exactly once. It holds the parser, REST call, method,
     * registry or builder that the role works on.
     */
    @JvmField
    val seekBuffer: Any?

    constructor(kind: Int) {
        // Kind 6 pairs a signature registry with a table builder over it. Every other kind pairs a
        // log sink with a forwarding logger over it.
        when (kind) {
            6 -> {
                val registry = SignatureRegistry(14)
                timestamp = registry
                seekBuffer = SignatureTableBuilder(registry, 19)
            }
            else -> {
                val sink = LogSink(1)
                timestamp = sink
                seekBuffer = ForwardingLogger(sink, 20)
            }
        }
    }

    constructor(value: Any?) {
        seekBuffer = value
    }

    constructor(loggerClass: Class<*>?, fallback: ForwardingLogger?) {
        timestamp = fallback
        var method: Method? = null
        try {
            // A null loggerClass throws at !! and lands in the catch as well, so the method stays
            // null.
            method = loggerClass!!.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (e1: Throwable) {
            // Without the method, log() falls back to the given logger.
        }
        seekBuffer = method
    }

    /**
     * Seek role: the converter adjusts raw pack timestamps, and a new ByteParser serves as the
     * search window.
     */
    constructor(z_2Var: TimestampConverter?) {
        this.timestamp = z_2Var
        this.seekBuffer = ByteParser()
    }

    constructor(client: HttpClient?, first: HashMap<*, *>?, second: HashMap<*, *>?) {
        this.timestamp = client
        this.seekBuffer = first
    }

    /**
     * REST role: onFailure and onResponse forward to this callback together with this call.
     */
    constructor(call: RestCall?, callback: RestCallback?) {
        this.seekBuffer = call
        this.timestamp = callback
    }

    /**
     * Signature role: addFunction writes into this registry and prefixes each key with className.
     */
    constructor(registry: SignatureRegistry?, className: String) {
        this.seekBuffer = registry
        this.timestamp = className
    }

    override fun onSeekFinished() {
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        val s = seekBuffer as ByteParser
        s.reset(empty.size, empty)
    }

    override fun searchForTimestamp(input: MediaInput, targetTimestamp: Long): TimestampSearchResult {
        val inputPosition = input.position
        // The window is at most 20000 bytes and never runs past the input's end. For example,
        // length 15000 at position 10000 gives 5000 bytes.
        val bytesToSearch = Math.min(20000L, input.length - inputPosition).toInt()
        val s = seekBuffer as ByteParser
        s.reset(bytesToSearch)
        input.peekFully(s.data, 0, bytesToSearch, false)
        var i_bufferPosition = -1
        var i_lastPacketBufferPosition = -1
        // -9223372036854775807L marks "no timestamp yet" and is also the value that makes the code
        // ignore a readScr result.
        var j_lastPacketTimestampUs = -9223372036854775807L

        while (s.bytesLeft() >= 4) {
            val data = s.data
            // Advances one byte at a time until the four-byte word here equals 442, which the code
            // then treats as the start of a pack.
            if (ByteReader.readInt(s.position, data) != 442) {
                s.skipBytes(1)
                continue
            }
            s.skipBytes(4)
            val packetTimestampUs = ScrReader.readScr(s)
            if (packetTimestampUs != -9223372036854775807L) {
                val timeUs = (timestamp as TimestampConverter).adjust(packetTimestampUs)
                // With a target of 5,000,000: if the first pack is at 5,200,000, the result is -1
                // with that time and the window start. If a later pack passes the target, the
                // result is the position recorded for the last earlier pack.
                if (timeUs > targetTimestamp) {
                    if (j_lastPacketTimestampUs == -9223372036854775807L) {
                        return TimestampSearchResult(-1, timeUs, inputPosition)
                    }
                    return TimestampSearchResult(0, -9223372036854775807L, inputPosition + i_lastPacketBufferPosition)
                }
                // A pack less than 100000 before the target is taken as close enough. For example,
                // 4,950,000 + 100000 > 5,000,000, so the current parser position is returned.
                if (timeUs + 100000L > targetTimestamp) {
                    return TimestampSearchResult(0, -9223372036854775807L, inputPosition + s.position)
                }
                i_lastPacketBufferPosition = s.position
                j_lastPacketTimestampUs = timeUs
            }
            // If any header would run past the window, the position jumps to the limit, which ends
            // the scan loop.
            val i_position = s.limit
            // Skip the rest of the current pack; on truncated data jump to the buffer limit.
            run skipPack@{
                if (s.bytesLeft() < 10) {
                    s.setPosition(i_position)
                } else {
                    s.skipBytes(9)
                    // The low three bits of this byte give the number of stuffing bytes to skip.
                    val i_numStuffingBytes = s.readUnsignedByte() and 7
                    if (s.bytesLeft() < i_numStuffingBytes) {
                        s.setPosition(i_position)
                    } else {
                        s.skipBytes(i_numStuffingBytes)
                        if (s.bytesLeft() >= 4) {
                            val data2 = s.data
                            // A 443 word is followed by a two-byte length, and that many bytes are
                            // skipped.
                            if (ByteReader.readInt(s.position, data2) == 443) {
                                s.skipBytes(4)
                                val i_pesLength = s.readUnsignedShort()
                                if (s.bytesLeft() < i_pesLength) {
                                    s.setPosition(i_position)
                                    return@skipPack
                                }
                                s.skipBytes(i_pesLength)
                            }

                            while (s.bytesLeft() >= 4) {
                                val data3 = s.data
                                val i_startCode = ByteReader.readInt(s.position, data3)
                                // Stops at the next pack (442), at 441, or at any word whose value
                                // shifted right by 8 is not 1.
                                if (i_startCode == 442 || i_startCode == 441 || (i_startCode ushr 8) != 1) {
                                    break
                                }
                                s.skipBytes(4)
                                if (s.bytesLeft() < 2) {
                                    s.setPosition(i_position)
                                    break
                                }
                                val i_pesLength2 = s.readUnsignedShort()
                                // Each further unit is skipped by its two-byte length. The jump is
                                // clamped to the limit, so a cut-off unit ends the scan.
                                val i_min = Math.min(s.limit, s.position + i_pesLength2)
                                s.setPosition(i_min)
                            }
                        } else {
                            s.setPosition(i_position)
                        }
                    }
                }
            }
            // Records where the scan stood after each pack, for the -2 result.
            i_bufferPosition = s.position
        }
        if (j_lastPacketTimestampUs != -9223372036854775807L) {
            // No pack reached the target. -2 carries the latest timestamp seen and the position
            // after the last pack processed. With no timestamp at all, the result is NOT_FOUND.
            return TimestampSearchResult(-2, j_lastPacketTimestampUs, inputPosition + i_bufferPosition)
        }
        return TimestampSearchResult.NOT_FOUND
    }

    /** Records the function built by [block] under "<className>.<jvmDescriptor>". */
    fun addFunction(name: String, descriptor: String, block: (FunctionSignatureBuilder) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val entries = (seekBuffer as SignatureRegistry).entries as LinkedHashMap<String, Any?>
        val builder = FunctionSignatureBuilder(this, name, descriptor)
        // The block fills in the builder's parameters, return type and details before anything is
        // read from it.
        block(builder)
        val parameters = builder.parameters
        val parameterTypes = parameters.map { (it as Pair<*, *>).first as String }
        val returnDescriptor = builder.returnType.first as String
        val functionName = builder.functionName
        // Each parameter type string is mapped by DescriptorTransform, and the results are joined
        // with no separator. A return descriptor longer than one character goes through
        // StringUtil.concat with 'L' and ';'; a single-character one is used as it is.
        val jvmDescriptor = functionName + "(" + parameterTypes.joinToString("", transform = DescriptorTransform.INSTANCE) +
                ")" + (if (returnDescriptor.length > 1) StringUtil.concat(';', "L", returnDescriptor) else returnDescriptor)
        val internalName = timestamp as String
        val key = "$internalName.$jvmDescriptor"
        val returnInfo = builder.returnType.second as TypeInfo
        val parameterInfos = parameters.map { (it as Pair<*, *>).second as TypeInfo }
        entries[key] = FunctionInfo(returnInfo, parameterInfos, builder.details)
    }

    fun signatureOf(name: Identifier, suffix: String): com.google.firebase.messaging.x_2 {
        val signature = MethodSignature(name.asString() + suffix)
        // Builds the MethodSignature from the identifier's string plus suffix and hands it, with
        // this instance, to x_2.
        return com.google.firebase.messaging.x_2(this, signature)
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        // A throw from the callback goes to RestUtils.throwIfFatal and, if that returns, is
        // printed instead of propagated.
        try {
            (timestamp as RestCallback).onFailure(seekBuffer as RestCall, e)
        } catch (e2: Throwable) {
            RestUtils.throwIfFatal(e2)
            e2.printStackTrace()
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = timestamp as RestCallback
        val restCall = seekBuffer as RestCall
        // Parsing runs before any callback, so a parse error reaches onFailure and onResponse is
        // never called for it.
        val parsed = try {
            restCall.parseResponse(response)
        } catch (e1: Throwable) {
            RestUtils.throwIfFatal(e1)
            try {
                callback.onFailure(restCall, e1)
            } catch (e2: Throwable) {
                RestUtils.throwIfFatal(e2)
                e2.printStackTrace()
            }
            // Returns so that a response that failed to parse is not also delivered as a success.
            return
        }
        try {
            // Exceptions from the success callback go through throwIfFatal and are then printed.
            // They are never routed to onFailure.
            callback.onResponse(restCall, parsed)
        } catch (e1: Throwable) {
            RestUtils.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    override fun log(message: String) {
        val fallback = timestamp as ForwardingLogger
        // Null when the constructor found no method "i". In that case every message goes to the
        // fallback.
        val method = seekBuffer as Method?
        if (method == null) {
            fallback.log(message)
            return
        }
        try {
            // Invoked with a null receiver, so only a static method can work. Any throw from the
            // call sends the same message to the forwarding logger.
            method.invoke(null, "Ktor Client", message)
        } catch (e1: Throwable) {
            fallback.log(message)
        }
    }
}
