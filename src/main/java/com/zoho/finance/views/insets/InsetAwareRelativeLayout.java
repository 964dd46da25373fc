package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} that pads itself by the window insets: the side system bars and, at the bottom, the navigation bar or keyboard.
 */
public class InsetAwareRelativeLayout extends RelativeLayout {

    public InsetAwareRelativeLayout(Context context) {
        super(context);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, true);
    }
}
