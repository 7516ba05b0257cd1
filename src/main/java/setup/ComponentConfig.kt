package setup

/** The configuration a component is built with. */
interface ComponentConfig
