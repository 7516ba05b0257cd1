// Koin's StringQualifier (named) under the name the code uses.
package qualifier

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
