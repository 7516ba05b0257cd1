/*
 * Labels an axis position with a date: the float is truncated to an index into axisValues and that
 * Date is formatted. If the list is empty or the index is out of range, the raw number is printed
 * instead.
 */
package chart.format

import y2.e_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class DateAxisFormatter(private val axisValues: ArrayList<*>, private val dateFormat: SimpleDateFormat) : e_2() {

    override fun a(value: Float): String {
        return if (axisValues.isNotEmpty()) {
            try {
                dateFormat.format(axisValues[value.toInt()] as Date)
            } catch (exception: IndexOutOfBoundsException) {
                value.toString()
            }
        } else {
            value.toString()
        }
    }
}
