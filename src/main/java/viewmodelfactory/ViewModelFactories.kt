package viewmodelfactory

/** The view model factories under the package the merged lambdas import. */
typealias ViewModelFactories = viewmodel.ViewModelFactories
