/*
 * Shows a promo card in a container. show fetches the definitions once on an IO coroutine, takes
 * the first banner tag of the "SearchOverview" section and binds it on the main thread; later
 * shows rebind the stored tag. bind inflates the card only when none exists and shows a random
 * title. It wires the click only when the tag has a target URL, and the icon only when it has a
 * light image URL. clear empties the container and drops both binding and tag, so the next show
 * fetches again.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ItemIconBinding
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import org.koin.core.context.GlobalContext
import images.ImageBinder
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.actions.UrlOpener

internal class SearchBannerPresenter(val urlOpener: UrlOpener) : ArbitrageDrawerController, KoinComponent {
    private var binding: ItemIconBinding? = null
    private var bannerTag: BannerTag? = null
    private val getDefinitionsUseCase = GetDefinitionsUseCase()


    override fun show(view: ViewGroup, instrument: Instrument?) {
        // With no stored tag this is the first show or a show after clear. A failed fetch or a
        // missing section leaves the container empty.
        if (bannerTag == null) {
            CoroutineScope(Dispatchers.IO).launch {
                val definitions = getDefinitionsUseCase.getDefinitions(false)
                if (definitions is Result.Success) {
                    launch(context = Dispatchers.Main) {
                        val bannerTags = (definitions.data as JsonDefinition).tags.find { tag ->
                            tag.section == "SearchOverview"
                        }?.bannerTags
                        bannerTags?.firstOrNull()?.let {
                            bind(
                                view = view,
                                bannerTag = it
                            )
                        }
                    }
                }
            }
        } else {
            bind(view = view, bannerTag = bannerTag!!)
        }
    }

    private fun bind(view: ViewGroup, bannerTag: BannerTag) {
        this.bannerTag = bannerTag
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(view.context), R.layout.layout_integration_container, null, false
            )
            view.addView(binding!!.root)
        }

        binding?.let { binding ->
            // Shows one of the titles at random
            binding.label.text = bannerTag.titles.randomOrNull(Random) ?: ""
            // With an empty target URL no click listener is set here.
            if (bannerTag.targetUrl.isNotEmpty()) {
                binding.root.setOnClickListener {
                    openInternalWebviewOrExternalUrl(bannerTag.targetUrl, urlOpener, binding.root.context)
                }
            }
            if (bannerTag.imageLightUrl.isNotEmpty()) {
                ImageBinder.loadImage(binding.icon, bannerTag.imageLightUrl)
            }
        }

    }

    override fun clear(view: ViewGroup) {
        view.removeAllViews()
        binding = null
        bannerTag = null
    }

    override fun getKoin() = GlobalContext.get()
}
