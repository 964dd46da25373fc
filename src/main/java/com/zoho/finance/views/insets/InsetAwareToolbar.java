package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.Toolbar;

/**
 * A {@link Toolbar} that pads itself by the window insets: the side system bars and the status bar at the top.
 */
public class InsetAwareToolbar extends Toolbar {

    public InsetAwareToolbar(Context context) {
        super(context);
        InsetPadding.install(this, true, false);
    }

    public InsetAwareToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, true, false);
    }

    public InsetAwareToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, true, false);
    }
}
