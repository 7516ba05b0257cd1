package filters

import descriptors.ClassDescriptor
import names.Identifier

/** kotlin-reflect's AdditionalClassPartsProvider: extra constructors, functions, nested classes and supertypes of a class. */
interface ClassMembersProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any?>
    fun getFunctions(name: Identifier, classDescriptor: ClassDescriptor): Collection<Any?>
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any?>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any?>
}
