/*
 * Overrides setText, so text given in code and text set from layout XML both pass through the
 * marking step. Empty text, or text that already ends with an asterisk, is shown unchanged. Any
 * other text gets a red " *" appended.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A Roboto Regular label for a mandatory field: whatever text it is given is shown followed by a
 * red asterisk.
 */
public class MandatoryRegularTextView extends RobotoRegularTextView {

    private static final String MARK = " *";

    public MandatoryRegularTextView(Context context) {
        super(context);
    }

    public MandatoryRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MandatoryRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The asterisk check stops marks from stacking when the shown text is set again: "Name"
        // becomes "Name *", and setting "Name *" leaves it as it is.
        if (TextUtils.isEmpty(text) || text.toString().endsWith("*")) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder marked = new SpannableStringBuilder(text);
        // Start is the length before appending, so for "Name" the red span covers only indices 4
        // to 6.
        int start = marked.length();
        marked.append(MARK);
        marked.setSpan(new ForegroundColorSpan(Color.RED), start, marked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The SPANNABLE buffer type keeps the color span.
        super.setText(marked, BufferType.SPANNABLE);
    }
}
