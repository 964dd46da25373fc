/*
 * Builds an info note row entirely in code: an icon on the left and, beside it, a vertical column
 * holding the note text above a link that starts hidden. Every constructor runs init, which
 * creates these children, so the setters below can always rely on contentView and learnMoreView
 * existing. setContent fills only the text. setNote also attaches the link's click listener and
 * shows the link. setLearnMoreVisible toggles the link afterwards.
 */
package com.zoho.invoice.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.util.InfoNoteClickListener;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * An info note: an info icon beside a note text and a "Learn more" link that opens a help page.
 */
public class CustomInfoNote extends LinearLayout {

    private RobotoRegularTextView contentView;
    private RobotoMediumTextView learnMoreView;

    public CustomInfoNote(Context context) {
        super(context);
        init(context);
    }

    public CustomInfoNote(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomInfoNote(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // 12dp is converted to pixels and truncated, e.g. density 2.75 gives 33px; the same value
        // pads all four sides and sets the icon's end margin.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_zf_core_info);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // TOP keeps the icon level with the first line when the note wraps onto several lines.
        iconParams.gravity = Gravity.TOP;
        iconParams.setMarginEnd(padding);
        addView(icon, iconParams);

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        contentView = new RobotoRegularTextView(context);
        textColumn.addView(contentView);
        learnMoreView = new RobotoMediumTextView(context);
        learnMoreView.setText(R.string.zb_learn_more);
        // GONE takes no space, so the row holds only the text until the link is shown.
        learnMoreView.setVisibility(GONE);
        textColumn.addView(learnMoreView);
        // Width 0 with weight 1 gives the text column all the width left after the icon, so long
        // text wraps inside the row.
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the note text only. */
    public void setContent(String content) {
        // The link's visibility and listener are left as an earlier setNote set them.
        contentView.setText(content);
    }

    /** Shows the note text with a "Learn more" link to the help page helpUrl, logged under viewId. */
    public void setNote(String content, String viewId, String helpUrl) {
        contentView.setText(content);
        // Each call replaces the link's previous listener.
        learnMoreView.setOnClickListener(new InfoNoteClickListener(this, helpUrl, 1, viewId));
        learnMoreView.setVisibility(VISIBLE);
    }

    /**
     * Making the link visible before any setNote call leaves it without a click listener.
     */
    public void setLearnMoreVisible(boolean visible) {
        learnMoreView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setInfoBackground(Drawable background) {
        setBackground(background);
    }
}
