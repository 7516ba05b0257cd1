package ia

import java.io.Serializable

/** Receives one serializable value (a string or bytes) under R8's short name ia.g_2. */
interface g_2 {
    fun g(serializable: Serializable)
}
