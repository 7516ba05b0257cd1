package app.util2

/** An interface the merged SharedUtils implements under this name; the members it is reached by are its own overrides. */
interface NewsOverviewFragment
