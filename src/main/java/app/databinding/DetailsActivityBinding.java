package app.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/details_activity.xml, as DetailsActivity binds it by hand: the demo-mode footer
 * and the container its details fragment goes into (DetailsBinding is the details screen's own layout).
 */
public final class DetailsActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SignupBinding demoFooter;

    public DetailsActivityBinding(@NonNull LinearLayout rootView, @NonNull SignupBinding demoFooter) {
        this.rootView = rootView;
        this.demoFooter = demoFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
