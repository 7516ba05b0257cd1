/*
 * Builds, once at class load, ordinal-to-case tables for tc.B_2 and tc.h0_2, plus one sized by
 * A.g_2.e(4). A NoSuchFieldError skips only its own entry, leaving the slot 0.
 */
package data.source;

import tc.h0_2;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class ResultMappings {
   public static final int[] $SwitchMap$tc$B_2;
   public static final int[] $SwitchMap$tc$h0_2;

   static {
      // tc.B_2 ordinals 0 to 3 become cases 1 to 4.
      int[] firstMap = new int[tc.B_2.values().length];
      try {
         firstMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         firstMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         firstMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         firstMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$tc$B_2 = firstMap;
      // Needs at least 4 slots in the array A.g_2.e(4) returns, because an out-of-range store is
      // not caught here.
      int[] secondMap = new int[A.g_2.e(4).length];
      try {
         secondMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         secondMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         secondMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         secondMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      int[] thirdMap = new int[h0_2.values().length];
      try {
         thirdMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         thirdMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      // Out of order from here: ordinal 4 becomes case 3, 2 becomes 4, 3 becomes 5 and 5 becomes
      // 6, matching EnumMappings.
      try {
         thirdMap[4] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         thirdMap[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         thirdMap[3] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         thirdMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$tc$h0_2 = thirdMap;
   }
}
