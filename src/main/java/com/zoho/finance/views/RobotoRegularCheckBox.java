/*
 * A check box set to the regular typeface from FontUtil; every constructor ends in init, so the
 * font is applied whether the view is inflated or built in code.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatCheckBox} drawn in Roboto Regular.
 */
public class RobotoRegularCheckBox extends AppCompatCheckBox {

    public RobotoRegularCheckBox(Context context) {
        super(context);
        init(context);
    }

    public RobotoRegularCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoRegularCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Edit mode (the IDE preview) keeps the default typeface instead of loading this one.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getRegularTypeface(context));
        }
    }
}
