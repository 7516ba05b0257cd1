// DependencyDefinitions' last branch (index 29, bound as net.dorraro.DefinitionsStore) builds the connectivity provider.
package defaults

typealias DefaultDefinition = network.ConnectivityProvider
