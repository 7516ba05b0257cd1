package de.oblefen.net.depots

import androidx.viewbinding.ViewBinding

/** A depot position's screen; the main activity titles it with its depot instrument's name. */
abstract class DepotPositionFragment : DepotBaseFragment<ViewBinding>()
