package app.charts

/**
 * What the quote header's chart button acts on: the instrument list whose Calrolin item holds
 * the instrument's exchanges (ClickDispatcher kind 23 shows them).
 */
class ArbitrageSectionHolder(val adapter: BaseInstrumentAdapter)
