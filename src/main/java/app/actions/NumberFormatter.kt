/*
 * Formats quotes and percentages for display and parses user-typed numbers back to doubles. Every
 * format is a lazy built by ConstantFactory and is cast to NumberFormat only when first used.
 * formatNumber sends instrument type 4 to formatPlain and all other types to formatWithPreference.
 * That method reads a decimals preference through Koin once, then picks formatPlain or a plain or
 * rounded format. The companion turns a defaults bit mask into that flag, and its parser rounds
 * half-up and returns NaN when parsing fails.
 */
package app.actions

import app.solremex.NumberFormatUtils
import data.ConstantFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

class NumberFormatter : KoinComponent  {
    private val preferencesLazy = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { get<PreferenceStore>() }
    /**
     * Null until the first formatWithPreference call loads it; after that the stored value is
     * kept, so this instance ignores later changes to the preference.
     */
    private var preferredDecimals: Boolean? = null

    private val plainFormat = lazy(ConstantFactory(6))

    init {
        lazy(ConstantFactory(7))
    }

    private val decimalFormat = lazy(
        ConstantFactory(8)
    )
    private val unusedFormat = lazy(ConstantFactory(9))
    private val roundedFormat = lazy(ConstantFactory(10))
    private val decimalsFormat = lazy(
        ConstantFactory(11)
    )

    init {
        lazy(ConstantFactory(12))
    }

    private val percentWithDecimals = lazy(ConstantFactory(13))
    private val percentFormat = lazy(ConstantFactory(14))
    val currencyFormat = lazy(ConstantFactory(15))

    /**
     * Rounds half-up to two places and returns NaN for text the parser can't read.
     */
    fun parseTwoDecimals(str: String): Double {
        return parseNumber(2, str)
    }

    /** The companion's parser, called on an instance. */
    fun parseNumber(i: Int, number: String): Double = Companion.parseNumber(i, number)

    /** A quote with the user's preferred decimals, as formatNumber gives it. */
    fun formatDecimals(number: Double): String = formatNumber(number)

    /**
     * When instrumentType is 4, formatPlain is used and the stored decimals preference is ignored.
     */
    fun formatNumber(number: Double, z10: Boolean = false, instrumentType: Int = 0): String = if (instrumentType == 4) formatPlain(
            number,
            z10
        ) else formatWithPreference(number, z10)
    

    /**
     * Both branches choose the same way and differ only in loading the flag first. A true flag
     * goes to formatPlain, keeping z10; a false flag with z10 uses roundedFormat, and without it
     * plainFormat.
     */
    fun formatWithPreference(number: Double, z10: Boolean = false): String = if (preferredDecimals == null) {
        preferredDecimals = (preferencesLazy.value).getBoolean(
            "pref_key_preferred_decimals4",
            false
        )
        if (preferredDecimals == true) {
            formatPlain(number, z10)
        } else {
            if (z10) {
                (this.roundedFormat.value as NumberFormat).format(number)
            } else {
                (this.plainFormat.value as NumberFormat).format(number)
            }
        }
    } else {
        if (true == preferredDecimals) {
            formatPlain(number, z10)
        } else if (z10) {
            (this.roundedFormat.value as NumberFormat).format(number)
        } else {
            (this.plainFormat.value as NumberFormat).format(number)
        }
    }
    

    /**
     * The number with all the decimals the plain format keeps, for order forms that cut them to two
     * and read them back: unsigned, as parseTwoDecimals reads no sign.
     */
    fun formattedWithMaxDecimals(number: Double): String = formatPlain(number, false)

    fun formatPlain(i: Double, z: Boolean): String {
        // z picks decimalsFormat; otherwise decimalFormat is used.
        return ((if (z) decimalsFormat else decimalFormat).value as NumberFormat).format(i)
    }

    fun formatPercent(d: Double, z10: Boolean = true): String = formatPercentWithOptions(d, z10)

    fun formatPercentWith(d: Double, z10: Boolean = true, z1: Boolean = false): String = formatPercentWithOptions(d, z10, z1)

    fun formatPercentage(d: Double): String {
        return formatPercentWithOptions(d)
    }

    fun formatPercentWithOptions(d: Double, z10: Boolean = true, z1: Boolean = false): String {
        // Zero always takes percentFormat, even when z10 asks for decimals, and z1 only adds a
        // space before the sign, so 0.0 with z1 gives percentFormat's zero followed by " %".
        if (d == 0.0 || !z10) {
            return (this.percentFormat.value as NumberFormat).format(d) +  (if (z1) " %" else "%")
        }
        return (this.percentWithDecimals.value as NumberFormat).format(d) +  (if (z1) " %" else "%")
    }

    companion object {
        /*
         * Static forms some callers use: (formatter, value, flag, defaults). A set bit 2 in defaults
         * means the flag keeps its default; formatByType/formatQuote pass the instrument type instead.
         */
        fun formatValue(f: NumberFormatter, d: Double, z: Int, defaults: Int) =
            f.formatNumber(d, defaults and 2 == 0 && z != 0)
        fun formatDecimal(f: NumberFormatter, d: Double, z: Int, defaults: Int) = formatValue(f, d, z, defaults)
        fun formatWithPreference(f: NumberFormatter, d: Double, z: Boolean, defaults: Int) =
            f.formatNumber(d, defaults and 2 == 0 && z)
        /**
         * Example: defaults = 2 with z = false still passes true, the percent default, while
         * formatValue with the same bit passes false, formatNumber's default.
         */
        fun formatPercentWithOptions(f: NumberFormatter, d: Double, z: Boolean, defaults: Int) =
            f.formatPercentWithOptions(d, defaults and 2 != 0 || z)
        /**
         * The flag is fixed at false; only type 4 changes the route, to formatPlain.
         */
        fun formatByType(f: NumberFormatter, d: Double, type: Int, defaults: Int) = f.formatNumber(d, false, type)
        fun formatQuote(f: NumberFormatter, d: Double, type: Int, defaults: Int) = f.formatNumber(d, false, type)

        fun parseNumber(i: Int, number: String): Double {
            try {
                val parse =
                    NumberFormat.getNumberInstance(Locale.getDefault()).parse(NumberFormatUtils.normalize(number))
                // NumberFormat.parse reads the longest leading number and ignores what follows,
                // and BigDecimal takes the double's exact binary value, so 1.005 with i = 2 rounds
                // to 1.0, not 1.01.
                return BigDecimal(parse!!.toDouble()).setScale(i, RoundingMode.HALF_UP).toDouble()
            } catch (unused: NumberFormatException) {
                // BigDecimal throws NumberFormatException for an infinite or NaN parse result;
                // that case and ParseException, thrown when no leading number is found, both yield
                // NaN.
                return Double.NaN
            } catch (unused: ParseException) {
                return Double.NaN
            }
        }
    }
}

/** The number formatter under the name some callers use. */
typealias TextFormatUtil = NumberFormatter
