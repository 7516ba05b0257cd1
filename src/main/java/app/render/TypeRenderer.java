/*
 * Turns a declaration descriptor into a string, using the given renderer context.
 */
package app.render;

import app.descriptors.DeclarationDescriptor;

public interface TypeRenderer
{
    String render(DeclarationDescriptor declarationDescriptor, RendererContext renderer);
}
