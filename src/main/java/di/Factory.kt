package di

/** A provider that makes the instance it provides. */
interface Factory : Provider
