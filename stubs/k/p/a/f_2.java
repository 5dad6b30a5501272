package k.p.a;

/**
 * Stand-in for the list library's swipe direction.
 */
public enum f_2 {
}
