/*
 * A function object passed to lazy in the fragment. Each call fetches one service from the
 * fragment's Koin scope, chosen by kind, with no qualifier and no parameters, and returns it as
 * Any.
 */
package de.oblefen.net.depots

import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.RemoteConfigSetup
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.DepotManager
import app.navigation.FragmentStackManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class LazyServiceProvider(
  private val owner: DepotCustomSecuritiesOverviewFragment,
  private val kind: Int
) : () -> Any {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): Any {
    return when (kind) {
      0 -> owner.getKoinScope().get<Any>(DepotManager::class, null, null)
      1 -> owner.getKoinScope().get<Any>(UserManager::class, null, null)
      2 -> owner.getKoinScope().get<Any>(ActiveRequestCounter::class, null, null)
      3 -> owner.getKoinScope().get<Any>(FragmentStackManager::class, null, null)
      4 -> owner.getKoinScope().get<Any>(RemoteConfigSetup::class, null, null)
      else -> owner.getKoinScope().get<Any>(HttpApi::class, null, null)
    }
  }
}
