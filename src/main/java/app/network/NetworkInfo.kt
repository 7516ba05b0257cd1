package app.network

/** The network part of the client info: the network monitor's state (online, network type). */
typealias NetworkInfo = NetworkState
