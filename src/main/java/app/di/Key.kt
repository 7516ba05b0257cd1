package app.di

/** An interface the merged SharedUtils implements under this name, with no members of its own. */
interface Key
