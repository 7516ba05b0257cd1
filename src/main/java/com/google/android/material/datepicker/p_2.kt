package com.google.android.material.datepicker

import android.view.View
import com.google.android.material.internal.CheckableImageButton

/**
 * MaterialDatePicker's header toggle state under R8's short name, as the shared ClickDispatcher
 * (kind 10) reads it: z the confirm button, y() the date selector, x the input-mode toggle, m the
 * input mode, E(toggle) its description update, C() the switch of the picker page.
 */
abstract class p_2<S> {
    abstract val z: View
    abstract fun y(): DateSelector<S>
    abstract val x: CheckableImageButton
    abstract var m: Int
    abstract fun E(toggle: CheckableImageButton)
    abstract fun C()
}
