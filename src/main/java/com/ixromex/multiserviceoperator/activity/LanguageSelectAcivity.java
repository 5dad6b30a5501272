/*
 * Pairs language_names and language_codes by index, one list row per pair, and preselects the row
 * whose code equals the session's locale. The apply button reads the static selectedPosition only
 * when pressed, so whatever value it holds at that moment decides the language.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.util.Pair;
import android.widget.Button;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.holders.language.HolderLanguageItem;
import com.ixromex.multiserviceoperator.managers.LocaleManager;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.Arrays;

/**
 * Lists the languages, one HolderLanguageItem each, starting at the session's locale. The button
 * applies the selected row's language through LocaleManager.
 */
public class LanguageSelectAcivity extends BaseActivity
{
    public static int selectedPosition = 0 ;
    public PlaceHolderView placeHolderView ;
    public Button applyButton ;
    public LocaleManager localeManager ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        placeHolderView = (PlaceHolderView) findViewById(R.id.language_list);
        applyButton = (Button) findViewById(R.id.apply_button);
        localeManager = new LocaleManager(this);

        String[] names = getResources().getStringArray(R.array.language_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        // indexOf gives -1 for a locale missing from the codes, and Math.max turns that into row
        // 0; with codes {"en","fr"}, "fr" gives 1 and "de" gives 0.
        selectedPosition = Math.max(0, Arrays.asList(codes).indexOf(getSessionmanager().getLocale()));
        // Runs over names, so codes must be at least as long.
        for (int i = 0 ; i < names.length ; i++)
        {
            placeHolderView.addView(new HolderLanguageItem(new Pair<>(names[i], codes[i]), placeHolderView, localeManager));
        }
        applyButton.setOnClickListener(v -> {
            localeManager.setNewLocale(codes[selectedPosition]);
            finish();
        });
    }
}
