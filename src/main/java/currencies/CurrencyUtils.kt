package currencies

import app.solremex.NumberFormatUtils
import java.util.Currency
import java.util.Locale

/** Currency symbols for ISO codes. */
object CurrencyUtils {
    /** The symbol of [code] as shown in Germany (EUR → €); an unknown code is shown with the app's own short forms. */
    @JvmStatic
    fun getCurrencySymbol(code: String): String = try {
        Currency.getInstance(code).getSymbol(Locale.GERMANY)
    } catch (e: IllegalArgumentException) {
        NumberFormatUtils.replaceCurrencyCodes(code)
    }
}
