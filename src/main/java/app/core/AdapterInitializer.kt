package app.core

import app.json.JsonMapper

/** Makes the JSON adapter of the events ([owner] given) or of plain values, on first use. */
class AdapterInitializer(private val owner: EventDispatcher?, private val mapper: JsonMapper) : () -> Any {
    constructor(mapper: JsonMapper) : this(null, mapper)

    override fun invoke(): Any = mapper.adapter(if (owner != null) Event::class.java else Any::class.java)
}
