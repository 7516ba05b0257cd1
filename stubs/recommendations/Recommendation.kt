// The Outbrain SDK's recommendation under the name the binder imports: one doc of a fetched response.
package recommendations

typealias Recommendation = app.outbrain.fetch.OutbrainDoc
