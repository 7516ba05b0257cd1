package fonts

import android.graphics.Typeface

/** Told a loaded typeface. */
fun interface TypefaceCallback {
    fun onTypeface(typeface: Typeface)
}
