/*
 * A function object that a lazy delegate can call to get a UrlOpener, passing the optional
 * qualifier and parameters through to the component's Koin container.
 */
package de.oblefen.net.finapi

import app.actions.UrlOpener
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the UrlOpener from Koin's root scope
class DepotManagerUrlOpenerInject(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> UrlOpener {
  /**
   * Every call asks Koin again; the declaration decides whether the instance is shared.
   */
  override fun invoke(): UrlOpener =
      component.getKoin().get(UrlOpener::class, qualifier, parameters)
}
