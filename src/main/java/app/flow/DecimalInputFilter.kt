package app.flow

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern
import org.koin.core.component.KoinComponent

class DecimalInputFilter : InputFilter, KoinComponent {

    /**
     * Allows an optional minus, up to 5 digits and an optional '.' or ',' with at most 2 digits, or
     * an empty text, or a lone separator.
     */
    private val pattern = Pattern.compile("(-)?[0-9]{0," + 5 + "}+(([.,][0-9]{0," + 2 + "})?)||[.,]?")

    /**
     * The match is tested against the text the field would hold after the edit.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest != null) {
            val result = dest.subSequence(0, dstart).toString() + (source?.subSequence(start, end) ?: "") + dest.subSequence(dend, dest.length)
            val matcher = pattern.matcher(result)
            if (!matcher.matches()) {
                // Returning "" drops the incoming characters; returning null keeps them.
                return ""
            }
        }
        return null // keep original
    }
}
