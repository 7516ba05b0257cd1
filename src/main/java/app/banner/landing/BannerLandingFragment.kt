/*
 * Shows a banner built from the BannerTag passed in the fragment arguments. It loads the dark or
 * light image depending on the current theme. It fills the text views from fixed positions in the
 * tag's titles list. The image and three text views open the link held in titles[0], and the
 * action button gets its own handler. The root height is recorded in onResume, and onHiddenChanged
 * uses it to decide whether to re-lay out the view when it is shown again.
 */
package app.banner.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ThemeChecker
import app.base.SecureBaseFragment
import app.click.ClickHandler as TagClickHandler
import images.ImageBinder
import org.koin.core.component.get
import app.ui.binding.ButtonTextsBinding
import de.oblefen.net.data.model.BannerTag

class BannerLandingFragment : SecureBaseFragment() {

    /**
     * Bound to the main looper, so the posted requestLayout runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val themeState: ThemeChecker by lazy {
        get<ThemeChecker>()
    }
    /**
     * Stays 0 until onResume reads a measured height; while it is 0, onHiddenChanged posts
     * nothing.
     */
    var bannerHeight: Int = 0

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses safe calls.
     */
    private var binding: ButtonTextsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
        return ButtonTextsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no argument, a default BannerTag is used so the rest of the method still runs.
        val bannerTag =
          arguments?.getParcelable<BannerTag>("Plus500LandingFragment.ARG_CAN_NAVIGATE_KEY") ?: BannerTag()

        if (themeState.isDarkMode()) {
            binding?.iconView?.let { imageView ->
                ImageBinder.loadImage(imageView, bannerTag.imageDarkUrl)
            }
        } else {
            binding?.iconView?.let { imageView ->
                ImageBinder.loadImage(imageView, bannerTag.imageLightUrl)
            }
        }

        // Entry 0 is used only as the click target and is never shown; getOrNull yields null for
        // an empty list, which skips the listeners.
        val url = bannerTag.titles.getOrNull(0)

        if (!url.isNullOrEmpty()) {
            // All four views share the same url but pass different indexes, 0 to 3.
            binding?.iconView?.setOnClickListener(ClickHandler(this, url, 0))

            binding?.subtitleView?.setOnClickListener(ClickHandler(this, url, 1))

            binding?.valueView?.setOnClickListener(ClickHandler(this, url, 2))

            binding?.footerView?.setOnClickListener(ClickHandler(this, url, 3))
        }

        binding?.subtitleView?.text = bannerTag.titles.getOrNull(1)

        binding?.valueView?.text = bannerTag.titles.getOrNull(2)

        binding?.footerView?.text = bannerTag.titles.getOrNull(3)

        // Index 4 is skipped; a missing entry sets null text, which leaves the view empty.
        binding?.titleView?.text = bannerTag.titles.getOrNull(5)

        binding?.actionButton?.setOnClickListener(
          TagClickHandler(
            9,
            bannerTag,
            this
          )
        )

        // The length is checked after the text is set, so a missing title counts as length 0. For
        // example, with titles of size 3, the footer gets null and becomes INVISIBLE, which still
        // keeps its layout space.
        val valueLength = binding?.valueView?.text?.length ?: 0
        if (valueLength == 0) {
            binding?.valueView?.visibility = View.INVISIBLE
        }

        val footerLength = binding?.footerView?.text?.length ?: 0
        if (footerLength == 0) {
            binding?.footerView?.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The layout request is posted rather than called directly, so it runs after the current
        // visibility change has been handled.
        if (!hidden && bannerHeight > 0) {
            handler.post { view?.requestLayout() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reads 0 if the root has not been laid out yet.
        bannerHeight = binding?.root?.height ?: 0
    }

    fun openUrl(url: String) {
        activity?.let { activity ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The resolveActivity check avoids starting an intent that no installed app can
            // handle, which would throw.
            if (intent.resolveActivity(activity.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun tag(): String = TAG

    companion object {
        private val TAG: String = "Plus500LandingFragment"
    }
}
