package nb;

import a6.e0_2;

/**
 * Holds the channel and call options for subclasses. S is the concrete subclass type.
 */
public abstract class b_2<S extends b_2<S>> {
    public final io.grpc.Channel a;
    public final io.grpc.CallOptions b;

    public b_2(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        e0_2.m(channel, "channel");
        this.a = channel;
        this.b = callOptions;
    }
}
