package bond.overview.adapter

/** The index detail tab's presenter under the name its fragment declares it by. */
typealias BondOverviewAdapter = ui.arbitrage.index.IndexArbitrageAdapter
