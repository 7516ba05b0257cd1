package work

import android.net.NetworkRequest

/** The network request a work constraint asks for (WorkManager's NetworkRequestCompat); null when only the network type counts. */
class NetworkRequestSpec(val networkRequest: NetworkRequest?)
