/*
 * A function object that a lazy delegate can call to get a UserManager, passing the optional
 * qualifier and parameters through to the component's Koin container.
 */
package de.oblefen.net.finapi

import app.account.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the UserManager from Koin's root scope
class DepotOverviewItemViewHolderInject(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> UserManager {
  /**
   * Every call asks Koin again; the declaration decides whether the instance is shared.
   */
  override fun invoke(): UserManager =
      component.getKoin().get(UserManager::class, qualifier, parameters)
}
