/*
 * Bundles three unrelated callbacks behind one apply method, and the constructor used decides
 * which one runs. Kind 0 takes a clicked view and walks the detail view model's banner presenters
 * until one handles the stored link string. Kind 1 folds each value's hash into a running IntBox
 * and counts the calls. Kind 2 merges each value into a RecommendationsResponse through a
 * ListBuilder. Apply casts target and argument back to the types its kind's constructor accepted.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.action.ActionBase
import app.builder.ListBuilder
import app.control.Completion
import app.control.Conditions
import app.core2.TypedHolder
import app.flow.BaseMainActivity
import app.iteration.ElementIterator
import app.util.RecommendationsResponse
import app.util.SearchState
import app.util3.BaseEncoder
import app.viewmodel.DetailViewModel
import app.widget.util.NewsWidgetHelper
import banner.BannerTag
import banner.FooterBannerPresenter
import ordering.IntBox
import overview.MainOverviewFragment
import mellenor.MelleNorDialog
import java.io.Serializable

/** Shared action whose behaviour is selected by the constructor that was used. */
class ActionFunction : ActionBase, Serializable {
    /**
     * Set once per constructor: 0 for link routing, 1 for hash folding, 2 for combining.
     */
    private val kind: Int
    private val target: Serializable
    /**
     * Holds the link string for kind 0, the running-hash IntBox for kind 1 and the ListBuilder for
     * kind 2.
     */
    private val argument: Any

    /**
     * In kind 1, target counts the calls and argument holds the accumulated hash.
     */
    constructor(helper: NewsWidgetHelper, target: IntBox, argument: IntBox) : super(false) {
        kind = 1
        this.target = target
        this.argument = argument
    }

    constructor(target: SpanMapper, argument: String) : super(false) {
        kind = 0
        this.target = target
        this.argument = argument
    }

    constructor(target: RecommendationsResponse, argument: ListBuilder) : super(false) {
        kind = 2
        this.target = target
        this.argument = argument
    }

    override fun apply(value: Any?): Any {
        when (kind) {
            0 -> {
                val view = value as View
                var result: SearchState = SearchState.Searching

                // The SpanMapper's state must be a TypedHolder whose tertiary is a
                // DetailViewModel; otherwise these casts throw.
                val shadowed: TypedHolder = (target as SpanMapper).state as TypedHolder
                val registry = shadowed.tertiary as DetailViewModel
                val iterator: ElementIterator = registry.iterator()

                // Stops at the first presenter that handles the link.
                while (result.isSearching()) {
                    // If the presenters run out without a match, result stays Searching and apply
                    // returns false.
                    if (!iterator.hasNext()) {
                        break
                    }

                    val presenter = iterator.next() as BannerTag
                    // A presenter of kind 0 is treated as a footer banner, and every other kind as
                    // a MelleNorDialog.
                    val matched: Boolean = when (presenter.kind) {
                        0 -> {
                            // This presenter handles only the footer disclaimer link. It counts as
                            // a match even when there is no footer view or no scrolling ancestor,
                            // so the search still stops here.
                            if (argument as String? != "internal://showFooterDisclaimer") {
                                false
                            } else {
                                val footer = (presenter.target as FooterBannerPresenter).footerView
                                if (footer != null) {
                                    var parent: ViewParent? = footer.getParent()
                                    // Climbs the view hierarchy to the nearest NestedScrollView,
                                    // which is then scrolled to its bottom.
                                    while (parent != null && parent !is NestedScrollView) {
                                        parent = parent.getParent()
                                    }
                                    if (parent != null) {
                                        (parent as NestedScrollView).fullScroll(View.FOCUS_DOWN)
                                    }
                                }
                                true
                            }
                        }
                        else -> {
                            // A null link never matches a dialog presenter, so the search moves
                            // on.
                            if (argument as String? == null) {
                                false
                            } else {
                                val overlay = presenter.target as MelleNorDialog
                                val link = argument
                                // Each of the three known links dismisses the overlay and counts
                                // as a match, even when the dialog has no listener. Any other link
                                // leaves matched false, and the next presenter is tried.
                                when (link) {
                                    "internal://register" -> {
                                        val host = overlay.listener
                                        if (host != null) {
                                            val activity = host as BaseMainActivity
                                            BaseEncoder.showLoginSheet(activity, null)
                                        }
                                        overlay.dismiss()
                                        true
                                    }
                                    "internal://app-settings" -> {
                                        val host = overlay.listener
                                        if (host != null) {
                                            val activity = host as BaseMainActivity
                                            activity.showSettings()
                                        }
                                        overlay.dismiss()
                                        true
                                    }
                                    "internal://tab-settings" -> {
                                        val host = overlay.listener
                                        if (host != null) {
                                            val activity = host as BaseMainActivity
                                            val fragment = activity.navigator
                                                .findFragmentByTag("MainOverviewFragment")
                                            if (fragment is MainOverviewFragment) {
                                                activity.showHome()
                                                // Throws if the fragment's binding is null at this
                                                // point.
                                                val binding = fragment.binding!!.pager as ViewPager2
                                                val adapter = binding.getAdapter()
                                                if (adapter != null) {
                                                    // Passes the pager adapter's item count together
                                                    // with the constant 14. This step is skipped when
                                                    // the pager has no adapter.
                                                    MainOverviewFragment.selectTab(
                                                        fragment,
                                                        adapter.getItemCount(),
                                                        14,
                                                    )
                                                }
                                            }
                                        }
                                        overlay.dismiss()
                                        true
                                    }
                                    else -> false
                                }
                            }
                        }
                    }

                    // A match is recorded only if Conditions.holds accepts it; otherwise the loop
                    // keeps searching.
                    if (Conditions.holds(matched)) {
                        result = SearchState.Found(presenter)
                    }
                }

                // Returns true exactly when some presenter's match was recorded.
                return !result.isSearching()
            }
            1 -> {
                // The new hash depends on both the previous running value and this value, so the
                // order of calls changes the result.
                val updated = NewsWidgetHelper.mixHash(
                    (argument as IntBox).value,
                    NewsWidgetHelper.normalizedHash(value),
                )
                (argument as IntBox).value = updated
                val counter = target as IntBox
                // Counts one per call, so after three applies the counter has risen by three.
                counter.value++
                return Completion.DONE
            }
            else -> {
                // Each call replaces the owner's value with the old value combined with the new value.
                val owner = target as RecommendationsResponse
                val payload = owner.value
                // The old value is read first and passed to combine ahead of the new value.
                owner.value = (argument as ListBuilder).combine(payload, value)
                return Completion.DONE
            }
        }
    }
}
