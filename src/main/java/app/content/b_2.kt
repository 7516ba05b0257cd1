package app.content

/** The empty request body under R8's short name: a is the one EmptyContent. */
object b_2 {
    @JvmField
    val a: EmptyContent = EmptyContent.INSTANCE
}
