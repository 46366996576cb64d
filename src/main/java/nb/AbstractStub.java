/*
 * Base of the stubs, storing the channel and call options that subclasses pass in.
 */
package nb;

import app.ads.AdsUtils;

/**
 * Holds the channel and call options for subclasses. S is the concrete subclass type.
 */
public abstract class AbstractStub<S extends AbstractStub<S>> {
    public final io.grpc.Channel channel;
    public final io.grpc.CallOptions callOptions;

    public AbstractStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        AdsUtils.checkNotNull(channel, "channel");
        this.channel = channel;
        // Only the channel is checked; callOptions is stored as given.
        this.callOptions = callOptions;
    }
}
