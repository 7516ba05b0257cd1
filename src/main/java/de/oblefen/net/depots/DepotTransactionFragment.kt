package de.oblefen.net.depots

import androidx.viewbinding.ViewBinding

/** A depot transaction's screen; the main activity titles it with its depot instrument's name. */
abstract class DepotTransactionFragment : DepotBaseFragment<ViewBinding>()
