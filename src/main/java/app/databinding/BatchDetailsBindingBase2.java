/*
 * Declares the included storage section, the row container and the batch number text as final
 * views for a batch row built on databinding.BatchDetailsBinding, plus four bindable variables for
 * a subclass to fill in. The constructor stores the three views and sets none of the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import databinding.BatchDetailsBinding;
/**
 * Abstract data binding for the views and variables that BatchDetailsBinding4 binds; a batch row
 * (databinding.BatchDetailsBinding) as the batch selection list declares it.
 */
public abstract class BatchDetailsBindingBase2 extends BatchDetailsBinding {
    @NonNull
    public final BatchStorageIncludeBinding view2;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView batchNumberText;

    @Bindable
    protected BatchDetails mBatchDetails;

    /**
     * Boxed Boolean, like the two flags after it, so each can also be null, which is not the same
     * as false.
     */
    @Bindable
    protected Boolean mIsActive;

    @Bindable
    protected Boolean mIsHighlighted;

    @Bindable
    protected Boolean mIsReadOnly;

    protected BatchDetailsBindingBase2(Object bindingComponent, View root, BatchStorageIncludeBinding view2, LinearLayout rootLayout, RobotoMediumTextView batchNumberText) {
        super(bindingComponent, root, 0);
        this.view2 = view2;
        this.rootLayout = rootLayout;
        this.batchNumberText = batchNumberText;
    }

}
