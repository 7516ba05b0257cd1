package sinks

/** Where collectTerms puts the literals it finds, in order. */
typealias TermSink = MutableCollection<String>
