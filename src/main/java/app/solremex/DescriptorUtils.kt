package app.solremex

import androidx.recyclerview.widget.RecyclerView

/**
 * List refresh helpers. mode is a bit set: 1 redraws the whole list, 2 scrolls to position.
 */
open class DescriptorUtils {
    companion object {
        /** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass), as Koin looks definitions up by it. */
        @JvmStatic
        fun descriptorOf(javaClass: Class<*>): kotlin.reflect.KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass)

        @JvmStatic
        fun scrollTo(recyclerView: RecyclerView, position: Int, mode: Int) {
            if (mode and 1 != 0) recyclerView.adapter?.notifyDataSetChanged()
            if (mode and 2 != 0) recyclerView.scrollToPosition(position)
        }

        @JvmStatic
        fun scrollToPosition(recyclerView: RecyclerView, position: Int, mode: Int) {
            scrollTo(recyclerView, position, mode)
        }

        /** The fully qualified name of a class-like declaration (kotlin-reflect's DescriptorUtils.getFqName). */
        @JvmStatic
        fun getFqName(classifier: declarations.Classifier): names.UnsafeName = classifier.fqName

        @JvmStatic
        fun notifyItemsInserted(recyclerView: RecyclerView, start: Int, count: Int) {
            recyclerView.adapter?.notifyItemRangeInserted(start, count)
        }
    }
}
