/*
 * Holds a row of two regular-weight text views under a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView firstText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RobotoRegularTextView secondText;

    /**
     * Both texts share one type, so the first argument becomes firstText and the second secondText
     * purely by position. Swapping them at a call site still compiles.
     */
    public TextRowBinding(@NonNull LinearLayout linearLayout, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull RobotoRegularTextView robotoRegularTextView2) {
        this.root = linearLayout;
        this.firstText = robotoRegularTextView;
        this.secondText = robotoRegularTextView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
