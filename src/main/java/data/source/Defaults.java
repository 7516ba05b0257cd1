/*
 * Holds one shared Slot built with argument 6, created when the class loads.
 */
package data.source;

public final class Defaults {
   public static final Slot DEFAULT_INSTANCE = new Slot(6);
}
