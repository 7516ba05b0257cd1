package exchange

import android.content.Context
import android.widget.ArrayAdapter
import de.oblefen.net.data.model.ExchangeListing

/** Spinner rows with the exchange names, in the order of the listings. */
class ExchangeSpinnerAdapter(context: Context, choices: List<ExchangeListing>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, choices.map { it.exchange }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
