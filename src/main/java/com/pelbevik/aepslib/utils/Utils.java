/*
 * Holds the colour resource ids the library's screens use. They are static fields that default to
 * the library's own colours and can be reassigned at run time.
 */
package com.pelbevik.aepslib.utils;

import com.pelbevik.aepslib.R;

/**
 * The library's colours, as colour resource ids; AepsActivity overrides them from its caller's extras.
 */
public class Utils {
    public static int PRIMARY_COLOR = R.color.colorPrimary;
    public static int ACCENT_COLOR = R.color.colorAccent;
    public static int PRIMARY_DARK_COLOR = R.color.colorPrimaryDark;
}
