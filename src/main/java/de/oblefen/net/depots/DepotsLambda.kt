package de.oblefen.net.depots

import androidx.lifecycle.ViewModelProvider
import instrument.detail.BaseDetailInstrumentFragment
import viewmodel.ViewModelFactories

/**
 * The small lambdas of several screens under one class, chosen by [kind]: the view model
 * factories of the analysis overview (6), the fund overview (12), the Bison login (16), the index
 * detail (20) and the bond overview (25); the forced reload of an instrument detail tab (15); the fund detail's footer
 * action (13), which has nothing to do.
 */
class DepotsLambda(private val receiver: Any, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        6, 12, 16, 20, 25 -> factory()
        15 -> (receiver as BaseDetailInstrumentFragment<*, *>).loadData(true)
        else -> Unit
    }

    private fun factory(): ViewModelProvider.Factory = ViewModelFactories.create(receiver)
}
