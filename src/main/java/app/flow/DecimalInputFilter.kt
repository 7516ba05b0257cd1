package app.flow

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern
import org.koin.core.component.KoinComponent

class DecimalInputFilter : InputFilter, KoinComponent {

    /**
     * Allows an optional minus, up to 4 digits and an optional '.' or ',' with at most 1 digit, or
     * an empty text, or a lone separator.
     */
    private val pattern = Pattern.compile("(-)?[0-9]{0," + 4 + "}+(([.,][0-9]{0," + 1 + "})?)||[.,]?")

    /**
     * The match is tested against dest, the current field text, not against the text being typed.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest != null) {
            val matcher = pattern.matcher(dest)
            if (!matcher.matches()) {
                // Returning "" drops the incoming characters; returning null keeps them.
                return ""
            }
        }
        return null // keep original
    }
}
