package Ad

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** The element classifier of a parametrized serializer lookup: the first type argument's classifier (the id only told R8's merged lambdas apart). */
class k(private val types: List<*>, private val id: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
