/*
 * Fills a banner view from a BannerTag passed in the arguments and handles two clicks: the root
 * opens the tag's target URL, and the icon button stores a hide-until time one day ahead and
 * removes this fragment. The binding is kept only between onCreateView and onDestroyView, and each
 * view access is null-safe, so calls made while it is null do nothing.
 */
package banner2

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.BannerLoader
import app.ui.binding.ImageButtonBaseBinding
import app.util3.BaseEncoder
import data.RefreshableFragment
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.data.model.BannerTag
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * Displays a banner with a title, background color, and click action.
 * It retrieves the banner data from the arguments passed to it.
 * The close button hides the banner for one day.
 */
class BannerFragment: RefreshableFragment() {

    private var _binding: ImageButtonBaseBinding? = null
    lateinit var bannerTag: BannerTag
    private val bannerLoader: BannerLoader by inject()

    override fun tag() = "Banner_FullbarBannerFragment"

    override var assetName = ""

    override val swipeRefreshLayout: SwipeRefreshLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ImageButtonBaseBinding = DataBindingUtil.inflate(getLayoutInflater(),
            R.layout.fragment_fullbar_banner, container, false)

        // Without an attached activity the binding is not stored, which turns every later binding
        // access into a no-op.
        if (activity != null) {
            _binding = binding
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to a default-constructed BannerTag.
        bannerTag = arguments?.getParcelable<BannerTag>(ARG_BANNER_TAG_KEY) ?: BannerTag()

        _binding?.iconButton?.setOnClickListener {
            trackScreen(tag())
            // The hide-until time is now plus 86,400,000 ms, stored under a key built from the
            // banner id, e.g. id 7 gives BANNER_NOT_SHOW_UNTIL_7.
            val immediate = Calendar.getInstance().getTimeInMillis() + DateUtils.DAY_IN_MILLIS
            bannerLoader.navigator
                .putLong("BANNER_NOT_SHOW_UNTIL_" + bannerTag.id, immediate)
            // The banner showing now goes as well, as BannerFragmentShowJob removes it.
            (activity as NavigationBaseActivity).navigator.removeBannerFragment(tag())
        }

        // Label text is the title if set, else the first of titles, else an empty string when
        // titles is empty too.
        if (bannerTag.title.isNotEmpty()) {
            _binding?.iconLabel?.text = bannerTag.title
        } else {
            val titleCount = bannerTag.titles.size
            _binding?.iconLabel?.text =
                if (titleCount > 0) bannerTag.titles[0] else "" // Fallback
        }

        // With no activity there are no Resources to read, so Int.MIN_VALUE is used as the color.
        val standard_black = activity?.let {
            it.resources.getColor(R.color.standard_black, null)
        } ?: Int.MIN_VALUE

        var bgColor = standard_black

        if (bannerTag.hexColor.isNotEmpty()) {
            try {
                // Accepts forms such as #RRGGBB or #AARRGGBB, e.g. "#FF0000" replaces the default
                // with opaque red.
                bgColor = Color.parseColor(bannerTag.hexColor)
            } catch (e: IllegalArgumentException) {
                // invalid color: keep the default color
            }
        }

        _binding?.root?.setBackgroundColor(bgColor)
        _binding?.root?.setOnClickListener {
            // An empty targetUrl makes the click do nothing, and a detached fragment also skips
            // opening.
            if (bannerTag.targetUrl.isNotEmpty()) {
                activity?.let {
                    BaseEncoder.openUrl(it, bannerTag.targetUrl, 0)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val ARG_BANNER_TAG_KEY = "arg_banner_tag_key"
    }
}
