package app.fragments

import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * The list observers of the share tabs, chosen by [kind]: the events (17), analysts' objectives
 * (19) and peer group (20) facts, and the news of the selected tab (18), each become the tab's
 * list row, or its no-data row when the list is empty, once the tab is visible.
 */
class FragmentDataHandler(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            17 -> with(fragment as EventFragment) {
                val facts = value as List<FactWrapper>
                updateVisibleView {
                    val presenter = adapter.getPresenter()
                    presenter.addOrShowNoData(CommonViewType.Events(presenter.getCustomViewType(), facts), facts.size)
                }
            }
            19 -> with(fragment as ObjectivesFragment) {
                val facts = value as List<FactWrapper>
                updateVisibleView {
                    val presenter = adapter.getPresenter()
                    presenter.addOrShowNoData(CommonViewType.Objectives(presenter.viewTypeObjectives, facts), facts.size)
                }
            }
            20 -> with(fragment as PeerGroupFragment) {
                val facts = value as List<FactWrapper>
                updateVisibleView {
                    val presenter = adapter.getPresenter()
                    presenter.addOrShowNoData(CommonViewType.PeerGroup(presenter.factType, facts), facts.size)
                }
            }
            else -> with(fragment as NewsListFragment) {
                val news = value as List<NewsInfo>
                updateVisibleView {
                    val presenter = adapter.getPresenter()
                    presenter.addOrShowNoData(
                        CommonViewType.ListViewType.TabNewsList(presenter.getCustomViewType(), news, tabsClickedAction.tabPosition),
                        news.size
                    )
                }
            }
        }
    }
}
