package k.p.a;

import android.view.View;

/**
 * Stand-in for the list library's swipe row, which the swipe binders search for their views.
 */
public interface i_2 {
    View findViewById(int id);
}
