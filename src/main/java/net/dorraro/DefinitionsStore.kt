// The connectivity provider that the app module binds under this name (DependencyDefinitions(29)) and ErrorConstraintLayout uses.
package net.dorraro

typealias DefinitionsStore = network.ConnectivityProvider
