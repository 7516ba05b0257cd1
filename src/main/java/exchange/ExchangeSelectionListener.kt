package exchange

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import de.oblefen.net.data.model.ExchangeListing

/**
 * Reports a selection only after the user touched the spinner, so the selection the spinner makes
 * on its own when it is laid out does not count as a choice.
 */
class ExchangeSelectionListener(
    private val choices: List<ExchangeListing>,
    private val onExchangeSelected: ExchangeSelectionCallback
) : View.OnTouchListener, AdapterView.OnItemSelectedListener {

    private var touched = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        touched = true
        return false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (touched && position in choices.indices) {
            touched = false
            onExchangeSelected.onSelectExchange(choices[position])
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
