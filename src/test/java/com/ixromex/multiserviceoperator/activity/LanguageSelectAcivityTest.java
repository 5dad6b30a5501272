/*
 * Starts LanguageSelectAcivity without a backend and checks its two language rows. English is at
 * index 0 and drawn white; tapping Arabic at index 1 moves the white text to it and turns English
 * #333333. Pressing apply then stores "ar" as the session locale.
 */
package com.ixromex.multiserviceoperator.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectAcivityTest {

    @Test
    public void aTappedLanguageIsDrawnSelectedAndAppliedToTheSession() {
        LanguageSelectAcivity activity = Robolectric.setupActivity(LanguageSelectAcivity.class);
        TextView english = (TextView) activity.placeHolderView.getChildAt(0);
        TextView arabic = (TextView) activity.placeHolderView.getChildAt(1);
        // Exactly two rows are expected, so the index-based lookups above cover the whole list.
        assertEquals(2, activity.placeHolderView.getChildCount());
        assertEquals("English", english.getText().toString());
        assertEquals(Color.WHITE, english.getCurrentTextColor());

        // The selection moves rather than adds: the row that was white is redrawn in #333333.
        arabic.performClick();
        assertEquals(Color.WHITE, arabic.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), english.getCurrentTextColor());

        activity.applyButton.performClick();
        // The check uses a new SessionManager instance, so the locale must be held beyond the
        // activity's own manager.
        assertEquals("ar", new SessionManager(activity).getLocale());
    }
}
