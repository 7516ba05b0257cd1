/*
 * Holds a coroutine context as a left-leaning chain of nodes, each pairing one element with the
 * context to its left, so adding an element wraps the current chain in a new node. Lookup, removal
 * and size walk that chain from the outermost node inward until they reach a leaf that is not a
 * chain node. Adding contexts folds through FactoryLambda(1), the text form folds through
 * FactoryLambda(0), and equality ignores nesting order.
 */
package app.di

import app.template.TemplateUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key
import java.io.Serializable

public class CombinedContext(
    @JvmField val element: ContextElement,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    public override fun <E : ContextElement> get(key: Key<E>): E? {
        // The outermost element is checked first, so a newer element shadows an older one with the
        // same key; at the leaf the lookup is handed to whatever context sits there.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    public override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when the key was absent avoids building a new node.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext2 -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element and its left; for example CombinedContext(A,
        // CombinedContext(B, C)) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(contextElement: ContextElement): Boolean =
        get(contextElement.key) == contextElement

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as ContextElement)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CombinedContext &&
            other.size() == size() &&
            other.containsAll(this))
    }

    /**
     * The recursion makes this the sum of all element hashes whatever the nesting, which matches
     * the order-free equals.
     */
    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext2) this
        else context.fold(this, FactoryLambda(1)) as CoroutineContext
    }

    override fun toString(): String {
        return TemplateUtils.appendChar(
            StringBuilder("["),
            fold("", FactoryLambda(0)) as String,
            ']'
        )
    }
}
