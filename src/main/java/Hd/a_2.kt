package Hd

/** kotlinx-serialization's empty module under R8's short name: a is EmptySerializersModule(). */
object a_2 {
    @JvmField val a = kotlinx.serialization.modules.EmptySerializersModule()
}
