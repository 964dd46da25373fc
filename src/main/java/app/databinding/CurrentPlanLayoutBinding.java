/*
 * Binds the current plan layout. bind looks up seven TextViews by id in a fixed order, stops at
 * the first missing one, and passes the array entries to the private constructor by position. The
 * root itself becomes currentPlanLayout and is what getRoot returns. The class offers only bind,
 * so callers supply an already inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/current_plan_layout.xml: the paid plan's details on the
 * subscription screen.
 */
public final class CurrentPlanLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout currentPlanLayout;
    @NonNull
    public final TextView organizationName;
    @NonNull
    public final TextView organizationId;
    @NonNull
    public final TextView currentPlanName;
    @NonNull
    public final TextView nextBillingDate;
    @NonNull
    public final TextView billingCycle;
    @NonNull
    public final TextView manageSubscription;
    @NonNull
    public final TextView contactSupport;

    private CurrentPlanLayoutBinding(@NonNull LinearLayout currentPlanLayout, @NonNull TextView organizationName,
            @NonNull TextView organizationId, @NonNull TextView currentPlanName, @NonNull TextView nextBillingDate,
            @NonNull TextView billingCycle, @NonNull TextView manageSubscription, @NonNull TextView contactSupport) {
        this.currentPlanLayout = currentPlanLayout;
        this.organizationName = organizationName;
        this.organizationId = organizationId;
        this.currentPlanName = currentPlanName;
        this.nextBillingDate = nextBillingDate;
        this.billingCycle = billingCycle;
        this.manageSubscription = manageSubscription;
        this.contactSupport = contactSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return currentPlanLayout;
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CurrentPlanLayoutBinding bind(@NonNull View rootView) {
        // The id order must match the constructor's parameter order, because views are passed by
        // index: views[0] becomes organizationName and views[6] becomes contactSupport. Adding a
        // view means extending both this array and the constructor call.
        int[] ids = {R.id.organization_name, R.id.organization_id, R.id.current_plan_name, R.id.next_billing_date,
                R.id.billing_cycle, R.id.manage_subscription, R.id.contact_support};
        // Sized from ids so the loop and the array always agree in length.
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches beneath rootView for the id; a null result ends binding on the next line.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first null. For example, if next_billing_date is missing,
                // i is 3, the message carries that resource name, and the later ids are never
                // looked up.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only after all seven lookups succeed; the cast requires the root to be a
        // LinearLayout.
        return new CurrentPlanLayoutBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4],
                views[5], views[6]);
    }
}
