/*
 * Shows the push channels as a vertical list of switches and keeps the ElroNex subscription topics
 * in step with them. onCreateView inflates the recycler layout, loadData asks the view model for
 * topic subscriptions, and observeData installs a new adapter for each channel list, passing this
 * fragment as the switch listener. Each toggle comes back through onSwitchMarketAlertSubscription,
 * which edits the stored topic list and writes the whole list back.
 */
package de.oblefen.net.solremex.marketalerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elronex.ElroNex
import app.ui.binding.AbstractRecyclerBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.PushChannel
import de.oblefen.net.solremex.SolreMexBaseFragment
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.actions.PushAlertManager

class MarketAlertsFragment :
    SolreMexBaseFragment<AbstractRecyclerBinding>(),
    MarketAlertSubscriptionSwitchListener {

    companion object {
        const val TAG = "MarketAlertsFragment"

        /** The push prompt's callback: the channel is taken out of the stored topics again. */
        fun onChannelSelected(subscriptions: Set<*>, pushChannel: PushChannel, fragment: MarketAlertsFragment) {
            val topics = subscriptions.filter { it != pushChannel.channel }.map { it.toString() }
            ElroNex.getInstance(fragment.context).setSubscriptionTopics(topics.toTypedArray())
        }

        /** The topics observer (CallbackDispatcher's last kind), as observeData registers it. */
        @JvmStatic
        fun onTopicsLoaded(fragment: MarketAlertsFragment, pushChannels: List<PushChannel>?) {
            if (pushChannels!!.isNotEmpty()) {
                fragment.binding?.recyclerView?.adapter =
                    MarketAlertsSubscriptionAdapter(pushChannels, fragment)
            }
        }
    }

    override var assetName = resourcesUtil.getString(R.string.push_alerts_assets_label_pushes_headline)
    override var binding: AbstractRecyclerBinding? = null

    private val elroNexUtil: PushAlertManager by inject()

    override fun loadData(forceUpdate: Boolean) {
        // The base implementation runs first, and the topic request is skipped when the fragment
        // has no context.
        super.loadData(forceUpdate)
        context?.let { viewModel.loadTopicSubscriptions(it) }
    }

    override fun observeData() {
        viewModel.topics.observe(viewLifecycleOwner) { pushChannels ->
            if (pushChannels.isNotEmpty()) {
                // A fresh adapter is built for every non-empty emission, and an empty list leaves
                // whatever adapter was set before.
                binding?.recyclerView?.adapter =
                    MarketAlertsSubscriptionAdapter(pushChannels, this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractRecyclerBinding.inflate(inflater, container, false)
        binding?.recyclerView?.layoutManager = FinnetLinearLayoutManager(LinearLayoutManager.VERTICAL)
        // The binding was assigned two lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout

    override fun onSwitchMarketAlertSubscription(pushChannel: PushChannel, isChecked: Boolean) {
        // The list is read once and changed in place, and each write sends the full array of
        // topics rather than only the changed one.
        val subscriptions = ElroNex.getInstance(context).subscriptionTopics
        if (isChecked) {
            // This check makes a repeated check a no-op, so a topic is never stored twice.
            if (!subscriptions.contains(pushChannel.channel)) {
                subscriptions.add(pushChannel.channel)
                ElroNex.getInstance(context).setSubscriptionTopics(subscriptions.toTypedArray())
                // The topic is stored before this check, so the prompt only decides whether it
                // stays when push alerts are reported as disabled.
                if (!elroNexUtil.isEnabled()) {
                    // The callback removes the topic again
                    elroNexUtil.promptIfNeeded(
                        requireContext(),
                        this@MarketAlertsFragment.childFragmentManager,
                        null
                    ) {
                        subscriptions.remove(pushChannel.channel)
                        ElroNex.getInstance(context).setSubscriptionTopics(subscriptions.toTypedArray())
                    }
                }
            }
        } else if (subscriptions.contains(pushChannel.channel)) {
            CoroutineScope(Dispatchers.IO).launch {
                subscriptions.remove(pushChannel.channel)
                ElroNex.getInstance(context).setSubscriptionTopics(subscriptions.toTypedArray())
            }
        }
    }

    override fun tag(): String {
        return TAG
    }
}
