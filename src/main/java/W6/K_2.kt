package W6

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Moshi's Types under R8's short name: f is newParameterizedType. */
object K_2 {
    @JvmStatic
    fun f(rawType: Type, vararg typeArguments: Type): ParameterizedType = Types.newParameterizedType(rawType, *typeArguments)
}
