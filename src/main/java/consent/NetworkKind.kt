package consent

/** The kind of network the device is on, with its label in the measurement JSON. */
enum class NetworkKind(@JvmField val label: String) {
    unknown("unknown"),
    wifi("wifi"),
    mobile("mobile"),
    ethernet("ethernet")
}
