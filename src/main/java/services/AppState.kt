package services

/**
 * The app-wide state that ServiceLocatorThunk index 6 resolves from Koin. No caller reads a member
 * of it, so it holds none; AppModule registers one single.
 */
class AppState
