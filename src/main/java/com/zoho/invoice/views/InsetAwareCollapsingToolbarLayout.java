/*
 * Pads the collapsing toolbar layout by the system bar and display cutout insets on its left, top
 * and right, added to the padding it had when built. Each constructor installs the same listener.
 */
package com.zoho.invoice.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A {@link CollapsingToolbarLayout} that pads itself by the window insets: the side system bars and the status bar at the top.
 */
public class InsetAwareCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public InsetAwareCollapsingToolbarLayout(Context context) {
        super(context);
        installInsetPadding();
    }

    public InsetAwareCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        installInsetPadding();
    }

    public InsetAwareCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installInsetPadding();
    }

    private void installInsetPadding() {
        // The padding is read once, after super has applied the XML attributes, so each insets
        // pass adds to these values and repeated passes do not accumulate.
        final int start = getPaddingLeft();
        final int top = getPaddingTop();
        final int end = getPaddingRight();
        final int bottom = getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Bottom keeps its initial value, so bottom insets are ignored; e.g. an initial top of
            // 8px with a 63px status bar gives 71px.
            v.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom);
            // Returning the insets unconsumed lets child views still receive them.
            return windowInsets;
        });
    }
}
