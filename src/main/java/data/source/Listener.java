/*
 * Start and update callbacks, plus a shared default Slot built with argument 7.
 */
package data.source;

import java.util.ArrayList;

public interface Listener {
   Slot DEFAULT_HANDLER = new Slot(7);

   void onStart(ac.c_2 source);

   void onUpdate(ac.e_2 container, ArrayList items);
}
