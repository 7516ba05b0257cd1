package checker

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

/** kotlin-reflect's default type preparator, handed to a checker state. */
class TypePreparer private constructor(val preparator: KotlinTypePreparator) {
    companion object {
        @JvmField
        val INSTANCE = TypePreparer(KotlinTypePreparator.Default.INSTANCE)
    }
}
