/*
 * Gathers static helpers for SQL statements, query-string parsing, byte encoding, file deletion,
 * biometric crypto objects, coroutine calls, toasts and datastore paths, plus an abstract base
 * whose subclasses decode metadata buffers and enqueue work. parseQuery splits the string on '&'
 * and passes each pair's bounds to parseQueryPair. parseQueryPair trims the name and value with
 * skipWhitespace and findTrailingWhitespaceStart. showToast goes through makeToast, and
 * consumeUpTo gets its size from bufferSize. enqueue and enqueueUniqueWork cast this to
 * WorkManagerCore, so they only work on instances of that type.
 */
package androidx.work.request

import android.content.Context
import android.database.SQLException
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.identity.IdentityCredential
import android.widget.Toast
import biometrics.CryptoObjectApi28
import biometrics.CryptoObjectApi30
import bytes.ByteSource
import checks.Asserts
import com.google.android.exoplayer2.metadata.Metadata
import eventdomain.AdSubtype
import engine.CallContextElement
import engine.CallContexts
import engine.ClientEngine
import fs.FileStore
import fs.StoragePath
import futures.CompleterFuture
import hexdigits.HexTables
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.Signature
import java.util.EnumSet
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import metadata.MetadataBuffer
import org.prebid.mobile.api.data.AdFormat
import params.EmptyQueryParams
import params.QueryParams
import params.QueryParamsBuilder
import request.RequestData
import resolvers.DeferredResolver
import sqlite.SqlConnection
import app.toast.ContextPatchedToast
import androidx.work.scheduler.ResourceProvider
import workimpl.WorkChain
import workimpl.WorkManagerCore
import workmodel.CryptoHolder

abstract class WorkHelpers() {

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    companion object {
        @JvmField
        var reflectedClass: Class<*>? = null
        @JvmField
        var reflectedClassResolved: Boolean = false
        @JvmField
        var reflectedField: Field? = null
        @JvmField
        var reflectedFieldResolved: Boolean = false
        @JvmField
        var secondReflectedField: Field? = null
        @JvmField
        var secondReflectedFieldResolved: Boolean = false
        @JvmField
        var thirdReflectedField: Field? = null
        @JvmField
        var thirdReflectedFieldResolved: Boolean = false

        // Prepares sql, calls step() once, and closes the statement through use even if step()
        // throws; no result row is read.
        @JvmStatic
        fun executeSql(sql: String, db: SqlConnection) {
            db.prepare(sql).use { stmt ->
                stmt.step()
            }
        }

        @JvmStatic
        fun findTrailingWhitespaceStart(start: Int, end: Int, query: String): Int {
            var i = end
            while (i > start && ResourceProvider.isWhitespace(query[i - 1])) i--
            return i
        }

        @JvmStatic
        fun skipWhitespace(start: Int, end: Int, query: String): Int {
            var i = start
            while (i < end && ResourceProvider.isWhitespace(query[i])) i++
            return i
        }

        @JvmStatic
        fun bufferSize(buffer: ByteSource): Long = buffer.buffer.size

        @JvmStatic
        fun requireHyphenAt(index: Int, text: String) {
            require(text[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${text[index]}'" }
        }

        @JvmStatic
        fun parseQueryPair(query: QueryParamsBuilder, input: String, pairStart: Int, equalsIndex: Int, pairEnd: Int) {
            if (equalsIndex == -1) {
                // No '=' — treat as a flag parameter
                val nameStart = skipWhitespace(pairStart, pairEnd, input)
                val nameEnd = findTrailingWhitespaceStart(nameStart, pairEnd, input)
                if (nameEnd > nameStart) {
                    // A flag is added with an empty value list, not with an empty string value.
                    query.appendAll(input.substring(nameStart, nameEnd), emptyList())
                }
            } else {
                val nameStart = skipWhitespace(pairStart, equalsIndex, input)
                val nameEnd = findTrailingWhitespaceStart(nameStart, equalsIndex, input)
                if (nameEnd > nameStart) {
                    val name = input.substring(nameStart, nameEnd)
                    // The value runs from after the first '=' to the pair end, so "a=b=c" yields
                    // name "a" and value "b=c".
                    val valueStart = skipWhitespace(equalsIndex + 1, pairEnd, input)
                    val valueEnd = findTrailingWhitespaceStart(valueStart, pairEnd, input)
                    val value = input.substring(valueStart, valueEnd)
                    query.append(name, value)
                }
            }
        }

        @OptIn(InternalCoroutinesApi::class, io.ktor.util.InternalAPI::class)
        @JvmStatic
        suspend fun launchAndAwait(engine: ClientEngine, request: RequestData): Any? {
            // callJob has request.executionContext as its parent, so cancelling that job also
            // cancels the call.
            val callJob = Job(request.executionContext)
            val callContext = engine.coroutineContext + callJob + CallContexts.CALL_COROUTINE
            // Tie the call job to the caller's job, and drop that link once the call completes
            val userJob = coroutineContext[Job]
            if (userJob != null) {
                // With onCancelling the handler fires as soon as the caller starts cancelling, and
                // invokeImmediately runs it at once if the caller is already cancelling; a null
                // cause means normal completion and leaves the call running.
                val cleanupHandle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
                    if (cause != null) callJob.cancel()
                }
                callJob.invokeOnCompletion { cleanupHandle.dispose() }
            }

            // callJob in this context becomes the parent of the async coroutine, so cancelling
            // callJob through the handler above also cancels execute.
            val deferred = engine.async(callContext + CallContextElement(callContext)) {
                engine.execute(request)
            }
            return deferred.await()
        }

        @JvmStatic
        fun asListenable(value: Deferred<*>): CompleterFuture = ResourceProvider.wrap(DeferredResolver(value, 0))

        @JvmStatic
        fun deleteRecursively(fileSystem: FileStore, file: StoragePath) {
            var failure: IOException? = null
            val children = try {
                fileSystem.list(file)
            } catch (e: FileNotFoundException) {
                return
            }
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (failure == null) failure = e
                }
            }
            if (failure != null) throw failure
        }

        @JvmStatic
        fun toCryptoObject(cryptoObject: CryptoHolder?): BiometricPrompt.CryptoObject? {
            if (cryptoObject == null) return null

            val cipher = cryptoObject.cipher as Cipher?
            if (cipher != null) return CryptoObjectApi28.fromCipher(cipher)

            val signature = cryptoObject.signature as Signature?
            if (signature != null) return CryptoObjectApi28.fromSignature(signature)

            val mac = cryptoObject.mac as Mac?
            if (mac != null) return CryptoObjectApi28.fromMac(mac)

            if (Build.VERSION.SDK_INT >= 30) {
                val identityCredential = cryptoObject.identityCredential as IdentityCredential?
                if (identityCredential != null) return CryptoObjectApi30.fromIdentityCredential(identityCredential)
            }

            return null
        }

        @JvmStatic
        fun consumeUpTo(source: ByteSource, maxBytes: Long): Long {
            source.request(maxBytes)
            val byteCount = min(maxBytes, bufferSize(source))
            source.buffer.skip(byteCount)
            return byteCount
        }

        @JvmStatic
        fun encodeLongToBytes(value: Long, dst: ByteArray, dstOffset: Int, pad: Int, width: Int) {
            var pos = dstOffset
            // Writes the two table characters of each byte in positions pad until width of the
            // value, counted from the most significant byte.
            for (byteIndex in (7 - pad) downTo (8 - width)) {
                val byteValue = ((value shr (byteIndex * 8)) and 0xFF).toInt()
                val packed = HexTables.BYTE_TO_CHARS[byteValue]
                // Each table entry packs two output bytes into one Int: bits 8 to 15 are written
                // first, then the low 8 bits.
                dst[pos++] = (packed.ushr(8)).toByte()
                dst[pos++] = packed.toByte()
            }
        }

        @JvmStatic
        fun parseQuery(query: String): QueryParams {
            if (query.lastIndex < 0) {
                return EmptyQueryParams
            }

            val builder = QueryParamsBuilder(0)
            var i = 0
            val limit = query.lastIndex
            var paramCount = 0
            var pairStart = 0
            // Holds only the first '=' of the current pair and is reset at each '&'.
            var equalsIndex = -1

            while (true) {
                // Once 1000 pairs have been parsed, the rest of the string, trailing pair
                // included, is ignored.
                if (paramCount == 1000) {
                    return builder.build()
                }
                when (query[i]) {
                    '&' -> {
                        parseQueryPair(builder, query, pairStart, equalsIndex, i)
                        pairStart = i + 1
                        // Empty pairs, such as the middle of "a&&b", still count toward the limit
                        // even though parseQueryPair adds nothing for them.
                        paramCount++
                        equalsIndex = -1
                    }

                    '=' -> {
                        if (equalsIndex == -1) {
                            equalsIndex = i
                        }
                    }
                }
                // The loop stops after checking the last character, so i never passes lastIndex.
                if (i == limit) break
                i++
            }

            // Parse the trailing pair (after the last '&', or the whole string if no '&')
            if (paramCount != 1000) {
                parseQueryPair(builder, query, pairStart, equalsIndex, query.length)
            }
            return builder.build()
        }

        @JvmStatic
        fun interleave(
            first: String,
            second: String,
        ): String {
            val lengthDiff = first.length - second.length
            require(
                lengthDiff in 0..1,
            ) { "Invalid input received" }
            val storeName = StringBuilder(first.length + second.length)
            for (i in 0..<first.length) {
                storeName.append(first[i])
                if (second.length > i) {
                    storeName.append(second[i])
                }
            }
            return storeName.toString()
        }

        @JvmStatic
        fun getChangesOrLastInsertId(db: SqlConnection): Long {
            val numberOfChanges = db.prepare("SELECT changes()").use { stmt ->
                stmt.step()
                stmt.getLong(0)
            }
            // Check if there were any changes (e.g. rows affected in an UPDATE)
            if (numberOfChanges.toInt() != 0) {
                // Now get the last inserted row id
                return db.prepare("SELECT last_insert_rowid()").use { stmt ->
                    stmt.step()
                    stmt.getLong(0)
                }
            }
            // No rows were changed
            return -1L
        }

        @JvmStatic
        fun makeToast(context: Context, duration: Int, message: String): Toast {
            return if (Build.VERSION.SDK_INT == 25) {
                ContextPatchedToast(context, Toast.makeText(context, message, duration))
            } else {
                Toast.makeText(context, message, duration)
            }
        }

        @JvmStatic
        fun urlEncode(text: String): String {
            return try {
                URLEncoder.encode(text, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 must be supported on every Java platform, so this only wraps the checked
                // exception.
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun readLongBigEndian(index: Int, buffer: ByteArray): Long {
            return (buffer[index].toLong() and 0xffL shl 56) or
                (buffer[index + 1].toLong() and 0xffL shl 48) or
                (buffer[index + 2].toLong() and 0xffL shl 40) or
                (buffer[index + 3].toLong() and 0xffL shl 32) or
                (buffer[index + 4].toLong() and 0xffL shl 24) or
                (buffer[index + 5].toLong() and 0xffL shl 16) or
                (buffer[index + 6].toLong() and 0xffL shl 8) or
                (buffer[index + 7].toLong() and 0xffL)
        }

        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean = a === b || (a?.equals(b) ?: false)

        @JvmStatic
        fun showToast(context: Context, message: String) {
            makeToast(context, Toast.LENGTH_LONG, message).show()
        }

        @JvmStatic
        fun throwSqlError(errorCode: Int, errMsg: String?) {
            throw SQLException(buildString {
                append("Error code: ").append(errorCode)
                if (errMsg != null) append(", message: ").append(errMsg)
            })
        }

        @JvmStatic
        fun datastoreFile(context: Context, name: String): File {
            val fileName = "$name.preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }
    }

    abstract fun decodeBuffer(inputBuffer: MetadataBuffer, data: ByteBuffer): Metadata

    /**
     * Requires buffer.data to be set, array-backed, at position 0 and with array offset 0. A
     * buffer carrying the Integer.MIN_VALUE flag returns null without decoding; any other buffer
     * goes to decodeBuffer with the same ByteBuffer.
     */
    open fun decodeMetadata(buffer: MetadataBuffer): Metadata? {
        val byteBuffer = checkNotNull(buffer.data)
        Asserts.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return if (buffer.hasFlag(Integer.MIN_VALUE)) null else this.decodeBuffer(buffer, byteBuffer)
    }

    abstract fun getDebugName(): String

    /**
     * Enqueues a WorkChain holding just this request, with a null name and the value 2. The cast
     * throws ClassCastException unless this is a WorkManagerCore.
     */
    open fun enqueue(request: WorkItem) {
        val requests = listOf(request)
        val manager = this as WorkManagerCore
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        WorkChain(manager, null, 2, requests).enqueue()
    }

    /**
     * Works like enqueue, but the chain carries name and the value 1.
     */
    open fun enqueueUniqueWork(name: String, request: WorkItem) {
        val requests = listOf(request)
        val manager = this as WorkManagerCore
        WorkChain(manager, name, 1, requests).enqueue()
    }
}
