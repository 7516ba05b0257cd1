package app.actions

/** The consent-platform client (CmpClient) under the name the Koin module registers it by. */
typealias GdprConsentClient = CmpClient
