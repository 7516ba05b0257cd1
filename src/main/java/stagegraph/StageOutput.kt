package stagegraph

/** The output of a processing stage. */
interface StageOutput
