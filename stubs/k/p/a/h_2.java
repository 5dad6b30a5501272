package k.p.a;

/**
 * Stand-in for the list library's directional swipe binder base: the touch and direction hooks on
 * top of the swipe ones.
 */
public abstract class h_2<T, V, S, E> extends k_2<T, V, S, E> {
    public h_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeTouch(float x, float y, float adjustX, float adjustY);

    public abstract void bindSwipeInDirectional(f_2 directional);

    public abstract void bindSwipingDirection(f_2 directional);

    public abstract void bindSwipeOutDirectional(f_2 directional);
}
