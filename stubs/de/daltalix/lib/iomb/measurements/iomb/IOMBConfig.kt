// Stand-in for the audience-measurement SDK's (de.daltalix, not served) options; debug turns on verbose logs.
package de.daltalix.lib.iomb.measurements.iomb

data class IOMBConfig(val debug: Boolean)
