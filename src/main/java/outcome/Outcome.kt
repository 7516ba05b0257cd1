package outcome

/** A result that is Present (with a value) or Absent. */
abstract class Outcome
