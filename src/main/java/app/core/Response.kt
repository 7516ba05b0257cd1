package app.core

/** The response of the event server to a dispatch. */
interface Response
