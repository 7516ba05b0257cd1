package modules

/** The running Koin (whose instance registry TypedHolder kind 27 stands for). */
typealias ModuleRegistry = org.koin.core.Koin
