package webpage

/** A web page screen; only its host (the activity) is read, to open links from it. */
typealias WebPageFragment = androidx.fragment.app.Fragment
