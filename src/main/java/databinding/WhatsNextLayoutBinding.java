/*
 * Holds the card layout's five views as public final fields so callers can fill them directly. The
 * layout declares no variables, so the Impl subclass has nothing to bind and only keeps the
 * pending-binding bookkeeping.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/whats_next_layout.xml: the card suggesting the next step, with its
 * title, description and action button.
 */
public abstract class WhatsNextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView actionButton;

    @NonNull
    public final RobotoRegularTextView description;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView title;

    @NonNull
    public final LinearLayout titleLayout;

    protected WhatsNextLayoutBinding(DataBindingComponent bindingComponent, View root,
            RobotoMediumTextView actionButton, RobotoRegularTextView description, LinearLayout rootLayout,
            RobotoMediumTextView title, LinearLayout titleLayout) {
        // 0 observed fields: nothing in this layout is watched for changes, consistent with the
        // Impl subclass's onFieldChange returning false.
        super((Object) bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.description = description;
        this.rootLayout = rootLayout;
        this.title = title;
        this.titleLayout = titleLayout;
    }
}
