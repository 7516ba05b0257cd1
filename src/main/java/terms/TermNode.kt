package terms

/** A node of a term tree whose literals collectTerms gathers. */
sealed class TermNode

/** A list of terms, visited in order. */
class TermList(@JvmField val elements: List<TermNode>) : TermNode()

/** A single literal term. */
class TermLiteral(@JvmField val term: String) : TermNode()

/** A term without literals. */
object TermEmpty : TermNode()

/** A term that wraps one other term. */
class TermWrapper(@JvmField val inner: TermNode) : TermNode()

/** A head term followed by further terms. */
class TermCompound(@JvmField val head: TermNode, @JvmField val tail: List<TermNode>) : TermNode()

/** The negation of a term. */
class TermNegation(@JvmField val operand: TermNode) : TermNode()
