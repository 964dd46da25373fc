package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/unbilled_items_layout.xml: the dialog header at the top
 * (title_layout) above the unbilled items container.
 */
public final class UnbilledItemsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DialogHeaderBinding footerBar;

    public UnbilledItemsLayoutBinding(@NonNull LinearLayout root, @NonNull DialogHeaderBinding footerBar) {
        this.root = root;
        this.footerBar = footerBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
