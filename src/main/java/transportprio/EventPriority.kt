package transportprio

/** Firebase datatransport's Priority. */
enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }
