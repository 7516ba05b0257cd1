package app.client.info

/** The client's identifiers as the client info carries them (compared and printed as a whole). */
class InfoUuids
