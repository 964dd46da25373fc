package com.zoho.finance.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} that pads itself by the window insets: the side system bars and, at the bottom, the navigation bar or keyboard, so the last rows scroll clear of them.
 */
public class InsetAwareRecyclerView extends RecyclerView {

    public InsetAwareRecyclerView(Context context) {
        super(context);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetPadding.install(this, false, true);
    }

    public InsetAwareRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetPadding.install(this, false, true);
    }
}
