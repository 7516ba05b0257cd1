package callbacks

import kotlin.jvm.internal.m_2

/** A callback handed to the merged adapter; it is a kotlin.jvm.internal.m_2. */
interface Callback : m_2
