package de.oblefen.net.depots;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import de.oblefen.net.data.model.Depot;
import de.oblefen.net.data.model.DepotInstrument;

/**
 * Handles a pick in a depot chooser dialog by starting moveOrCopyDepotEntry with the source
 * depot, the picked depot and the instrument.
 */
public final class DepotDialogClickListener implements DialogInterface.OnClickListener {
    public final ArrayAdapter adapter;
    public final Depot depot;
    public final DepotInstrument instrument;
    public final boolean flag;
    public final DepotDetailBaseFragment owner;

    public DepotDialogClickListener(ArrayAdapter arrayAdapter, Depot depot, DepotInstrument depotInstrument, boolean flag, DepotDetailBaseFragment depotDetailBaseFragment) {
        this.adapter = arrayAdapter;
        this.depot = depot;
        this.instrument = depotInstrument;
        this.flag = flag;
        this.owner = depotDetailBaseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the clicked position in the adapter. A null item ends the click with no effect.
        Depot depot = (Depot) this.adapter.getItem(i);
        if (depot != null) {
            Depot depot2 = this.depot;
            // If the source depot is null, no job starts and the dialog is left as it is.
            if (depot2 != null) {
                // The repository call runs on the IO dispatcher; the result is shown on the main thread.
                MoveOrCopyDepotEntryJobKt.moveOrCopyDepotEntry(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), depot2, depot, this.instrument, this.flag, this.owner, dialogInterface);
            }
        }
    }
}
