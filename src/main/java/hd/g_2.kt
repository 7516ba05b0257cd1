package hd

/** kotlinx.coroutines' FlowCollector under its R8 name. */
typealias g_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
