package app.instruments.ui

/** The view-type list adapter under the name the ad adapters extend. */
typealias AdRecyclerAdapterBase = BaseViewTypeAdapter
