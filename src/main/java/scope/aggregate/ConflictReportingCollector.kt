/*
 * Collects fake overrides into a list owned by the caller and treats any override conflict as
 * fatal. Each fake override is bound through OverridingUtil before it is appended. reportConflict
 * throws an IllegalStateException naming the class and both descriptors.
 */
package scope.aggregate

import descriptors.CallableDescriptor
import resolve.OverridingUtil
import resolve.TypeSubstitutionUtils

class ConflictReportingCollector(
    private val fakeOverrides: ArrayList<CallableDescriptor>,
    private val containingClass: ClassMemberScope) : TypeSubstitutionUtils() {

    override fun addFakeOverride(fakeOverride: CallableDescriptor) {
        OverridingUtil.bindFakeOverride(fakeOverride, null)
        fakeOverrides.add(fakeOverride)
    }

    override fun reportConflict(existingDescriptor: CallableDescriptor, fromCurrent: CallableDescriptor) {
        error("Conflict in scope of ${containingClass.name}: $existingDescriptor vs $fromCurrent")
    }
}
