package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some layouts and screens use for {@link MandatoryRegularTextView}; it adds nothing.
 */
public class RobotoRegularMandatoryTextView extends MandatoryRegularTextView {

    public RobotoRegularMandatoryTextView(Context context) {
        super(context);
    }

    public RobotoRegularMandatoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoRegularMandatoryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
