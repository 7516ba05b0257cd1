/*
 * The named subclass keeps Usernote as the element type in its generic superclass.
 */
package de.oblefen.net.data.gson

class UsernoteList : ArrayList<Usernote>()
