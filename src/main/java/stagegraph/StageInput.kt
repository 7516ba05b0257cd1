package stagegraph

/** The input of a processing stage. */
interface StageInput
