// The Outbrain SDK's response under the name the binder imports: the fetch's parsed result.
package feed

typealias RecommendationsResponse = app.util.RecommendationsResult
