package app.charts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractListItemBinding
import app.ui.binding.ListItemBindingBase
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.wrapper.FactWrapper
import java.util.NoSuchElementException

/**
 * This adapter is keeping the viewType/ item lists for the profile facts.
 * It is used to show the data, once it is available.
 */
class ProfileListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView
) : HomeFragment(activity, lifecycle, recyclerView) {
    private val unsetViewType = -1
    private val profileViewType = 1
    /**
     * One profile view type plus the unset type, so the count is 1 + 1 = 2.
     */
    private val viewTypeCount: Int = profileViewType + 1

    /**
     * Sets the facts models as list on the RecyclerView
     *
     * @param facts The fact items to show.
     */
    fun setFacts(facts: List<Any?>) {
        // The item count is the number of facts, so an empty list shows no profile rows.
        @Suppress("UNCHECKED_CAST")
        addItem(CommonViewType.Profile(profileViewType, facts as List<FactWrapper>), facts.size)
    }

    public override fun getViewTypeCount(): Int {
        return viewTypeCount
    }

    /**
     * The bind method connects the content of the item list with the UI elements.
     */
    public override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // Only DateFormatter holders are bound here. Other holders go to the base adapter.
        if (vh is DateFormatter) {
            for (value in getViewTypes()) {
                // The class must match exactly. The first Profile collection found is used.
                if (value.javaClass == CommonViewType.Profile::class.java) {
                    // found the matching collection
                    val profileContainer: CommonViewType.Profile = value as CommonViewType.Profile
                    val itemPosition: Int = getPositionInList(profileContainer, position)
                    val factWrapper: FactWrapper =
                        profileContainer.facts[itemPosition] as FactWrapper
                    val viewType: Int = factWrapper.viewType
                    val binding: AbstractListItemBinding = vh.binding
                    // Holders are recycled, so each branch sets its visibilities on every bind.
                    // Fact view type 0 is a header row, and anything else is a fact row.
                    if (viewType == 0) {
                        binding.group.setVisibility(View.GONE)
                        val headerName: String = factWrapper.headerName
                        val headerLayout: ListItemBindingBase = binding.checkBox
                        headerLayout.setDescription(headerName)
                        headerLayout.root.setVisibility(View.VISIBLE)
                        headerLayout.trailingIcon.setVisibility(View.GONE)
                    } else {
                        binding.checkBox.root.setVisibility(View.GONE)
                        binding.group.setVisibility(View.VISIBLE)
                        binding.hintView.setVisibility(View.VISIBLE)
                        binding.divider.setVisibility(View.VISIBLE)
                        // The note shows the fact's key. A missing fact or a null key leaves it
                        // empty.
                        var value: String = ""
                        val fact: FactValue? = factWrapper.factValue
                        if (fact != null) {
                            value = fact.key ?: ""
                        }
                        binding.setNote(value)
                    }
                    return
                }
            }
            // Reached only when no Profile collection is registered in the view types.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        super.onBindViewHolder(vh, position)
    }

    public override fun getUnsetViewType(): Int {
        return unsetViewType
    }

    /**
     * The create method is used to inflate the layout for the item list and binding UI actions
     * like click events.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater: LayoutInflater = inflater
                val itemBinding: AbstractListItemBinding =
                    AbstractListItemBinding.inflate(inflater, parent)
                DateFormatter(itemBinding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
