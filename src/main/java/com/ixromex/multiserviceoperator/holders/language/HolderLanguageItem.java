/*
 * Shows one language choice as a text row and highlights it when its position equals the static
 * selectedPosition in LanguageSelectAcivity. A click writes that shared field and refreshes the
 * PlaceHolderView, so each item can re-run setViewAccordingToSelection against the new value. The
 * constructor sets neither text nor mPosition, so both must hold the view and index before setdata
 * or onitemClick run.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.graphics.Color;
import android.util.Pair;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.LanguageSelectAcivity;
import com.ixromex.multiserviceoperator.managers.LocaleManager;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.PlaceHolderView;

public class HolderLanguageItem {

    public int mPosition;

    public TextView text;

    public Pair language;
    public LocaleManager localeManager;
    public PlaceHolderView placeHolderView;


    public HolderLanguageItem(Pair language,
                              PlaceHolderView placeHolderView,
                              LocaleManager localeManager) {
        this.language = language;
        this.localeManager = localeManager;
        this.placeHolderView = placeHolderView;
    }

    public void onitemClick() {

        // The new position is stored before placeHolderView.refresh() is called. Anything that call
        // triggers therefore reads the updated selection.
        LanguageSelectAcivity.selectedPosition = mPosition;
        placeHolderView.refresh();

    }


    public void setViewAccordingToSelection() {

        // With unique positions, only the item whose index equals the shared field gets the
        // highlighted background and white text. Every other item falls through to the off-white
        // style.
        if (LanguageSelectAcivity.selectedPosition == mPosition) {
            text.setBackground(StatusUtil.getRoundCornerBackground("E33A45"));
            text.setTextColor(Color.parseColor("#ffffff"));
            return;
        }

        text.setBackground(StatusUtil.getRoundCornerBackground(R.color.off_white));
        text.setTextColor(Color.parseColor("#333333"));
    }

    public void setdata() {

        text.setText("" + language.first);
        setViewAccordingToSelection();
    }
}
