/*
 * A button that takes the regular typeface from FontUtil in init, which each constructor calls as
 * its last step.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatButton} drawn in Roboto Regular.
 */
public class RobotoRegularButton extends AppCompatButton {

    public RobotoRegularButton(Context context) {
        super(context);
        init(context);
    }

    public RobotoRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoRegularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Skipped in the layout editor's preview; at run time the typeface set here wins over any
        // font given in XML, because super has already applied that one.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getRegularTypeface(context));
        }
    }
}
