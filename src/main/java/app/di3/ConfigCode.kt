/*
 * Builds one data-layer object per call, chosen by the index fixed at construction, so one class
 * can serve as the Koin definition for many types. Koin calls invoke with its Scope. Each
 * constructor argument is resolved there with scope.get(): its type comes from the parameter it
 * fills, and plain strings are picked by a string qualifier. Arguments are looked up only when
 * invoke runs, so every type they need must already be registered in that scope, or Koin throws.
 * Two indices return version strings read from the PackageManager instead of objects.
 */
package app.di3

import android.os.Build
import app.actions.GdprConsentClient
import de.oblefen.net.data.remote.service.HttpApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definitions of the data layer, picked by [index]: 0 is a factory, all others are singles.
 */
class ConfigCode(private val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parameterList: ParametersHolder): Any? {
        // Indices 0 to 28 have their own branch. Any other value, negative ones included, falls
        // through to else and yields a DepotOrderHttpDataSource.
        return when (index) {
            0 -> app.actions.ApiUrlMatcher()
            // The three String arguments are told apart only by qualifier name, so these names
            // must match those used where the strings are defined. The last three arguments are
            // resolved by type alone.
            1 -> HttpApi(
                scope.get(StringQualifier("appVersion")),
                scope.get(StringQualifier("appVersionCode")),
                scope.get(StringQualifier("osVersionCode")),
                scope.get(),
                scope.get(),
                scope.get()
            )
            2 -> GdprConsentClient(
                scope.get(),
                scope.get(),
                scope.get()
            )
            3 -> de.oblefen.net.data.local.source.DefinitionsRoomDbSource(
                scope.get()
            )
            4 -> de.oblefen.net.data.remote.source.DefinitionsHttpDataSource(
                scope.get(),
                scope.get()
            )
            5 -> de.oblefen.net.data.repository.DefinitionsRepository(
                scope.get(),
                scope.get(),
                scope.get()
            )
            6 -> de.oblefen.net.data.task.GetDefinitionsUseCase()
            7 -> de.oblefen.net.data.remote.source.DepotDetailHttpDataSource(
                scope.get(),
                scope.get()
            )
            8 -> de.oblefen.net.data.local.source.HomeRoomDbSource(
                scope.get()
            )
            // This is the versionName of the app's own package. It is a nullable field, and the
            // Any? return type passes a null through unchanged.
            9 -> scope.androidContext().packageManager
                .getPackageInfo(scope.androidContext().packageName, 0).versionName
            10 -> de.oblefen.net.data.remote.source.HomeHttpDataSource(
                scope.get(),
                scope.get()
            )
            11 -> de.oblefen.net.data.repository.HomeRepository(
                scope.get(),
                scope.get(),
                scope.get()
            )
            12 -> de.oblefen.net.data.local.source.InstrumentGroupRoomDbSource(
                scope.get()
            )
            13 -> de.oblefen.net.data.remote.source.InstrumentGroupHttpDataSource(
                scope.get(),
                scope.get()
            )
            14 -> de.oblefen.net.data.repository.InstrumentGroupRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            15 -> de.oblefen.net.data.local.source.InstrumentRoomDbSource(
                scope.get()
            )
            16 -> de.oblefen.net.data.remote.source.InstrumentHttpDataSource(
                scope.get(),
                scope.get()
            )
            17 -> de.oblefen.net.data.repository.InstrumentRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            18 -> de.oblefen.net.data.remote.source.DepotExchangesHttpDataSource(
                scope.get(),
                scope.get()
            )
            19 -> de.oblefen.net.data.local.source.TradespotRoomDbSource(
                scope.get()
            )
            20 -> de.oblefen.net.data.local.source.NewsInfoRoomDbSource(
                scope.get()
            )
            // longVersionCode exists only from API 28, so older devices use the int versionCode.
            // Both branches end as a decimal string, so consumers see one String type either way;
            // for example, versionCode 42 gives "42".
            21 -> if (Build.VERSION.SDK_INT >= 28) {
                // longVersionCode also holds versionCodeMajor in its upper 32 bits. With a major
                // of 1 and a code of 42, the string is "4294967338" rather than "42".
                scope.androidContext().packageManager
                    .getPackageInfo(
                        scope.androidContext().packageName, 0
                    ).longVersionCode.toString()
            } else {
                scope.androidContext().packageManager
                    .getPackageInfo(
                        scope.androidContext().packageName, 0
                    ).versionCode.toString()
            }
            22 -> de.oblefen.net.data.remote.source.NewsInfoHttpDataSource(
                scope.get(),
                scope.get()
            )
            23 -> de.oblefen.net.data.repository.NewsInfoRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            24 -> de.oblefen.net.data.local.room.converter.NewsInfoConverter()
            // Nine dependencies, each resolved by the type of the constructor parameter it fills.
            // Any parameters that share an unqualified type receive the instance of that same
            // definition.
            25 -> news.detail.NewsBookmarkStore(
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get()
            )
            26 -> de.oblefen.net.data.local.source.NewsListRoomDbSource(
                scope.get()
            )
            27 -> de.oblefen.net.data.remote.source.NewsListHttpDataSource(
                scope.get(),
                scope.get()
            )
            28 -> de.oblefen.net.data.repository.NewsListRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            else -> de.oblefen.net.data.remote.source.DepotOrderHttpDataSource(
                scope.get(),
                scope.get()
            )
        }
    }
}
