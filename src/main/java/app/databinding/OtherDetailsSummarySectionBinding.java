/*
 * Wraps the summary row's root LinearLayout, its only bound view, so it can be used as a nested
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/other_details_summary_section.xml: the tappable row of the
 * other-details summary (its info opens on a tap).
 */
public final class OtherDetailsSummarySectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public OtherDetailsSummarySectionBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OtherDetailsSummarySectionBinding bind(@NonNull View rootView) {
        // The null check is the only validation; a non-null root that isn't a LinearLayout fails
        // at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OtherDetailsSummarySectionBinding((LinearLayout) rootView);
    }
}
