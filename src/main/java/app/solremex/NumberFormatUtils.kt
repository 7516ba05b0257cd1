package app.solremex

import java.text.DecimalFormatSymbols

object NumberFormatUtils {

    /**
     * Separators come from the default locale as it is when this object is first used.
     */
    @JvmField
    val symbols = DecimalFormatSymbols()

    /**
     * Every grouping separator becomes a decimal one, and only the last piece keeps two digits.
     * With '.' and ',' as the separators, "1.234,5678" gives "1234,56".
     */
    @JvmStatic
    fun truncateDecimals(value: String): String {
        val delimitersPresent = value.contains(symbols.groupingSeparator)
                || value.contains(symbols.decimalSeparator)
        if (!delimitersPresent)
            return value

        val parts = value.replace(symbols.groupingSeparator, symbols.decimalSeparator).split(
            symbols.decimalSeparator
        )
        return parts.withIndex().joinToString(separator = "") { (index, part) ->
            if (index == parts.size - 1) symbols.decimalSeparator + part.take(2) else part
        }
    }

    /**
     * Typed input may use either separator for the decimals: the grouping separator becomes the
     * decimal one, so that "3.14" parses as 3.14 under a German locale as under an English one.
     */
    @JvmStatic
    fun normalize(value: String): String =
        value.replace(symbols.groupingSeparator, symbols.decimalSeparator)

    @JvmStatic
    fun replaceCurrencyCodes(value: String): String =
        value
            .replace("EUR", "€")
            .replace("USD", "$")
            .replace("PRC", "%")
            .replace("GBP", "£")
            .replace("JPY", "¥")
            .replace("XXX", "Stk.")

    @JvmStatic
    fun replaceEuroSign(value: String): String =
        value
            .replace("EUR", "€")

}
