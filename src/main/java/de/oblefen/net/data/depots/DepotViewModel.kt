/*
 * Takes DepotOrderViewModel's behaviour unchanged, passing GetDepotUseCase straight to its
 * constructor.
 */
package de.oblefen.net.data.depots

import android.annotation.SuppressLint
import de.oblefen.net.data.task.GetDepotUseCase
import de.oblefen.net.depots.DepotOrderViewModel

@SuppressLint("NullSafeMutableLiveData")
class DepotViewModel(getDepotUseCase: GetDepotUseCase) : DepotOrderViewModel(getDepotUseCase)
