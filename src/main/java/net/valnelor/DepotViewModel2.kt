package net.valnelor

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import java.io.Writer

/**
 * Ktor's Gson content converter under the name the read and write helpers use: the Gson it
 * converts with, and a flow written as one JSON array.
 */
class DepotViewModel2<T>(val gson: Gson) {

    /** Each element is written as it arrives, comma separated, inside one pair of brackets. */
    suspend fun writeFlow(flow: Flow<*>, writer: Writer) {
        writer.write("[")
        flow.collectIndexed { index, value ->
            if (index > 0) writer.write(",")
            gson.toJson(value, writer)
            writer.flush()
        }
        writer.write("]")
        writer.flush()
    }
}
