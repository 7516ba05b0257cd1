// The running Koin under the short name the code uses.
package core

typealias KoinScope = org.koin.core.Koin
