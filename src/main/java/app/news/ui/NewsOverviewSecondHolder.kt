/*
 * Builds a header card for the companies listing, all at construction time. The title comes from
 * header_listing_companies. The action button is shown and wired to MultiActionClickListener with
 * the overview view model and code 10. With no bind step, the text and listener are never reset
 * when the holder is reused. getKoin points KoinComponent lookups at the global Koin context.
 */
package app.news.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractInflatedBinding
import account.deletion.MultiActionClickListener
import com.bumptech.glide.c_2
import component.KoinComponent
import org.koin.core.Koin
import de.oblefen.net.R
import org.koin.core.context.GlobalContext
import initializers.LazyInitializer
import lazyinit.LazyMode
import news.overview.NewsOverviewViewModel

class NewsOverviewSecondHolder(
    binding: AbstractInflatedBinding,
    newsOverviewViewModel: NewsOverviewViewModel,
    activity: FragmentActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    // Lazily resolved dependency
    val lazyDependency: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 24))

    init {
        val header = binding.root.resources.getString(R.string.header_listing_companies)
        binding.textView.setText(header)
        val button = binding.actionButton
        button.visibility = View.VISIBLE
        // Same listener class as the start page header, with this holder passed in; only code 10
        // differs.
        button.setOnClickListener(MultiActionClickListener(activity, this, newsOverviewViewModel, 10))
    }

    /**
     * Dependencies resolve from the Koin GlobalContext returns, not from one owned by this holder.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        const val viewType = 0
    }
}
