/*
 * All three constructors call the matching superclass constructor and then init, so the view gets
 * the light typeface however it is created.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatTextView} drawn in Roboto Light.
 */
public class RobotoLightTextView extends AppCompatTextView {

    public RobotoLightTextView(Context context) {
        super(context);
        init(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor preview the font lookup is skipped and the default typeface is
        // drawn.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getLightTypeface(context));
        }
    }
}
