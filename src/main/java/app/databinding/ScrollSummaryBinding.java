/*
 * Holds a ScrollView root and three text views for a label, a value and a total, and returns the
 * ScrollView from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ScrollSummaryBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final RobotoRegularTextView valueText;

    @NonNull
    public final ScrollView rootScrollView;

    /**
     * Text views are stored by parameter position and all three share a type, so a swapped
     * argument compiles but shows text in the wrong place.
     */
    public ScrollSummaryBinding(@NonNull ScrollView rootView,
                                 @NonNull RobotoRegularTextView labelText,
                                 @NonNull RobotoRegularTextView valueText,
                                 @NonNull RobotoRegularTextView totalText) {
        this.rootScrollView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }

}
