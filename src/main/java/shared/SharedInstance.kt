package shared

/** A value shared through Koin: BaseEncoder.createKoinModule registers one as a single. */
class SharedInstance
