/*
 * A transform step on a request builder, with an explicit continuation argument.
 */
package app.network2;

import app.coroutines.ContinuationImpl;
import net.jalvovia.client.HttpRequestBuilder;

public interface TransformerStep {
    Object transform(HttpRequestBuilder httpRequestBuilder, ContinuationImpl continuation);
}
