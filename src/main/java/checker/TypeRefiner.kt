package checker

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/** kotlin-reflect's default type refiner, handed to a checker state. */
class TypeRefiner private constructor(val refiner: KotlinTypeRefiner) {
    companion object {
        @JvmField
        val INSTANCE = TypeRefiner(KotlinTypeRefiner.Default.INSTANCE)
    }
}
