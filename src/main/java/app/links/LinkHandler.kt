package app.links

/** The link routing that a replaced URL span reports its clicks to (SpanMapper kind 0). */
interface LinkHandler
