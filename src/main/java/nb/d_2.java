package nb;

import app.ads.e0_2;

import gb.f_2;
import gb.g_2;
import gb.o0_2;
import gb.p0_2;
import gb.v_2;

/**
 * Wraps each call from next so the stored extraHeaders are merged into its headers when it starts.
 */
public final class d_2 implements g_2 {
    public final o0_2 a;

    public d_2(o0_2 extraHeaders) {
        e0_2.m(extraHeaders, "extraHeaders");
        this.a = extraHeaders;
    }

    @Override
    public final a_2 a(p0_2 method, gb.c_2 callOptions, gb.d_2 next) {
        // A new wrapper is made for every call. The method and callOptions are passed through
        // unchanged.
        return new a_2<>(next.h(method, callOptions));
    }

    public final class a_2<ReqT, RespT> extends v_2.a_2<ReqT, RespT> {
        public a_2(f_2<ReqT, RespT> delegate) {
            super(delegate);
        }

        // Adds the extra headers to the outgoing call before starting it.
        @Override
        public final void e(f_2.a_2<RespT> responseListener, o0_2 headers) {
            headers.d(d_2.this.a);
            a.e(responseListener, headers);
        }
    }
}
