// Koin's Scope under the name the code uses.
package injection

typealias KoinScope = org.koin.core.scope.Scope
