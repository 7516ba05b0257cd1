// Koin's KoinComponent under the short names the code uses.
package He

typealias a_2 = org.koin.core.component.KoinComponent
typealias KoinComponent = org.koin.core.component.KoinComponent
