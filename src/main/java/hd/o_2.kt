package hd

/** Ktor ResponseObserver's after-receive handler under R8's short name. */
class o_2(@JvmField val builder: ea.c_2<*>, @JvmField val handler: Any?, @JvmField val cont: Any?)
