/*
 * Declares a copy builder in which every with-method returns a CopyBuilder, so several
 * replacements can be chained before getTypeTable is read.
 */
package metadata.model

import metadata.annotations.AnnotationSet
import metadata.descriptors.TypeAliasDeclaration
import metadata.names.Identifier2
import metadata.types.TypeReference

/** Builds a copy of a function declaration with some parts replaced. */
interface CopyBuilder {
    fun withOwner(owner: DeclarationOwner): CopyBuilder

    fun withNoAnnotations(): CopyBuilder

    fun withDefaults(): CopyBuilder

    fun withTypeParameters(parameters: TypeParameterSet): CopyBuilder

    fun withAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder

    fun withNullability(): CopyBuilder

    fun withTypeArgument(u: TypeAliasDeclaration): CopyBuilder

    fun withType(type: TypeReference): CopyBuilder

    /**
     * The list is untyped, so the element types are not checked at compile time.
     */
    fun withTypeArguments(tps: List<*>): CopyBuilder

    fun withKind(kind: Int): CopyBuilder

    fun withDefaultNullability(): CopyBuilder

    fun withName(name: Identifier2): CopyBuilder

    fun withVisibility(visibility: DeclarationVisibility): CopyBuilder

    fun withReified(): CopyBuilder

    fun withInlined(): CopyBuilder

    /**
     * Takes no argument, unlike withOwner or withName, so what gets replaced is left entirely to
     * the implementation.
     */
    fun withDeclaration(): CopyBuilder

    /** The declaration the copy is typed against. */
    fun getTypeTable(): CallableDeclaration
}
