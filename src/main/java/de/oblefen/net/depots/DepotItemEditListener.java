/*
 * Callback for an edit click on a depot instrument. Implementations decide what the boolean result
 * means.
 */
package de.oblefen.net.depots;

import de.oblefen.net.data.model.DepotInstrument;

public interface DepotItemEditListener {
    boolean onDepotItemEditClick(DepotInstrument instr);
}
