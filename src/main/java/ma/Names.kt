package ma

/** The request data an engine sends (HttpRequestData) under its short name. */
typealias d_2 = net.jalvovia.client.HttpRequestData

/** The response data an engine hands back (HttpResponseData) under its short name. */
typealias g_2 = net.jalvovia.client.HttpResponseData

/** The request builder (HttpRequestBuilder) under its short name. */
typealias c_2 = net.jalvovia.client.HttpRequestBuilder
