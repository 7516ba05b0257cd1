package app.client.config

/** A configuration as read from the config server. */
interface ConfigData
