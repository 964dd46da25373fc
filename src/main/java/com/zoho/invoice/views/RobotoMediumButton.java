/*
 * Makes each button draw in the medium typeface from FontUtil. All three constructors call init
 * after the superclass has read its attributes, so this typeface replaces any set by the XML
 * style.
 */
package com.zoho.invoice.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatButton} drawn in Roboto Medium.
 */
public class RobotoMediumButton extends AppCompatButton {

    public RobotoMediumButton(Context context) {
        super(context);
        init(context);
    }

    public RobotoMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor's preview the font lookup is skipped and the default typeface
        // stays.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getMediumTypeface(context));
        }
    }
}
