/*
 * One class serves as the factory lambda for eleven Koin definitions. Each instance holds an index
 * fixed at construction, and invoke builds the matching object, resolving its dependencies from
 * the scope it is called with. The parameters holder is never read. Room sources take only the
 * database, and the HTTP sources take the API, most of them with the error mapper.
 */
package app.di3

import app.actions.ErrorMapper
import app.flags.FeatureFlags
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.source.FactListRoomDbSource
import de.oblefen.net.data.local.source.FactRoomDbSource
import de.oblefen.net.data.local.source.FactValueListRoomDbSource
import de.oblefen.net.data.local.source.VideoListRoomDbSource
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.DepotEditDataSource
import de.oblefen.net.data.remote.source.FactHttpDataSource
import de.oblefen.net.data.remote.source.FactListHttpDataSource
import de.oblefen.net.data.remote.source.FactRemoteOnlyHttpDataSource
import de.oblefen.net.data.remote.source.VideoListHttpDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.VideoListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Koin definitions of the video and fact data sources, the feature flags and the depot editor, picked by [index]. */
class ModuleDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index outside 0 to 9, negative ones included, falls to the else branch and builds a
     * DepotEditDataSource, which also needs a String registered under the qualifier "appVersion";
     * without that definition Koin's get throws when this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> VideoListRoomDbSource(scope.get<RoomDb>())
        1 -> VideoListHttpDataSource(scope.get<HttpApi>(), scope.get<ErrorMapper>())
        // The first two arguments are resolved by the types Kotlin infers from
        // VideoListRepository's constructor, so definitions of those types must exist in the
        // scope.
        2 -> VideoListRepository(scope.get(), scope.get(), scope.get<UrlBuilder>())
        // Takes nothing from the scope.
        3 -> FeatureFlags()
        4 -> FactRoomDbSource(scope.get<RoomDb>())
        5 -> FactHttpDataSource(scope.get<HttpApi>(), scope.get<ErrorMapper>())
        // The second argument is resolved by its inferred parameter type, where the neighbouring
        // sources name ErrorMapper explicitly.
        6 -> FactRemoteOnlyHttpDataSource(scope.get<HttpApi>(), scope.get())
        7 -> FactListRoomDbSource(scope.get<RoomDb>())
        8 -> FactListHttpDataSource(scope.get<HttpApi>(), scope.get<ErrorMapper>())
        9 -> FactValueListRoomDbSource(scope.get<RoomDb>())
        else -> DepotEditDataSource(scope.get<HttpApi>(), scope.get<ErrorMapper>(), scope.get<String>(StringQualifier("appVersion")))
    }
}
