/*
 * Typed link between AbstractStub and async stubs; its constructor only forwards the channel and
 * options.
 */
package nb;

/**
 * Adds no behaviour of its own and passes the self type S on to subclasses.
 */
public abstract class AbstractAsyncStub<S extends AbstractAsyncStub<S>> extends AbstractStub<S> {
    public AbstractAsyncStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        super(channel, callOptions);
    }
}
