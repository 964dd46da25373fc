/*
 * Abstract base that keeps five views of a summary layout: primary, secondary and tertiary texts
 * and two containers. Subclasses supply the binding logic on top of these references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public abstract class SummaryLayoutBinding extends ViewDataBinding {

    /**
     * Each reference is set once in the constructor and never reassigned.
     */
    @NonNull
    public final RobotoMediumTextView getPrimaryText;
    @NonNull
    public final RobotoRegularTextView getSecondaryText;
    @NonNull
    public final LinearLayout getPrimaryContainer;
    @NonNull
    public final RobotoMediumTextView getTertiaryText;
    @NonNull
    public final LinearLayout getSecondaryContainer;

    public SummaryLayoutBinding(DataBindingComponent component, View root, RobotoMediumTextView primaryText, RobotoRegularTextView secondaryText, LinearLayout primaryContainer, RobotoMediumTextView tertiaryText, LinearLayout secondaryContainer) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked, so no local
        // field listeners are created.
        super((Object) component, root, 0);
        this.getPrimaryText = primaryText;
        this.getSecondaryText = secondaryText;
        this.getPrimaryContainer = primaryContainer;
        this.getTertiaryText = tertiaryText;
        this.getSecondaryContainer = secondaryContainer;
    }

}
