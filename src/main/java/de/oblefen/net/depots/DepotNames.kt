package de.oblefen.net.depots

// The depot screens' classes under the other names the code gives them.

/** The account overview header of the securities overview and its three buttons. */
typealias AccountOverviewViewHolder = DepotSecuritiesViewHolder
typealias AccountOverviewClickListener = DepotExpandClickListener

/** The backtest period selection of the securities overview (SpinnerSelectionListener mode 0). */
typealias DepotSelectedListener = SpinnerSelectionListener

/** The overview page a depot search row reports to. */
typealias DepotSearchResultListener = DepotOverviewFragment

/** The password sheet's buttons (0 closes it, 1 checks and saves the password). */
typealias PasswordCreateClickListener = PasswordDialogClickListener

/** The position form (buy or edit a position) under the name the main activity's titles use. */
typealias DepotPositionFragment = DepotEditFragment

/** The sell form under the name the main activity's titles use. */
typealias DepotTransactionFragment = DepotSellFragment

/** Opening an instrument's detail screen, under the name the web bridges import. */
typealias InstrumentNavigator = navigation.InstrumentNavigator
