package parser

import org.antlr.runtime.tree.TreeAdaptor

/** ANTLR 3's tree node stream as the merged tree parser reads it: look-ahead, consume, index and its tree adaptor. */
interface TokenStream {
    val adaptor: TreeAdaptor

    fun lookAhead(i: Int): Int

    fun consume()

    fun index(): Int
}
