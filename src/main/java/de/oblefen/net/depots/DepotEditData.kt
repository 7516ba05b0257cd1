package de.oblefen.net.depots

import android.os.Bundle

/** An edit notice that carries no values: the watchlist screens reload on it. */
fun emptyEditData(): Bundle = Bundle()
