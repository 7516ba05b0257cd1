package app.instrument

/** The stored instrument turned into the model one: InstrumentService's toModel, under the name the analysis detail reads. */
typealias InstrumentMapper = app.actions.InstrumentService
