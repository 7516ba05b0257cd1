package W6

import com.squareup.moshi.Moshi

/** Moshi's Builder under R8's short name: b adds an adapter. */
class E_2 {
    @JvmField
    val builder: Moshi.Builder = Moshi.Builder()

    fun b(adapter: Any): E_2 {
        builder.add(adapter)
        return this
    }
}
