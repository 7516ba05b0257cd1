/*
 * Plain adapter that shows each FactWrapper of the given list as one ArbitrageFactViewHolder row
 * and hands the fragment manager to every holder. The list is kept by reference, so the item count
 * follows later changes to it, but the adapter sends no change notifications itself.
 */
package push.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.charts.ArbitrageFactViewHolder
import app.ui.binding.ListItemBinding
import de.oblefen.net.data.model.wrapper.FactWrapper

class FactsAdapter(
    private val fragmentManager: FragmentManager,
    private val facts: ArrayList<FactWrapper>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return facts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one kind of holder is ever created here, so this cast holds; any other holder type
        // would throw ClassCastException.
        val factViewHolder = holder as ArbitrageFactViewHolder
        factViewHolder.bindFact(facts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArbitrageFactViewHolder(
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            fragmentManager
        )
    }

}
