package watchlist

import androidx.fragment.app.Fragment

/** The watchlist screen, as the main activity tells it apart from the others (its toolbar hides the trade item). */
open class WatchlistFragment : Fragment()
