package com.zoho.finance.core.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds the Roboto typefaces once loaded, so text views and the Compose typography share them.
 * A face is read from the app's assets ("fonts/Roboto-*.ttf") when the file is there, else the
 * platform's own Roboto family is used.
 */
public final class FontUtil {

    public static Typeface lightTypeface;
    public static Typeface regularTypeface;
    public static Typeface mediumTypeface;
    public static Typeface boldTypeface;
    public static Typeface slabRegularTypeface;

    private FontUtil() {
    }

    public static Typeface getLightTypeface(Context context) {
        if (lightTypeface == null) {
            lightTypeface = load(context, "fonts/Roboto-Light.ttf", Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
        return lightTypeface;
    }

    public static Typeface getRegularTypeface(Context context) {
        if (regularTypeface == null) {
            regularTypeface = load(context, "fonts/Roboto-Regular.ttf", Typeface.create("sans-serif", Typeface.NORMAL));
        }
        return regularTypeface;
    }

    public static Typeface getMediumTypeface(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = load(context, "fonts/Roboto-Medium.ttf", Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
        return mediumTypeface;
    }

    public static Typeface getBoldTypeface(Context context) {
        if (boldTypeface == null) {
            boldTypeface = load(context, "fonts/Roboto-Bold.ttf", Typeface.create("sans-serif", Typeface.BOLD));
        }
        return boldTypeface;
    }

    public static Typeface getSlabRegularTypeface(Context context) {
        if (slabRegularTypeface == null) {
            slabRegularTypeface = load(context, "fonts/RobotoSlab-Regular.ttf", Typeface.create("serif", Typeface.NORMAL));
        }
        return slabRegularTypeface;
    }

    private static Typeface load(Context context, String assetPath, Typeface fallback) {
        if (context != null) {
            try {
                return Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException ignored) {
                // No such font in the assets: the platform face below is used.
            }
        }
        return fallback;
    }
}
