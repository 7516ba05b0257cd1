/*
 * Fills one banner row held by the ExchangeRateViewModel's binding from one of two sources. If the
 * instrument's banner tag has a non-empty title or first subtitle, that tag's label, click handler
 * and theme-matching image are bound. Otherwise the definitions are fetched, and the first banner
 * tag of the first tag definition whose section equals targetTag.tagSection is bound with a random
 * subtitle and the light image. If no such tag exists, NewsOverviewFragment is called on the
 * handler instead. All view changes run in coroutines launched on Dispatchers.Main in the given
 * scope, so they may complete after invoke returns.
 */
package banner2

import android.content.Intent
import android.net.Uri
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Result
import imaging.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Binds a banner tag to the view holder: the instrument's own banner tag if it has a title,
 * otherwise the first banner tag of the matching section from the definitions.
 */
class BannerLoadCoroutine(
    private val instrument: Instrument?,
    private val loadHandler: ExchangeRateViewModel,
    private val targetTag: CommonViewType.BannerTagIntegration
) {
    /**
     * invoke itself does not switch threads: getDefinitions runs in the caller's context, and only
     * the view work is posted to Main.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val tagTitle = instrument?.bannerTag?.title
        val tagSubTitle = instrument?.bannerTag?.titles?.firstOrNull()
        // This check keeps the label binding below from failing: if title is empty, titles has a
        // non-empty first element, so titles.first() cannot throw.
        if (instrument != null && (tagTitle?.isNotEmpty() == true || tagSubTitle?.isNotEmpty() == true)) {
            scope.launch(Dispatchers.Main) {
                instrument.bannerTag.let { bannerTag ->
                    with(loadHandler) {
                        // Bindet den Titel, oder bei leerem Titel den ersten Subtitel
                        binding.label.text =
                            if (bannerTag.title.isEmpty()) bannerTag.titles.first() else bannerTag.title

                        if (bannerTag.targetUrl.isNotEmpty()) {
                            binding.root.setOnClickListener {
                                // openExternal chooses an ACTION_VIEW intent for another app;
                                // otherwise the link always opens in a custom tab.
                                if (bannerTag.openExternal) {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(bannerTag.targetUrl))
                                    // startActivity would throw ActivityNotFoundException if no
                                    // app can handle the URI, so the link opens in a custom tab then.
                                    if (intent.resolveActivity(binding.root.context.packageManager) != null) {
                                        binding.root.context.startActivity(intent)
                                    } else {
                                        urlOpener.openInCustomTab(binding.root.context, bannerTag.targetUrl)
                                    }
                                } else {
                                    urlOpener.openInCustomTab(binding.root.context, bannerTag.targetUrl)
                                }
                            }
                        }
                        // Bindet das Bild passend zum Theme
                        if (themeChecker.isDarkMode()) {
                            if (bannerTag.imageDarkUrl.isNotEmpty()) {
                                binding.icon.load(bannerTag.imageDarkUrl)
                            }
                        } else {
                            if (bannerTag.imageLightUrl.isNotEmpty()) {
                                binding.icon.load(bannerTag.imageLightUrl)
                            }
                        }
                    }
                }
            }

        } else {
            // Only Result.Success is handled; any other result leaves the row as it was.
            loadHandler.definitionsUseCase.getDefinitions(false).let { result ->
                when (result) {
                    is Result.Success -> {
                        // The first definition with a matching section wins, and later duplicates
                        // and their banner tags are ignored.
                        val tagDef = result.data.tags.firstOrNull { it.section == targetTag.tagSection }
                        val tagBanner = tagDef?.bannerTags?.firstOrNull()

                        tagBanner?.let { bannerTag ->
                            scope.launch(Dispatchers.Main) {
                                // A tag with no titles binds nothing at all: the label, click
                                // handler and image stay as they were.
                                if (bannerTag.titles.isNotEmpty()) {
                                    with(loadHandler) {
                                        // Bindet einen zufälligen Subtitel
                                        binding.label.text =
                                            bannerTag.titles[Random.nextInt(0, bannerTag.titles.size)]
                                        if (bannerTag.targetUrl.isNotEmpty()) {
                                            binding.root.setOnClickListener {
                                                // This is the same choice as in the instrument
                                                // branch: an external app when one resolves the
                                                // intent, a custom tab otherwise.
                                                if (bannerTag.openExternal) {
                                                    val intent =
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(bannerTag.targetUrl)
                                                        )
                                                    if (intent.resolveActivity(binding.root.context.packageManager) != null) {
                                                        binding.root.context.startActivity(intent)
                                                    } else {
                                                        urlOpener.openInCustomTab(binding.root.context, bannerTag.targetUrl)
                                                    }
                                                } else {
                                                    urlOpener.openInCustomTab(
                                                        binding.root.context,
                                                        bannerTag.targetUrl
                                                    )
                                                }
                                            }
                                        }
                                        // Bindet das Bild, nur in der hellen Variante
                                        if (bannerTag.imageLightUrl.isNotEmpty()) {
                                            binding.icon.load(bannerTag.imageLightUrl)
                                        }
                                    }
                                }
                            }

                        } ?: run {
                            // Reached when no definition matches the section or the match has no
                            // banner tags; the call runs on Main.
                            scope.launch(Dispatchers.Main) {
                                loadHandler.NewsOverviewFragment()
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
