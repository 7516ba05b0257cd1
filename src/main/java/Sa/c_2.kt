package Sa

/** RxJava's Functions under R8's short name: c the consumer that ignores its value, b the action that does nothing. */
object c_2 {
    @JvmField
    val c: Qa.b_2<Any?> = Qa.b_2<Any?> { }

    @JvmField
    val b: Qa.a_2 = Qa.a_2 { }
}
