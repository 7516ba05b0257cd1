/*
 * Holds a yc.c_2 built from "kotlin.suspend", and builds a yc.a_2 when the class loads.
 */
package data.source;

public abstract class CoroutineNames {
   public static final yc.c_2 SUSPEND_NAME = new yc.c_2("kotlin.suspend");

   static {
      new yc.a_2(Xb.p_2.l, yc.e_2.e("suspend"));
   }
}
