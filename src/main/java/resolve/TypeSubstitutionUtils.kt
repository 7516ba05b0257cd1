package resolve

import descriptors.CallableDescriptor

/** kotlin-reflect's OverridingStrategy: receives fake overrides and conflicts while members are resolved. */
abstract class TypeSubstitutionUtils {
    abstract fun addFakeOverride(fakeOverride: CallableDescriptor)

    abstract fun reportConflict(existingDescriptor: CallableDescriptor, fromCurrent: CallableDescriptor)
}
