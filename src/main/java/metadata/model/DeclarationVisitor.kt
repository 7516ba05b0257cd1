/*
 * Declares a visitor with one method per declaration kind; each takes the declaration and caller
 * data of type D and returns R, so a single walk over declarations can compute any result type,
 * with the caller choosing D and R.
 */
package metadata.model

import metadata.descriptors.AccessorDeclaration
import metadata.descriptors.ConstructorDeclaration
import metadata.descriptors.EnumEntryDeclaration
import metadata.descriptors.FunctionDeclaration
import metadata.descriptors.ModuleDeclaration
import metadata.descriptors.NamedArgumentDeclaration
import metadata.descriptors.NamedDeclaration
import metadata.descriptors.PropertyDeclaration
import metadata.descriptors.SimpleTypeDeclaration
import metadata.descriptors.TypeAliasDeclaration
import metadata.descriptors.TypeParameterBoundDeclaration
import metadata.descriptors.TypeProjectionDeclaration

/** Visits each kind of declaration with data [D] and returns [R]. */
interface DeclarationVisitor<R, D> {
    /**
     * This method and the others whose descriptor parameter is nullable accept null, so
     * implementations must handle a missing declaration.
     */
    fun visitTypeAlias(descriptor: TypeAliasDeclaration?, data: D): R

    fun visitConstructor(descriptor: ConstructorDeclaration?, data: D): R

    /**
     * PropertyDeclaration is the only descriptor here with members, so implementations can read
     * its receivers and isVar.
     */
    fun createProperty(descriptor: PropertyDeclaration, data: D): R

    fun visitFunction(descriptor: FunctionDeclaration?, data: D): R

    /**
     * Typed on CallableDeclaration, which AccessorDeclaration, NamedArgumentDeclaration and
     * SimpleTypeDeclaration all extend, so any of those can be passed here as well.
     */
    fun visitTypeArgument(descriptor: CallableDeclaration, data: D): R

    fun visitTypeProjection(descriptor: TypeProjectionDeclaration?, data: D): R

    fun visitTypeParameterBound(descriptor: TypeParameterBoundDeclaration?, data: D): R

    fun visitModuleName(descriptor: ModuleDeclaration?, data: D): R

    fun visitEnum(descriptor: EnumEntryDeclaration?, data: D): R

    fun visitSimpleType(descriptor: SimpleTypeDeclaration, data: D): R

    fun visitNamedArgument(descriptor: NamedArgumentDeclaration, data: D): R

    fun visitNamed(descriptor: NamedDeclaration?, data: D): R

    fun visitAccessor(descriptor: AccessorDeclaration, data: D): R
}
