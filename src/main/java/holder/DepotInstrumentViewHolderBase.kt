/*
 * Makes the depot instrument view holder base reachable from the holder package.
 */
package holder

typealias DepotInstrumentViewHolderBase = app.depot.InstrumentViewHolderBase
