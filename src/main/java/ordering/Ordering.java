/*
 * Abstract comparison result whose compare methods each return an Ordering, so calls can be
 * chained, and whose sign gives the result as an int.
 */
package ordering;

public abstract class Ordering {
   public abstract Ordering compareInts(int left, int right);

   public abstract Ordering compareWith(Object left, Object right, ValueComparator compare);

   public abstract Ordering compareBooleans(boolean left, boolean right);

   public abstract Ordering compareBooleansReversed(boolean left, boolean right);

   public abstract int sign();

   /**
    * Shared instances; Less and Greater are built with -1 and 1.
    */
   public static final EqualOrder Equal = new EqualOrder();
   public static final SignedOrder Less = new SignedOrder(-1);
   public static final SignedOrder Greater = new SignedOrder(1);
}
