package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.erp.retail.R;
import kotlin.jvm.functions.Function0;

/**
 * A {@link TextInputLayout} that acts as a spinner: its read-only field shows the selected value,
 * a tap on it opens the list (onSpinnerClick) and the end icon clears the value (onClearClick).
 * While disabled, a tap on the layout goes to onDisabledClick instead.
 */
public class CustomSpinnerInputLayout extends TextInputLayout {

    private TextInputEditText valueView;
    private Function0<?> onSpinnerClick;
    private Function0<?> onClearClick;
    private Function0<?> onDisabledClick;
    private boolean disabled;

    public CustomSpinnerInputLayout(Context context) {
        super(context);
        init();
    }

    public CustomSpinnerInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSpinnerInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valueView = new TextInputEditText(getContext());
        valueView.setInputType(InputType.TYPE_NULL);
        valueView.setFocusable(false);
        valueView.setCursorVisible(false);
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_single_line, 0);
        valueView.setOnClickListener(v -> {
            if (onSpinnerClick != null) {
                onSpinnerClick.invoke();
            }
        });
        addView(valueView);
        setEndIconMode(END_ICON_CUSTOM);
        setEndIconDrawable(R.drawable.ic_close);
        setEndIconVisible(false);
        setEndIconOnClickListener(v -> {
            if (onClearClick != null) {
                onClearClick.invoke();
            }
        });
        // The disabled field passes its taps on to the layout.
        setOnClickListener(v -> {
            if (disabled) {
                if (onDisabledClick != null) {
                    onDisabledClick.invoke();
                }
            } else if (onSpinnerClick != null) {
                onSpinnerClick.invoke();
            }
        });
    }

    /** Shows the selected value; the clear icon is offered only while there is one. */
    public void setText(String text) {
        valueView.setText(text);
        setEndIconVisible(!disabled && !TextUtils.isEmpty(text));
    }

    /** A disabled spinner neither opens nor clears; taps on it go to onDisabledClick. */
    public void setViewEnabled(boolean enabled) {
        disabled = !enabled;
        valueView.setEnabled(enabled);
        valueView.setClickable(enabled);
        valueView.setLongClickable(enabled);
        setEndIconVisible(enabled && !TextUtils.isEmpty(valueView.getText()));
    }

    public boolean isDisabled() {
        return disabled;
    }

    public Function0<?> getOnSpinnerClick() {
        return onSpinnerClick;
    }

    public void setOnSpinnerClick(Function0<?> onSpinnerClick) {
        this.onSpinnerClick = onSpinnerClick;
    }

    public Function0<?> getOnClearClick() {
        return onClearClick;
    }

    public void setOnClearClick(Function0<?> onClearClick) {
        this.onClearClick = onClearClick;
    }

    public Function0<?> getOnDisabledClick() {
        return onDisabledClick;
    }

    public void setOnDisabledClick(Function0<?> onDisabledClick) {
        this.onDisabledClick = onDisabledClick;
    }
}
