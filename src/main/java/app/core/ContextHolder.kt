/*
 * Holds a Context and, on construction, passes IndexedFunction(this, 19) to c_2.E.
 */
package app.core

import android.content.Context
import app.functions.IndexedFunction

public class ContextHolder(val context: Context) {
    init {
        com.bumptech.glide.c_2.E(IndexedFunction(this, 19))
    }
}
