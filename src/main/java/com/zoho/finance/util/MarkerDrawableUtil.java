package com.zoho.finance.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zoho.erp.retail.R;

/**
 * Gives each call its own tinted marker, so different colours can coexist.
 */
public final class MarkerDrawableUtil {

    // Method to get the tinted marker drawable
    public static Drawable getTintedMarkerDrawable(Context context, int colorResId) {
        // Load the original marker drawable
        Drawable markerDrawable = context.getResources().getDrawable(R.drawable.ic_marker_active, context.getTheme()).mutate(); // mutate to avoid affecting other instances

        // Apply the tint based on the color passed
        markerDrawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);

        // SRC_IN keeps the icon's alpha shape and replaces every visible pixel with the given
        // colour.
        return markerDrawable;
    }
}
