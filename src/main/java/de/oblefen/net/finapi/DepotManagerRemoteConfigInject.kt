/*
 * A function object that a lazy delegate can call to get a RemoteConfigSetup, passing the optional
 * qualifier and parameters through to the component's Koin container.
 */
package de.oblefen.net.finapi

import app.actions.RemoteConfigSetup
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the RemoteConfigSetup from Koin's root scope
class DepotManagerRemoteConfigInject(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> RemoteConfigSetup {
  /**
   * Every call asks Koin again; whether the same instance comes back depends on how the type is
   * declared there.
   */
  override fun invoke(): RemoteConfigSetup =
      component.getKoin().get(RemoteConfigSetup::class, qualifier, parameters)
}
