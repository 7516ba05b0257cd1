package network

/** Watches the device's network connection. */
interface NetworkMonitor
