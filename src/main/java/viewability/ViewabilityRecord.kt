package viewability

/** A viewability entry of a recommendation request: URL, start time, whether it was out of view. */
class ViewabilityRecord() {
    @JvmField var url: String? = null
    @JvmField var startTime = 0L
    @JvmField var outOfView = false
    @JvmField var requestId: String? = null
    @JvmField var position: String? = null

    constructor(requestId: String?, position: String?, startTime: Long) : this() {
        this.requestId = requestId
        this.position = position
        this.startTime = startTime
    }
}
