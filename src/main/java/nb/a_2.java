package nb;

/**
 * Adds no behaviour of its own and passes the self type S on to subclasses.
 */
public abstract class a_2<S extends a_2<S>> extends b_2<S> {
    public a_2(gb.d_2 channel, gb.c_2 callOptions) {
        super(channel, callOptions);
    }
}
