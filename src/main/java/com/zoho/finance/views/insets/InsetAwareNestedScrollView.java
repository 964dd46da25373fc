package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * A {@link NestedScrollView} that pads itself by the window insets: the side system bars and, at the bottom, the navigation bar or keyboard, so the end of the content scrolls clear of them.
 */
public class InsetAwareNestedScrollView extends NestedScrollView {

    public InsetAwareNestedScrollView(Context context) {
        super(context);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, true);
    }
}
