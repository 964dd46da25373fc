/*
 * An autocomplete field in the regular typeface whose lookups are gated by the public
 * isSearchEnabled flag and decorated by optional views the caller attaches. enoughToFilter decides
 * whether the text starts a lookup. performFiltering clears the input layout's error and shows the
 * loading indicator before the adapter's filter runs. onFilterComplete hides the indicator and
 * shows the add view for an empty result. onFocusChanged starts a lookup on the empty field once
 * the caller has turned on empty-text filtering and marked the field focused-while-empty.
 */
package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.core.util.FontUtil;

/**
 * The app's autocomplete field (Roboto Regular). Typing runs the adapter's filter (the lookup)
 * while searching is enabled; a progress bar shows while a lookup runs, and an "add" view shows
 * when a lookup found nothing. With empty-text filtering on, focusing the empty field lists
 * every suggestion.
 */
public class ZFAutocompleteTextview extends AppCompatAutoCompleteTextView {

    /** Whether typed text starts a lookup; turned off while a chosen value is shown. */
    public boolean isSearchEnabled = true;

    /** Whether the field has focus while it holds no chosen value, so suggestions may show. */
    public boolean isFocusedWhileEmpty = false;

    /**
     * Off by default and turned on only through setEmptyTextFiltering; while it is off, an empty
     * field follows the normal threshold rule.
     */
    private boolean emptyTextFiltering = false;
    /**
     * The three attached views start null and every use checks for null, so each one is optional.
     */
    private ProgressBar loadingIndicator;
    private TextInputLayout textInputLayout;
    private View addOptionView;

    public ZFAutocompleteTextview(Context context) {
        super(context);
        init(context);
    }

    public ZFAutocompleteTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZFAutocompleteTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(FontUtil.getRegularTypeface(context));
        }
    }

    // Other names callers use for isSearchEnabled.

    public boolean getShouldFireQuery() {
        return isSearchEnabled;
    }

    /**
     * Every setter alias writes the same public field, so whichever was called last decides.
     */
    public void setShouldFireQuery(boolean enabled) {
        isSearchEnabled = enabled;
    }

    public boolean isFilteringEnabled() {
        return isSearchEnabled;
    }

    public void setFilteringEnabled(boolean enabled) {
        isSearchEnabled = enabled;
    }

    public boolean getAutocompleteEnabled() {
        return isSearchEnabled;
    }

    public void setAutocompleteEnabled(boolean enabled) {
        isSearchEnabled = enabled;
    }

    public boolean getAutoSearchEnabled() {
        return isSearchEnabled;
    }

    public void setAutoSearchEnabled(boolean enabled) {
        isSearchEnabled = enabled;
    }

    // Other names callers use for isFocusedWhileEmpty.

    public boolean isFocussed() {
        return isFocusedWhileEmpty;
    }

    public void setFocussed(boolean focussed) {
        isFocusedWhileEmpty = focussed;
    }

    public boolean getShowSuggestions() {
        return isFocusedWhileEmpty;
    }

    public void setShowSuggestions(boolean show) {
        isFocusedWhileEmpty = show;
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    public void setTextInputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void setAddOptionView(View addOptionView) {
        this.addOptionView = addOptionView;
    }

    public void setEmptyTextFiltering(boolean emptyTextFiltering) {
        this.emptyTextFiltering = emptyTextFiltering;
    }

    @Override
    public boolean enoughToFilter() {
        // With search off or no adapter set, nothing is filtered, whatever the text length.
        if (!isSearchEnabled || getAdapter() == null) {
            return false;
        }
        // Lets an empty field pass, even though the length check in super would fail.
        if (emptyTextFiltering && isFocusedWhileEmpty && TextUtils.isEmpty(getText())) {
            return true;
        }
        // Otherwise the usual threshold rule applies: with the default threshold of 2, "a" does
        // not start a lookup and "ab" does.
        return super.enoughToFilter();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Returning before super means no filter runs and no onFilterComplete follows, so the
        // indicator is not shown and the add view keeps its last visibility.
        if (!isSearchEnabled) {
            return;
        }
        // Any earlier error on the field is cleared as soon as a new lookup starts.
        if (textInputLayout != null) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        super.performFiltering(text, keyCode);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        if (addOptionView != null) {
            // Shown only for typed text with no match: "xyz" with count 0 shows it, while an empty
            // field with 0 results, or any count above 0, hides it.
            addOptionView.setVisibility(count == 0 && !TextUtils.isEmpty(getText()) ? View.VISIBLE : View.GONE);
        }
        // Super runs last, after the views above have been updated for this result.
        super.onFilterComplete(count);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Super runs first so the focus state is current. The lookup runs only on gaining focus,
        // with both flags set, enoughToFilter passing and the window visible, and passes keyCode 0
        // since no key caused it.
        if (focused && isFocusedWhileEmpty && emptyTextFiltering && enoughToFilter() && getWindowVisibility() == View.VISIBLE) {
            performFiltering(getText(), 0);
        }
    }
}
