package com.ixromex.multiserviceoperator.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ixromex.multiserviceoperator.common.MainApplication;

public class StatusUtil
{
    /** A rounded background in the colour given as hex digits without '#', such as "E33A45". */
    public static GradientDrawable getRoundCornerBackground(String hexColor)
    {
        return getRoundCornerDrawable(Color.parseColor("#" + hexColor));
    }

    /** A rounded background in the colour resource. */
    public static GradientDrawable getRoundCornerBackground(int colorRes)
    {
        return getRoundCornerDrawable(MainApplication.getInstance().getColor(colorRes));
    }

    private static GradientDrawable getRoundCornerDrawable(int color)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(24);
        return drawable;
    }
}
