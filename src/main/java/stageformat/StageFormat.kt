package stageformat

/** The format a processing stage works in. */
class StageFormat
