package androidx.work.scheduler

import app.bridge.i_2

/**
 * Holds a single id; get and remove below return this type.
 */
class IdWrapper(val id: i_2)
