/*
 * A named ArrayList of NativeHandledUrlPattern entries, with no added members.
 */
package de.oblefen.net.data.model

class NativeHandledUrlPatternList : ArrayList<NativeHandledUrlPattern>()
