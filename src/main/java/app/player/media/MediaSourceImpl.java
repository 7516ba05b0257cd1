/*
 * Final subclass of ExchangeRateViewModel that adds no behaviour: its one constructor passes all
 * eleven arguments to the superclass unchanged and in the same order.
 */
package app.player.media;

import app.metadata.DeclarationContainer;
import app.metadata.DeserializedContainerSource;
import app.metadata.SourceElement;
import app.metadata.TypeTable;
import app.metadata.VersionRequirementTable;

import app.annotations.AnnotationList;

import app.naming.Identifier;

import app.params.ParamPair;

public final class MediaSourceImpl extends ExchangeRateViewModel {

    public MediaSourceImpl(DeclarationContainer carouselContentReference, AnnotationList annotationList, SourceElement sourceElement, TypeTable typeTable, boolean isContainerSource, Identifier fileClass, DeserializedContainerSource nameResolver, VersionRequirementTable versionRequirementTable, int level, boolean enabled, ParamPair typeParameterCacheCompilerCache) {
        // Forwarding is positional, so reordering here would silently swap values of the same
        // type, such as the two booleans isContainerSource and enabled.
        super(carouselContentReference, annotationList, sourceElement, typeTable, isContainerSource, fileClass, nameResolver, versionRequirementTable, level, enabled, typeParameterCacheCompilerCache);
    }
}
