package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that pads itself by the window insets: the side system bars and, at the bottom, the navigation bar or keyboard, so the end of the content scrolls clear of them.
 */
public class InsetAwareScrollView extends ScrollView {

    public InsetAwareScrollView(Context context) {
        super(context);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, true);
    }
}
