package modules

/** The registry of modules a holder keeps maps for. */
class ModuleRegistry
