/*
 * Looks up one dependency in the global Koin container each time it is invoked, with index
 * choosing the class to request. Nothing is cached here, so whether repeated calls yield the same
 * object depends on how that class is defined in Koin. Several indices name the same class, so
 * different indices can return the same dependency. Any index outside 0 to 28 falls through to
 * RoomDb.
 */
package app.instrument.tabs

import ads.AdManager
import android.net.ConnectivityManager
import news.detail.NewsBookmarkStore
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.NewsListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import services.AppState
import app.actions.RemoteConfigSetup
import services.DateFormatter
import app.actions.InstrumentTabs
import app.actions.NumberFormatter
import app.actions.PrefsStore
import app.actions.ResourceReader

// Resolves a dependency from the root scope; index selects the requested type.
class ServiceLocatorThunk(kind: KoinComponent, val index: Int) :
    () -> Any? {
    /**
     * Each branch asks for the class with no qualifier and no parameters. GlobalContext.get()
     * throws IllegalStateException if Koin was never started, and the lookup fails if the class
     * has no definition.
     */
    override fun invoke(): Any? {
        return when (index) {

            0 -> {
                // Indices 0, 2, 17 and 23 all request NumberFormatter.
                GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            }

            1 -> {
                // Indices 1, 12, 18, 24 and 28 all request DateFormatter.
                GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            }

            2 -> {
                GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            }

            3 -> {
                // Indices 3 and 4 both request AdManager.
                GlobalContext.get().get<Any?>(AdManager::class, null, null)
            }

            4 -> { GlobalContext.get().get<Any?>(AdManager::class, null, null)}

            5 -> {
                // Indices 5, 8, 10, 15, 16, 20, 21, 22 and 26 all request PrefsStore.
                GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            }

            6 -> {
                GlobalContext.get().get<Any?>(AppState::class, null, null)
            }

            // Requests the raw List class, so the element type is not checked by the lookup and
            // callers must cast the result themselves.
            7 -> GlobalContext.get().get<Any?>(List::class, null, null)
            8 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            9 -> GlobalContext.get().get<Any?>(RemoteConfigSetup::class, null, null)
            10 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            11 -> GlobalContext.get().get<Any?>(ResourceReader::class, null, null)
            12 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            13 -> GlobalContext.get().get<Any?>(ConnectivityManager::class, null, null)
            14 -> GlobalContext.get().get<Any?>(InstrumentTabs::class, null, null)
            15 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            16 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            17 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            18 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            19 -> GlobalContext.get().get<Any?>(InstrumentGroupRepository::class, null, null)
            20 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            21 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            22 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            23 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            24 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            25 -> GlobalContext.get().get<Any?>(NewsListRepository::class, null, null)
            26 -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
            27 -> GlobalContext.get().get<Any?>(NewsBookmarkStore::class, null, null)
            28 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)

            else -> {
                // Reached by any index not listed above, including negatives and values above 28.
                GlobalContext.get().get<Any?>(RoomDb::class, null, null)
            }

        }
    }


}
