/*
 * Builds, once at class load, a table that turns tc.d_2 ordinals 0 to 12 into switch cases 1 to 13
 * (ordinal n becomes n + 1).
 */
package data.source;

// Ordinal-to-case table used by switch statements over the enum.
public abstract class TypeMappings {
   public static final int[] $SwitchMap$tc$d_2;

   static {
      // Needs at least 13 constants. A shorter enum makes a store throw
      // ArrayIndexOutOfBoundsException, which these catches do not handle. Slots past index 12
      // stay 0 and match no case.
      int[] switchMap = new int[tc.d_2.values().length];
      try {
         switchMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[8] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[9] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[10] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[11] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[12] = 13;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$tc$d_2 = switchMap;
   }
}
