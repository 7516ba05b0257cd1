/*
 * Describes a structured element and its named child elements, looked up by index. By default it
 * has no annotations and is neither inline nor a placeholder.
 */
package app.layout;

import app.common.KindBase;

import java.util.List;

import app.collections.EmptyListHolder;

public interface ElementDescriptor {
   default List getAnnotations() {
      return EmptyListHolder.INSTANCE;
   }

   KindBase getKind();

   String getName();

   default boolean isInline() {
      return false;
   }

   default boolean isPlaceholder() {
      return false;
   }

   /**
    * Maps a child name to the index used by the index-based methods below.
    */
   int indexOf(final String name);

   int getCount();

   String getElementName(final int index);

   List getElementAnnotations(final int index);

   ElementDescriptor getElementDescriptor(final int index);

   boolean isElementOptional(final int index);
}
