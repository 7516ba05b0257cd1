package E4

/** Guava's ImmutableList under R8's short name E4.G_2: a read-only list. */
open class G_2<E>(private val items: List<E>) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]
}
