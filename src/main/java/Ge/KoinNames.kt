// Koin's Koin (the container) under the short names the code uses.
package Ge

typealias a_2 = org.koin.core.Koin
typealias KoinScope = org.koin.core.Koin
