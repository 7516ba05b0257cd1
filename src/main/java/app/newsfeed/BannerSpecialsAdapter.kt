/*
 * Shows one card for each BannerSpecial in the given BannerSpecials. onCreateViewHolder inflates
 * the banner item layout into a CardItemBinding wrapped in an ItemViewHolder. onBindViewHolder
 * then sets the image, the theme-dependent logo and divider colour, the label and the click
 * handling for that position. The holder's resourceProvider supplies the ThemeChecker that chooses
 * dark or light resources. Logo visibility, label and listeners are set on both branches, so a
 * recycled holder keeps none of the previous banner's values for them.
 */
package app.newsfeed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.ThemeChecker
import app.ui.binding.CardItemBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import images.ImageBinder

class BannerSpecialsAdapter(activity: FragmentActivity, private val bannerSpecials: CommonViewType.BannerSpecials) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int {
        return bannerSpecials.bannerSpecials.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = DataBindingUtil.inflate<CardItemBinding>(this.inflater, R.layout.layout_banner_specials_item, parent, false, null)
        return ItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val bannerSpecial = bannerSpecials.bannerSpecials[position]
        if (bannerSpecial.bannerImageUrl2.isNotEmpty()) {
            ImageBinder.load(itemViewHolder.binding.iconImage, bannerSpecial.bannerImageUrl2)
        }
        // resourceProvider must be a Lazy whose value is a ThemeChecker; otherwise either cast
        // throws ClassCastException.
        val themeChecker: ThemeChecker = (itemViewHolder.resourceProvider as Lazy<*>).value as ThemeChecker
        val logoImageUrl = if (themeChecker.isDarkMode()) bannerSpecial.logoImageUrlDarkMode else bannerSpecial.logoImageUrl
        val dividerView: View = itemViewHolder.binding.cardView
        val darkMode = themeChecker.isDarkMode()
        val context: Context = itemViewHolder.binding.root.context
        dividerView.setBackgroundColor(context.getColor(if (darkMode) R.color.fz_gray_divider_dark else R.color.fz_gray_divider))
        val imageView: ImageView = itemViewHolder.binding.arrowImage
        // An empty logo URL hides the arrow image instead of loading into it.
        if (logoImageUrl.isEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageBinder.load(imageView, logoImageUrl)
        }
        if (bannerSpecial.name.isNotEmpty()) {
            itemViewHolder.binding.setLabelText(bannerSpecial.name)
        } else {
            itemViewHolder.binding.setLabelText("")
        }
        if (bannerSpecial.url.isNotEmpty()) {
            itemViewHolder.binding.layoutRoot.setOnClickListener(BannerClickListener(itemViewHolder.binding, bannerSpecial, 0))
            itemViewHolder.binding.card.setOnClickListener(BannerClickListener(itemViewHolder.binding, bannerSpecial, 1))
        } else {
            // Clearing the listeners keeps a recycled card from still opening the previous
            // banner's url.
            itemViewHolder.binding.layoutRoot.setOnClickListener(null)
            itemViewHolder.binding.card.setOnClickListener(null)
        }
        // Applies the binding changes now rather than on the next frame, so the label is set
        // before the row is laid out.
        itemViewHolder.binding.executePendingBindings()
    }
}
