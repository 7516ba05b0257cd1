package local

import eventdao.EventDao
import mapping.EventMapper

/** The event logger's local side: the event table's DAO and the mapper to its rows. */
class LocalRepository(val eventDao: EventDao, val mapper: EventMapper)
