package transportcore

/** Firebase datatransport's TransportRuntime: clocks, scheduler, upload schema and event store it is made of. */
class RuntimeAssembly(
    @JvmField val wallClock: Any?,
    @JvmField val uptimeClock: Any?,
    @JvmField val scheduler: Any?,
    @JvmField val uploader: Any?,
    @JvmField val initializer: Any?
)
