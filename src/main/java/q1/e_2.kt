package q1

import io.ktor.util.StringValuesBuilder
import io.ktor.util.appendAll

/** Ktor's string-values helpers under R8's short name: b(target, source) appends all of source's values to target. */
object e_2 {
    @JvmStatic
    fun b(target: StringValuesBuilder, source: StringValuesBuilder): StringValuesBuilder = target.appendAll(source)
}
