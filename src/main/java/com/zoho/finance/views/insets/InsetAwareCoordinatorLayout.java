package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A {@link CoordinatorLayout} that pads itself by the window insets: the side system bars and, at the bottom, the navigation bar or keyboard.
 */
public class InsetAwareCoordinatorLayout extends CoordinatorLayout {

    public InsetAwareCoordinatorLayout(Context context) {
        super(context);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, true);
    }
}
