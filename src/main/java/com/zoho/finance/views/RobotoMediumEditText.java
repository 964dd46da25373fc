/*
 * Each constructor calls the matching superclass constructor and then init, so the field gets the
 * medium typeface however it is created.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatEditText} drawn in Roboto Medium.
 */
public class RobotoMediumEditText extends AppCompatEditText {

    public RobotoMediumEditText(Context context) {
        super(context);
        init(context);
    }

    public RobotoMediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoMediumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor preview the medium font is not loaded and the default typeface is
        // used.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getMediumTypeface(context));
        }
    }
}
