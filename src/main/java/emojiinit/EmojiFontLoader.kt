package emojiinit

import android.content.Context

/** Loads the emoji font for [context] in the background. */
class EmojiFontLoader(val context: Context)
