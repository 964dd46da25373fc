/*
 * Binds the plan_details layout: a LinearLayout root holding a row with monthly and yearly labels
 * around a SwitchCompat, plan title, price, limits and features texts, a subscribe MaterialButton
 * and a know_more text. The constructor is private, so code outside the class gets an instance
 * through bind. Both inflate overloads inflate the layout detached, add it to the parent when
 * asked, and delegate to bind. bind checks the ten children in a fixed order and stops at the
 * first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/plan_details.xml.
 */
public final class PlanDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Container found by id switch_layout; its children are resolved from the root as well, not
     * from this view.
     */
    @NonNull
    public final LinearLayout switchLayout;
    @NonNull
    public final TextView monthlyLabel;
    /**
     * Toggle found by id switch_button; nothing here links its checked state to monthlyLabel or
     * yearlyLabel, so callers must keep them consistent.
     */
    @NonNull
    public final SwitchCompat switchButton;
    @NonNull
    public final TextView yearlyLabel;
    @NonNull
    public final TextView planTitle;
    @NonNull
    public final TextView planPrice;
    @NonNull
    public final TextView planLimits;
    @NonNull
    public final TextView planFeatures;
    @NonNull
    public final MaterialButton subscribeButton;
    @NonNull
    public final TextView knowMore;

    /**
     * Private: instances come from bind, which has made sure every argument is non-null before
     * calling here.
     */
    private PlanDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout switchLayout,
            @NonNull TextView monthlyLabel, @NonNull SwitchCompat switchButton, @NonNull TextView yearlyLabel,
            @NonNull TextView planTitle, @NonNull TextView planPrice, @NonNull TextView planLimits,
            @NonNull TextView planFeatures, @NonNull MaterialButton subscribeButton, @NonNull TextView knowMore) {
        this.rootView = rootView;
        this.switchLayout = switchLayout;
        this.monthlyLabel = monthlyLabel;
        this.switchButton = switchButton;
        this.yearlyLabel = yearlyLabel;
        this.planTitle = planTitle;
        this.planPrice = planPrice;
        this.planLimits = planLimits;
        this.planFeatures = planFeatures;
        this.subscribeButton = subscribeButton;
        this.knowMore = knowMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so the value returned is the layout root and
        // not the parent.
        View root = inflater.inflate(R.layout.plan_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PlanDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the missing view; e.g. if
        // plan_price is absent, the lookups from switch_layout through plan_title have succeeded
        // and the message names plan_price.
        missingId: {
            id = R.id.switch_layout;
            LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) break missingId;
            id = R.id.monthly_label;
            TextView monthlyLabel = ViewBindings.findChildViewById(rootView, id);
            if (monthlyLabel == null) break missingId;
            id = R.id.switch_button;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) break missingId;
            id = R.id.yearly_label;
            TextView yearlyLabel = ViewBindings.findChildViewById(rootView, id);
            if (yearlyLabel == null) break missingId;
            id = R.id.plan_title;
            TextView planTitle = ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) break missingId;
            id = R.id.plan_price;
            TextView planPrice = ViewBindings.findChildViewById(rootView, id);
            if (planPrice == null) break missingId;
            id = R.id.plan_limits;
            TextView planLimits = ViewBindings.findChildViewById(rootView, id);
            if (planLimits == null) break missingId;
            id = R.id.plan_features;
            TextView planFeatures = ViewBindings.findChildViewById(rootView, id);
            if (planFeatures == null) break missingId;
            id = R.id.subscribe_button;
            MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) break missingId;
            id = R.id.know_more;
            TextView knowMore = ViewBindings.findChildViewById(rootView, id);
            if (knowMore == null) break missingId;
            // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new PlanDetailsBinding((LinearLayout) rootView, switchLayout, monthlyLabel, switchButton,
                    yearlyLabel, planTitle, planPrice, planLimits, planFeatures, subscribeButton, knowMore);
        }
        // getResourceName turns the numeric id into a package:type/name string for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
