/*
 * Mutable record of endpoints, call context, channel, payload and a retry count starting at 0.
 */
package app.network2;

import app.payload.Payload;

public final class PipelineState {
    public Endpoint sender;
    public Endpoint receiver;
    public app.core2.CallContext context;
    public ModuleDefinitions channel;
    public int retries;
    public Payload payload;
}
