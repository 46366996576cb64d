package nb;

/**
 * Adds no behaviour of its own and passes the self type S on to subclasses.
 */
public abstract class a_2<S extends a_2<S>> extends b_2<S> {
    public a_2(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        super(channel, callOptions);
    }
}
