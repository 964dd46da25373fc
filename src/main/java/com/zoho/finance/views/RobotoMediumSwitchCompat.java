/*
 * Each constructor calls the matching superclass constructor and then init, so the switch's label
 * gets the medium typeface however the view is created.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link SwitchCompat} drawn in Roboto Medium.
 */
public class RobotoMediumSwitchCompat extends SwitchCompat {

    public RobotoMediumSwitchCompat(Context context) {
        super(context);
        init(context);
    }

    public RobotoMediumSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoMediumSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor preview the font is skipped and the default typeface is shown.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getMediumTypeface(context));
        }
    }
}
