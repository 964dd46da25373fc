package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding of a contact's Form W-9 section: its details with download/delete, the warning with
 * the request-by-email link, and the upload row. Built by the contact details binding from the
 * included layout's root.
 */
public final class FormW9Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton deleteFormW9;

    @NonNull
    public final ImageButton downloadFormW9;

    @NonNull
    public final FlexboxLayout formW9DetailsFlexLayout;

    @NonNull
    public final LinearLayout formw9WarningLayout;

    @NonNull
    public final RobotoRegularTextView requestFormW9ViaEmail;

    @NonNull
    public final LinearLayout uploadFormW9Layout;

    public FormW9Binding(@NonNull LinearLayout rootView, @NonNull ImageButton deleteFormW9, @NonNull ImageButton downloadFormW9, @NonNull FlexboxLayout formW9DetailsFlexLayout, @NonNull LinearLayout formw9WarningLayout, @NonNull RobotoRegularTextView requestFormW9ViaEmail, @NonNull LinearLayout uploadFormW9Layout) {
        this.rootView = rootView;
        this.deleteFormW9 = deleteFormW9;
        this.downloadFormW9 = downloadFormW9;
        this.formW9DetailsFlexLayout = formW9DetailsFlexLayout;
        this.formw9WarningLayout = formw9WarningLayout;
        this.requestFormW9ViaEmail = requestFormW9ViaEmail;
        this.uploadFormW9Layout = uploadFormW9Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
