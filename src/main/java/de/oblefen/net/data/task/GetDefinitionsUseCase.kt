package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.BannerSpecial
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.DefinitionsRepository

import java.util.Date

class GetDefinitionsUseCase : KoinComponent {

    private val definitionsRepository: DefinitionsRepository by inject()

    /**
     * Gets the definitions from the repository.
     * @param forceUpdate Whether the local database should be force refreshed or not
     * @return The definitions object
     */
    suspend fun getDefinitions(forceUpdate: Boolean): Result<JsonDefinition> {
        return definitionsRepository.getDefinitions(forceUpdate)
    }

    /**
     * @return The website snapshot link
     */
    suspend fun getWebsiteSnapshotLink(): Result<String> {
        // Always reads without forcing a refresh.
        return when (val res = getDefinitions(false)) {
            is Result.Success -> Result.Success(res.data.websiteSnapshotLink)
            else -> res as Result.Error
        }
    }

    /**
     * Gets a matching BannerTag from definitions
     * @param forceUpdate Whether the local database should be force refreshed or not
     * @return The BannerTag
     */
    suspend fun getFullbarBannerTag(forceUpdate: Boolean, sectionName: String): Result<BannerTag?> {
        return when (val res = getDefinitions(forceUpdate)) {
            is Result.Success -> {
                // Only the first section whose name matches is searched. Within it, a tag
                // qualifies only with dealer link type 10 and a validity date strictly after now,
                // so a tag with no date never qualifies. The first qualifying tag wins; the result
                // is null if none qualifies or the section is missing.
                return Result.Success(
                    res.data.tags.filter { it.section == sectionName }.firstOrNull()?.bannerTags?.filter { it.dealerLinkType == 10 }?.filter { it.validDate?.after(Date()) == true }?.firstOrNull()
                )
            }
            else -> res as Result.Error
        }
    }

    /**
     * Gets a matching BannerTag from definitions
     * @param forceUpdate Whether the local database should be force refreshed or not
     * @return The BannerTag
     */
    suspend fun getMarketOverviewBannerTag(forceUpdate: Boolean, sectionName: String): Result<BannerTag?> {
        return when (val res = getDefinitions(forceUpdate)) {
            is Result.Success -> {
                // Unlike the fullbar lookup, this takes the last tag with dealer link type 0 and
                // ignores validity dates.
                return Result.Success(
                    res.data.tags
                        .firstOrNull { it.section == sectionName }
                        ?.bannerTags
                        ?.lastOrNull { it.dealerLinkType == 0 }
                )
            }
            else -> res as Result.Error
        }
    }

    /**
     * @param forceUpdate Whether the local database should be force refreshed or not
     * @return The banner specials
     */
    suspend fun getBannerSpecials(forceUpdate: Boolean): Result<List<BannerSpecial>> {
        return when (val res = getDefinitions(forceUpdate)) {
            is Result.Success -> {
                // Specials from every "Home" section are joined in order. The list is empty when
                // no section matches.
                return Result.Success(
                    res.data.tags.filter { it.section == "Home" }.flatMap { it.specials })
            }
            else -> res as Result.Error
        }
    }
}
