package de.oblefen.net.data.gson

/**
 * The concrete subclass keeps MelleNor as the element type for Gson, which erasure would drop
 * from a plain ArrayList.
 */
class MelleNorList : ArrayList<MelleNor>()
