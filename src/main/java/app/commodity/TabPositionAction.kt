package app.commodity

/** Runs once the instrument screen's tab row is ready (the commodity screen loads its data then). */
typealias TabPositionAction = () -> Unit
