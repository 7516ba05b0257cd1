// Koin's StringQualifier (named) under the name the code uses.
package qualifiers

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
