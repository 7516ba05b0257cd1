package brokerage

/** The brokerage overview page, under the name the main activity's titles use. */
typealias BrokerageOverviewFragment = app.brokerage.BrokerageOverviewFragment
