/*
 * Fetches definitions through the holder's use case, then shows the first title of the Home
 * section's banner tag with link type 30 in the badge, and hides the badge when no such tag
 * exists.
 */
package app.instruments.ui

import android.view.View
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the definitions and shows the home banner title in the badge.
 */
internal class DefinitionsLoader(private val holder: InstrumentBannerViewHolder) {

    suspend fun load(scope: CoroutineScope) {
        val result = holder.definitionsUseCase.getDefinitions(false)
        if (result is Result.Success) {
            // The label change is launched on the main dispatcher of the caller's scope; a
            // non-success result changes nothing.
            scope.launch(Dispatchers.Main) {
                applyDefinitionToLabel(result.data as JsonDefinition)
            }
        }
    }

    private fun applyDefinitionToLabel(definition: JsonDefinition) {
        val badgeTag = definition.tags.find { it.section == "Home" }
            ?.bannerTags
            ?.find { it.dealerLinkType == 30 }
        if (badgeTag != null) {
            // A matching tag with no titles leaves the badge as it was.
            badgeTag.titles.firstOrNull()?.let { title ->
                holder.binding.badgeText.text = title
                holder.binding.badgeText.visibility = View.VISIBLE
            }
        } else {
            holder.binding.badgeText.visibility = View.GONE
        }
    }
}
