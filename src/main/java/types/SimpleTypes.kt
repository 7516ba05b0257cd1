package types

import annotations.Annotations
import declarations.ClassDescriptor

/** kotlin-reflect's KotlinTypeFactory for the function types the helpers build. */
object SimpleTypes {
    @JvmStatic
    fun simpleType(attributes: Annotations, classDescriptor: ClassDescriptor, arguments: List<ValueParameter>): FunctionDescriptor =
        FunctionDescriptor(attributes, classDescriptor, arguments)

    /** The type attributes of [annotations]; here the annotations themselves. */
    @JvmStatic
    fun toTypeAttributes(annotations: Annotations): Annotations = annotations
}
