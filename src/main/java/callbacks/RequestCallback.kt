package callbacks

/** The recommendations request's callback (app.client.info.MultiAdapter, which reports errors) under the name the request submit uses. */
typealias RequestCallback = app.client.info.MultiAdapter
