/*
 * Binds the cash payment screen under a LinearLayout root: a tab layout, an included toolbar
 * wrapped as ToolbarBinding3, and a ViewPager2. inflate creates the layout and passes it to bind,
 * which finds the three children in order and throws for the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ToolbarBinding3;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

/**
 * View binding for res/layout/retail_cash_payment.xml.
 */
public final class RetailCashPaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InsetAwareTabLayout tabLayout;

    /**
     * A binding for the included toolbar layout, not the toolbar view itself.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public RetailCashPaymentBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareTabLayout tabLayout, @NonNull ToolbarBinding3 toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCashPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; addView below attaches
        // it and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.retail_cash_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCashPaymentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a break leaves the missing view's id here.
        int id;
        missingId: {
            id = R.id.tab_layout;
            InsetAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Kept as a plain View until it is found, then wrapped by ToolbarBinding3.bind on the
            // next line.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding3 toolbar = ToolbarBinding3.bind(toolbarView);
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new RetailCashPaymentBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
        }
        // For example, if tab_layout is found but the toolbar is not, id holds R.id.toolbar and
        // view_pager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
