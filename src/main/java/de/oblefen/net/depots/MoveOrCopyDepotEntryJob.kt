/*
 * Moves or copies one depot entry between two depots inside a coroutine. It builds source and
 * target identifiers, sends a single-instrument request through the fragment's DepotEditRepository
 * as the web user, then hands the result to handleDepotResult on the main thread.
 */
package de.oblefen.net.depots

import android.content.DialogInterface
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotEntryMove
import de.oblefen.net.data.model.DepotIdentifier
import de.oblefen.net.data.model.DepotInstrument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns the launched Job; the repository call runs on whatever dispatcher the receiver scope
 * uses.
 */
fun CoroutineScope.moveOrCopyDepotEntry(
        sourceDepot: Depot,
        targetDepot: Depot,
        sourceDepotInstrument: DepotInstrument,
        isMove: Boolean,
        containerFragment: DepotDetailBaseFragment,
        dialogInterface: DialogInterface
) = launch {
    val source = DepotIdentifier(sourceDepot.id, sourceDepot.name, sourceDepot.type)
    val target = DepotIdentifier(targetDepot.id, targetDepot.name, targetDepot.type)

    // The request carries exactly one entry, its id converted to a string.
    val instrumentIds = listOf(sourceDepotInstrument.depotInstrumentId.toString())
    val depotEntryMove = DepotEntryMove(source, target, instrumentIds)

    // Move and copy differ only in the repository method called; both send the same request and
    // use the web user.
    val outcome = if (isMove) {
        val webUser = containerFragment.userManager.getWebUser()
        containerFragment.depotEditRepository.moveDepotEntry(webUser, depotEntryMove)
    } else {
        val webUser = containerFragment.userManager.getWebUser()
        containerFragment.depotEditRepository.copyDepotEntry(webUser, depotEntryMove)
    }

    // Launched as a child of this coroutine, so UI work happens on the main thread and is
    // cancelled together with the parent.
    launch(Dispatchers.Main) {
        handleDepotResult(outcome, dialogInterface, isMove, containerFragment, targetDepot, sourceDepotInstrument)
    }
}
