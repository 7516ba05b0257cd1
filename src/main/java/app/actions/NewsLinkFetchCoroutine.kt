/*
 * Loads the definitions and, on success, stores their website news link in pendingNewsLink; any
 * other result leaves it unchanged.
 */
package app.actions

import de.oblefen.net.data.local.room.entity.JsonDefinition
import news.overview.NewsOverviewFragment
import de.oblefen.net.data.model.Result

suspend fun NewsOverviewFragment.fetchNewsLink() {
    val result = definitions.getDefinitions(false)
    if (result is Result.Success<*>) {
        pendingNewsLink = (result.data as JsonDefinition).websiteNewsLink
    }
}
