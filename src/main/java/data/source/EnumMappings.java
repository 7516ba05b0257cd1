/*
 * Builds, once when the class loads, one table per enum that turns a constant's ordinal into the
 * case number a switch tests. Each store sits in its own try, so a NoSuchFieldError skips only
 * that entry and leaves the slot 0, which matches no case. Each table needs more slots than the
 * highest index written into it, because an ArrayIndexOutOfBoundsException is not caught and would
 * fail class initialization.
 */
package data.source;

import Pc.Z_2;

import ac.O_2;

import tc.P_2;
import tc.X_2;
import tc.h0_2;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class EnumMappings {
   public static final int[] $SwitchMap$tc$C_2;
   public static final int[] $SwitchMap$ac$y_2;

   static {
      // tc.C_2 ordinals 0 to 3 become cases 1 to 4, and any further ordinal stays 0.
      int[] firstMap = new int[tc.C_2.values().length];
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
      $SwitchMap$tc$C_2 = firstMap;
      int[] secondMap = new int[ac.y_2.values().length];
      try {
         secondMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         // ac.y_2 cases are out of ordinal order: ordinal 0 becomes 1, 2 becomes 2, 3 becomes 3
         // and 1 becomes 4, so ordinal 1 selects the fourth case. Each of these entries also reads
         // ac.y_2.a, and a NoSuchFieldError from that read skips the store.
         O_2 companion = ac.y_2.a;
         secondMap[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         O_2 companion = ac.y_2.a;
         secondMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         O_2 companion = ac.y_2.a;
         secondMap[1] = 4;
      } catch (NoSuchFieldError e) {}
      // tc.h0_2: ordinals 0 and 1 become cases 1 and 2, then 4 becomes 3, 2 becomes 4, 3 becomes 5
      // and 5 becomes 6, the same table ResultMappings builds.
      int[] thirdMap = new int[h0_2.values().length];
      try {
         thirdMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         thirdMap[1] = 2;
      } catch (NoSuchFieldError e) {}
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
      // Ordinals 0 to 6 of tc.j_2 map to cases 1 to 7.
      int[] fourthMap = new int[tc.j_2.values().length];
      try {
         fourthMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         fourthMap[6] = 7;
      } catch (NoSuchFieldError e) {}
      // Published only within the static initializer, so other classes never read this field
      // before the table is filled.
      $SwitchMap$ac$y_2 = secondMap;
      // ac.f_2 ordinals 0 to 5 become cases 1 to 6.
      int[] fifthMap = new int[ac.f_2.values().length];
      try {
         fifthMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ac.f_2 classValue = ac.f_2.CLASS;
         fifthMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ac.f_2 classValue = ac.f_2.CLASS;
         fifthMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ac.f_2 classValue = ac.f_2.CLASS;
         fifthMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ac.f_2 classValue = ac.f_2.CLASS;
         fifthMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ac.f_2 classValue = ac.f_2.CLASS;
         fifthMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      // X_2 ordinals 0 to 2 become cases 1 to 3.
      int[] sixthMap = new int[X_2.values().length];
      try {
         sixthMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sixthMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         sixthMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      // P_2 ordinals 0 to 3 become cases 1 to 4.
      int[] seventhMap = new int[P_2.values().length];
      try {
         seventhMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         seventhMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         seventhMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         seventhMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      // Z_2 is reordered: ordinal 1 becomes case 1, 2 becomes 2 and 0 becomes 3.
      int[] eighthMap = new int[Z_2.values().length];
      try {
         eighthMap[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Z_2 invariantValue = Z_2.INVARIANT;
         eighthMap[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         Z_2 invariantValue = Z_2.INVARIANT;
         eighthMap[0] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
