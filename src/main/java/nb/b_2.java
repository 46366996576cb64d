package nb;

import app.ads.e0_2;

/**
 * Holds the channel and call options for subclasses. S is the concrete subclass type.
 */
public abstract class b_2<S extends b_2<S>> {
    public final gb.d_2 a;
    public final gb.c_2 b;

    public b_2(gb.d_2 channel, gb.c_2 callOptions) {
        e0_2.m(channel, "channel");
        this.a = channel;
        this.b = callOptions;
    }
}
