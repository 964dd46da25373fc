/*
 * An autocomplete field whose three constructors each call init after super, so the regular
 * typeface from FontUtil is set once the layout attributes are read and overrides any font they
 * named.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link AppCompatAutoCompleteTextView} drawn in Roboto Regular.
 */
public class RobotoRegularAutocompleteTextView extends AppCompatAutoCompleteTextView {

    public RobotoRegularAutocompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public RobotoRegularAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoRegularAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // isInEditMode is true inside the IDE layout editor; the font lookup is skipped there and
        // the default typeface shows.
        if (!isInEditMode()) {
            setTypeface(FontUtil.getRegularTypeface(context));
        }
    }
}
