/*
 * Value key that is equal when name, major and minor match, with two null names counting as equal;
 * hashCode mixes the same three fields, e.g. a null name, major 1 and minor 2 give 33. Changing a
 * field while the key sits in a hash map changes its hash.
 */
package app.util;

import java.io.Serializable;

public final class WidgetKey implements Serializable {

   public String name;
   public int major;
   public int minor;

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }

      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      WidgetKey widgetKey = (WidgetKey) obj;
      return
         (name != null ? name.equals(widgetKey.name) : widgetKey.name == null)
         && major == widgetKey.major
         && minor == widgetKey.minor;
   }

   @Override
   public int hashCode() {
      int result = (name != null ? name.hashCode() : 0);
      result = 31 * result + major;
      result = 31 * result + minor;
      return result;
   }
}
