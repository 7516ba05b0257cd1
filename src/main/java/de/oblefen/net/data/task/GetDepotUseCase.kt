/*
 * Gives callers one entry point for depot data: it reads overviews, details and exchanges and
 * posts orders by delegating to four repositories resolved through Koin. The four overview methods
 * all fetch the same DepotOverview for a user and differ only in which DepotOverviewWrapper
 * conversion they apply, so app and web, depot and watchlist views share one repository call.
 * Failures from the repository come back as the same Result.Error rather than being thrown.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.model.DepotDetail
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.DepotOverview
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.data.repository.DepotDetailRepository
import de.oblefen.net.data.repository.DepotExchangesRepository
import de.oblefen.net.data.repository.DepotOrderRepository
import de.oblefen.net.data.repository.DepotOverviewRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDepotUseCase : KoinComponent {
    /**
     * Koin's inject delegates resolve each repository lazily, on first use, so the use case can be
     * constructed before the Koin graph is started but not used before then.
     */
    private val depotOverviewRepository by inject<DepotOverviewRepository>()
    private val depotDetailRepository by inject<DepotDetailRepository>()
    private val depotExchangesRepository by inject<DepotExchangesRepository>()
    private val depotOrderRepository by inject<DepotOrderRepository>()

    /**
     * Any result that is not Success is cast to Result.Error and returned as is, so the error
     * survives the change of data type; the three converters below follow the same pattern.
     */
    private fun toAppDepotOverviewWrapper(result: Result<DepotOverview>): Result<List<DepotOverviewWrapper>> {
        return when (result) {
            is Result.Success -> Result.Success(DepotOverviewWrapper.toAppDepotWrapper(result.data))
            else -> result as Result.Error
        }
    }

    private fun toAppWatchlistOverviewWrapper(result: Result<DepotOverview>): Result<List<DepotOverviewWrapper>> {
        return when (result) {
            is Result.Success -> Result.Success(DepotOverviewWrapper.toAppWatchlistWrapper(result.data))
            else -> result as Result.Error
        }
    }

    private fun toWebDepotOverviewWrapper(result: Result<DepotOverview>): Result<List<DepotOverviewWrapper>> {
        return when (result) {
            is Result.Success -> Result.Success(DepotOverviewWrapper.toWebDepotWrapper(result.data))
            else -> result as Result.Error
        }
    }

    private fun toWebWatchlistOverviewWrapper(result: Result<DepotOverview>): Result<List<DepotOverviewWrapper>> {
        return when (result) {
            is Result.Success -> Result.Success(DepotOverviewWrapper.toWebWatchlistWrapper(result.data))
            else -> result as Result.Error
        }
    }

    suspend fun getAppDepotOverview(user: User): Result<List<DepotOverviewWrapper>> {
        val result = depotOverviewRepository.getDepotOverview(user)
        return toAppDepotOverviewWrapper(result)
    }

    /**
     * Same repository call as getAppDepotOverview with only the watchlist conversion differing, so
     * each overview method invokes the repository again rather than sharing a result.
     */
    suspend fun getAppWatchlistOverview(user: User): Result<List<DepotOverviewWrapper>> {
        val result = depotOverviewRepository.getDepotOverview(user)
        return toAppWatchlistOverviewWrapper(result)
    }

    /**
     * The repository takes both ids as strings, so a depotId of 7 and a depotType of 2 are passed
     * on as "7" and "2".
     */
    suspend fun getDepotDetail(user: User, depotId: Int, depotType: Int): Result<DepotDetail> =
        depotDetailRepository.getDepotDetail(user, depotId.toString(), depotType.toString())

    suspend fun getDepotExchanges(depotExchanges: DepotExchanges): Result<DepotExchanges> =
        depotExchangesRepository.getDepotExchanges(depotExchanges)

    suspend fun getWebDepotOverview(user: User): Result<List<DepotOverviewWrapper>> {
        val result = depotOverviewRepository.getDepotOverview(user)
        return toWebDepotOverviewWrapper(result)
    }

    suspend fun getWebWatchListOverview(user: User): Result<List<DepotOverviewWrapper>> {
        val result = depotOverviewRepository.getDepotOverview(user)
        return toWebWatchlistOverviewWrapper(result)
    }

    suspend fun postDepotOrder(depotType: Int, depotOrder: DepotOrder): Result<DepotOrder> =
        depotOrderRepository.postDepotOrder(depotType, depotOrder)
}
