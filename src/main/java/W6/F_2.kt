package W6

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Moshi under R8's short name, built from a builder: b is adapter(type, annotations, fieldName). */
class F_2(builder: E_2) {
    private val moshi: Moshi = builder.builder.build()

    fun b(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<Any?> =
        moshi.adapter(type, annotations, fieldName)
}
