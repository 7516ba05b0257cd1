package Rb

/** kotlin.reflect.KTypeProjection under R8's short name: [c] its companion. */
object z_2 {
    @JvmField
    val c = kotlin.reflect.KTypeProjection.Companion
}
