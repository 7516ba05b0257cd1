// The consent client (app.actions.CmpClient, bound as GdprConsentClient) under the name MainActivity injects.
package managers

typealias ConsentManager = app.actions.CmpClient
