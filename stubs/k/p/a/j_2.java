package k.p.a;

/**
 * Stand-in for the list library's swipe option type, which the swipe binders name as a type parameter.
 */
public class j_2 {
}
