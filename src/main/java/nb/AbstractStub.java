package nb;

import a6.e0_2;

/**
 * Holds the channel and call options for subclasses. S is the concrete subclass type.
 */
public abstract class AbstractStub<S extends AbstractStub<S>> {
    public final io.grpc.Channel channel;
    public final io.grpc.CallOptions callOptions;

    public AbstractStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        e0_2.m(channel, "channel");
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
