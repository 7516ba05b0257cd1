package de.oblefen.net.depots

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands the date chosen in a MaterialDatePicker (epoch milliseconds, UTC) to callback. */
class DatePickerCallback(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        callback(selection)
    }
}
