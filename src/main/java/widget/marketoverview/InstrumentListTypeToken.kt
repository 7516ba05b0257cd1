/*
 * Captures List<Instrument?>? as a runtime Type so Gson can deserialize it.
 */
package widget.marketoverview

import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.Instrument

class InstrumentListTypeToken : TypeToken<List<Instrument?>?>()
