/*
 * Holds a log tag derived from the Setup, which TaggedAdapter's Retrofit callbacks log under, plus
 * two adapters obtained through c_2.E from AdapterInitializer instances.
 */
package app.core

import app.json.JsonMapper
import de.daltalix.lib.iomb.measurements.Measurement.Setup

public class EventDispatcher(
    val setup: Setup,
    moshi: JsonMapper,
) {
    val logTag = setup.logTag("EventDispatcher")
    val jsonAdapter = com.bumptech.glide.c_2.E(AdapterInitializer(moshi))
    val eventAdapter = com.bumptech.glide.c_2.E(AdapterInitializer(this, moshi))
}
