package remote

import java.text.DateFormat

/** The event logger's remote side: the event API and the format of the timestamps it sends. */
class RemoteRepository(val eventApi: EventApi, val dateFormatter: EventDateFormatter)

/** The format the event API reads timestamps in. */
class EventDateFormatter(val dateFormat: DateFormat)
