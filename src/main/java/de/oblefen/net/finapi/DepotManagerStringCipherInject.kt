/*
 * A function object that a lazy delegate can call to get a StringCipher, passing the optional
 * qualifier and parameters through to the component's Koin container.
 */
package de.oblefen.net.finapi

import app.actions.StringCipher
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the StringCipher from Koin's root scope
class DepotManagerStringCipherInject(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> StringCipher {
  /**
   * Every call asks Koin again; whether the same instance comes back depends on that declaration.
   */
  override fun invoke(): StringCipher =
      component.getKoin().get(StringCipher::class, qualifier, parameters)
}
