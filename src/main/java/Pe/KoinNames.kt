// Koin's ParametersHolder under the short name the code uses.
package Pe

typealias a_2 = org.koin.core.parameter.ParametersHolder
