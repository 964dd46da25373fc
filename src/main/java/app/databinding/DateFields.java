/*
 * Groups an already-built LinearLayout root with two child bindings: a PaymentDetails2 for the
 * content and a TitleLayoutBinding for the title. There is no inflate or bind here, so the caller
 * builds both child bindings first and passes them in.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The associate-IRN sheet: its title bar over the IRN form. */
public final class DateFields implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PaymentDetails2 contentBinding;

    @NonNull
    public final TitleLayoutBinding titleBinding;

    public DateFields(@NonNull LinearLayout rootView, @NonNull PaymentDetails2 contentBinding,
            @NonNull TitleLayoutBinding titleBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.titleBinding = titleBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
