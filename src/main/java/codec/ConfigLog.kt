package codec

import java.util.logging.Logger

/** The logger the codec reports encoded values to. */
object ConfigLog {
    @JvmField
    val logger: Logger = Logger.getLogger("codec")
}
