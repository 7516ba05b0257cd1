/*
 * Decides whether a Member's owner declaration qualifies. Kind 0 accepts only a constructor whose
 * container is a class; every other kind accepts any class or constructor. A null declaration is
 * always rejected, and the companion holds ready filters for kinds 0 and 1.
 */
package app.descriptors.filter

import descriptors.ClassDeclaration
import descriptors.ConstructorDeclaration
import functions.OneArgFunction
import types.Member

class DescriptorKindFilter(@JvmField val kind: Int) : OneArgFunction<Member, Boolean> {

    companion object {
        @JvmField
        val constructorOfClassFilter = DescriptorKindFilter(0)
        @JvmField
        val classOrConstructorFilter = DescriptorKindFilter(1)
    }

    override fun invoke(member: Member): Boolean {
        val d = member.owner().declaration()
        return when (kind) {
            0 -> d != null && d is ConstructorDeclaration && d.container() is ClassDeclaration
            else -> d != null && (d is ClassDeclaration || d is ConstructorDeclaration)
        }
    }
}
