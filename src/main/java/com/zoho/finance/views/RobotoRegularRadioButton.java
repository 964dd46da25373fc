/*
 * A radio button that sets the regular typeface from FontUtil in init, the last step of each
 * constructor, so it replaces any font the layout attributes set.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatRadioButton} drawn in Roboto Regular.
 */
public class RobotoRegularRadioButton extends AppCompatRadioButton {

    public RobotoRegularRadioButton(Context context) {
        super(context);
        init(context);
    }

    public RobotoRegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoRegularRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor isInEditMode is true, and the preview keeps its default typeface.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getRegularTypeface(context));
        }
    }
}
