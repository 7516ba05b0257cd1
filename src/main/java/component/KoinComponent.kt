// Koin's KoinComponent under the package name the news rows import.
package component

typealias KoinComponent = org.koin.core.component.KoinComponent
