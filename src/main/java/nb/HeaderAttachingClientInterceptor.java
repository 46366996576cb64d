/*
 * Client interceptor that puts one fixed set of headers on every call made through the channel:
 * interceptCall wraps the next channel's call, and the wrapper's start adds extraHeaders before
 * forwarding.
 */
package nb;

import app.ads.AdsUtils;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Wraps each call from next so the stored extraHeaders are merged into its headers when it starts.
 */
public final class HeaderAttachingClientInterceptor implements ClientInterceptor {
    /**
     * One Metadata instance is shared by every call, and it is read at each start, so a later
     * change reaches calls started afterwards.
     */
    public final Metadata extraHeaders;

    public HeaderAttachingClientInterceptor(Metadata extraHeaders) {
        AdsUtils.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final <ReqT, RespT> HeaderAttachingClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        // A new wrapper is made for every call. The method and callOptions are passed through
        // unchanged.
        return new HeaderAttachingClientCall<>(next.newCall(method, callOptions));
    }

    /**
     * Inner rather than static, so start can read the enclosing interceptor's extraHeaders.
     */
    public final class HeaderAttachingClientCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public HeaderAttachingClientCall(ClientCall<ReqT, RespT> delegate) {
            super(delegate);
        }

        // Adds the extra headers to the outgoing call before starting it.
        @Override
        public final void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
            headers.merge(HeaderAttachingClientInterceptor.this.extraHeaders);
            // The merge has to come before the delegate's start, since start is where the headers
            // are handed on.
            delegate().start(responseListener, headers);
        }
    }
}
