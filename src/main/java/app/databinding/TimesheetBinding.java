/*
 * Declares a timesheet summary's hours and total label and value views, its details layout and a
 * bindable Timesheet, for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.timeTracking.Timesheet;

public abstract class TimesheetBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView hoursLabel;

    @NonNull
    public final RobotoMediumTextView hoursValue;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoRegularTextView totalLabel;

    @NonNull
    public final RobotoRegularTextView totalValue;

    @Bindable
    public Timesheet timesheet;

    /**
     * Parameter names differ from the fields they fill: tvH fills hoursLabel, tvHgr hoursValue,
     * tvTotal totalLabel, tvTpg totalValue and laySCaret detailsLayout.
     */
    public TimesheetBinding(DataBindingComponent bindingComponent, View root,
                            RobotoMediumTextView tvH, RobotoMediumTextView tvHgr,
                            RobotoRegularTextView tvTotal, RobotoRegularTextView tvTpg,
                            LinearLayout laySCaret) {
        // Zero local observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.hoursLabel = tvH;
        this.totalLabel = tvTotal;
        this.hoursValue = tvHgr;
        this.totalValue = tvTpg;
        this.detailsLayout = laySCaret;
    }

}
