package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for a summary of subtotal, tax and total under a LinearLayout root.
 */
public final class SummaryBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;
    @NonNull

    public final RobotoRegularTextView subtotalText;
    @NonNull

    public final RobotoRegularTextView taxText;
    @NonNull

    public final RobotoRegularTextView totalText;

    /**
     * All three texts share one type, so argument order alone decides which line shows which
     * figure.
     */
    public SummaryBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView subtotalText, @NonNull RobotoRegularTextView taxText, @NonNull RobotoRegularTextView totalText) {
        this.rootLayout = rootView;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
