/*
 * Builds a header card for the news overview, all at construction time. The title comes from
 * card_title_startpage. The action button is shown and wired to MultiActionClickListener with the
 * view model and code 9. There is no bind step, so this text and listener stay for the holder's
 * whole life. getKoin points KoinComponent lookups at the global Koin context.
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

class NewsOverviewHolder(
    binding: AbstractInflatedBinding,
    newsOverviewViewModel: NewsOverviewViewModel,
    activity: FragmentActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    // Lazily resolved dependency
    val lazyDependency: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 23))

    init {
        val header = binding.root.resources.getString(R.string.card_title_startpage)
        binding.textView.setText(header)
        val button = binding.actionButton
        button.visibility = View.VISIBLE
        // The listener gets this holder as well as the activity and view model; code 9 is what
        // sets it apart from the companies header, which passes 10.
        button.setOnClickListener(MultiActionClickListener(activity, this, newsOverviewViewModel, 9))
    }

    /**
     * Dependencies resolve from the Koin GlobalContext returns, not from one owned by this holder.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        const val viewType = 0
    }
}
