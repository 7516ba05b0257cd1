package app.client.info

/** A source of tracking events: events is the shared stream of what it emits. */
interface EventProvider {
    val events: Xa.z_2
}
