/*
 * A tab layout that each constructor hands to InsetPadding with top and bottom off, so only its
 * left and right padding grow by the system-bar and cutout insets.
 */
package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.tabs.TabLayout;

/**
 * A {@link TabLayout} that pads itself by the window insets: the side system bars.
 */
public class InsetAwareTabLayout extends TabLayout {

    public InsetAwareTabLayout(Context context) {
        super(context);
        // Called after super, so the base padding that InsetPadding records includes any padding
        // set in XML.
        InsetPadding.install(this, false, false);
    }

    public InsetAwareTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, false);
    }

    public InsetAwareTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, false);
    }
}
