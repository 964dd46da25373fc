package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for an empty state: a RelativeLayout root holding a single message text view.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView messageText;

    public EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView messageText) {
        this.rootLayout = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
