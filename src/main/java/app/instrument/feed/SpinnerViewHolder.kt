/*
 * Wires the two-spinner row by attaching the first listener to the first spinner and the second to
 * the other, once, when the holder is built.
 */
package app.instrument.feed

import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpinnerPairBinding

class SpinnerViewHolder(
    val binding: SpinnerPairBinding,
    listener1: AdapterView.OnItemSelectedListener,
    listener2: AdapterView.OnItemSelectedListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.firstSpinner.onItemSelectedListener = listener1
        binding.secondSpinner.onItemSelectedListener = listener2
    }
}
