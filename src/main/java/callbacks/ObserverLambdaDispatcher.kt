package callbacks

import app.fragments.BalancesFragment
import app.fragments.VideoListFragment
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.JsonVideo
import de.oblefen.net.data.model.wrapper.FactListWrapper

/**
 * List observers of the share tabs, chosen by [kind]: 14 shows the loaded balances (years reset
 * to the latest), 24 shows the loaded videos, the first page as the list and later pages appended
 * to it. Each then updates the tab's info box.
 */
class ObserverLambdaDispatcher(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> with(fragment as BalancesFragment) {
                val balances = value as List<FactListWrapper>
                updateVisibleView {
                    adapter.getPresenter().setFacts(balances, true)
                    onDataLoaded()
                }
            }
            24 -> with(fragment as VideoListFragment) {
                val videos = value as List<JsonVideo>
                updateVisibleView {
                    val presenter = adapter.getPresenter()
                    val list = presenter.items.firstOrNull { it.javaClass == CommonViewType.VideoList::class.java }
                        as CommonViewType.VideoList?
                    if (list == null) {
                        presenter.addItem(CommonViewType.VideoList(presenter.videoViewType, videos), videos.size)
                    } else {
                        list.videos.addAll(videos)
                        presenter.notifyDataSetChanged()
                    }
                    onDataLoaded()
                }
            }
            else -> throw IllegalArgumentException("ObserverLambdaDispatcher: unknown kind $kind")
        }
    }
}
