/*
 * Gives typed access to the help_layout screen. This layout has six required direct children:
 * three MaterialCardViews, two LinearLayouts, and a toolbar exposed through its own
 * ListToolbarBinding. bind checks these six in order and throws if one is missing. The constructor
 * then builds five more nested bindings by finding views by id under the root: promotion and
 * contact support, support, help and support, schedule demo, and do more on web. Creating the
 * object therefore runs six bind calls on other binding classes, one in bind and five in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/help_layout.xml.
 */
public final class HelpLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView doMoreOnWebBinding;

    @NonNull
    public final LinearLayout helpAndSupportBinding;

    /**
     * Built by ListToolbarBinding.bind in this class's bind, not stored as a raw view.
     */
    @NonNull
    public final ListToolbarBinding listToolbarBinding;

    @NonNull
    public final LinearLayout promotionBinding;

    @NonNull
    public final MaterialCardView scheduleDemoBinding;

    @NonNull
    public final MaterialCardView supportLayoutBinding;

    /**
     * This field and the four after it are not passed in. The constructor fills them itself, so
     * code that calls the constructor directly also triggers these five lookups.
     */
    @NonNull
    public final HelpLayoutPromotionAndContactSupportLayoutBinding promotionAndContactSupportLayout;

    @NonNull
    public final SupportLayoutBinding supportLayout;

    @NonNull
    public final HelpAndSupportBinding helpAndSupportLayout;

    @NonNull
    public final ScheduleDemoBinding scheduleDemoLayout;

    @NonNull
    public final DoMoreOnWebBinding doMoreOnWebLayout;

    public HelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView doMoreOnWebBinding, @NonNull LinearLayout helpAndSupportBinding, @NonNull ListToolbarBinding listToolbarBinding, @NonNull LinearLayout promotionBinding, @NonNull MaterialCardView scheduleDemoBinding, @NonNull MaterialCardView supportLayoutBinding) {
        this.rootView = rootView;
        this.doMoreOnWebBinding = doMoreOnWebBinding;
        this.helpAndSupportBinding = helpAndSupportBinding;
        this.listToolbarBinding = listToolbarBinding;
        this.promotionBinding = promotionBinding;
        this.scheduleDemoBinding = scheduleDemoBinding;
        this.supportLayoutBinding = supportLayoutBinding;
        // These lookups run inside the constructor, outside bind's labeled block. Any exception
        // thrown by a nested bind propagates as is, not as bind's "Missing required view" message.
        this.promotionAndContactSupportLayout = HelpLayoutPromotionAndContactSupportLayoutBinding.bind(rootView.findViewById(R.id.promotion_and_contact_support_layout));
        this.supportLayout = SupportLayoutBinding.bind(rootView.findViewById(R.id.support_layout));
        this.helpAndSupportLayout = HelpAndSupportBinding.bind(rootView.findViewById(R.id.help_and_support_layout));
        this.scheduleDemoLayout = ScheduleDemoBinding.bind(rootView.findViewById(R.id.schedule_demo_layout));
        this.doMoreOnWebLayout = DoMoreOnWebBinding.bind(rootView.findViewById(R.id.do_more_on_web_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to give the root fitting LayoutParams. When attachToParent is true,
        // the root is appended with addView, so parent must be non-null.
        View root = inflater.inflate(R.layout.help_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static HelpLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the six lookups. After a break it names the first child
        // that was not found.
        missingId: {
            id = R.id.do_more_on_web_binding;
            MaterialCardView doMoreOnWebBinding = ViewBindings.findChildViewById(rootView, id);
            if (doMoreOnWebBinding == null) {
                break missingId;
            }
            id = R.id.help_and_support_binding;
            LinearLayout helpAndSupportBinding = ViewBindings.findChildViewById(rootView, id);
            if (helpAndSupportBinding == null) {
                break missingId;
            }
            id = R.id.list_toolbar_binding;
            // The toolbar is first found as a plain View and then wrapped. A null result must
            // break out here, before ListToolbarBinding.bind is called.
            View listToolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (listToolbarBindingView == null) {
                break missingId;
            }
            // This runs before the last three checks. If one of those later children is missing,
            // this nested binding is built and then discarded when the error is thrown.
            ListToolbarBinding listToolbarBinding = ListToolbarBinding.bind(listToolbarBindingView);
            id = R.id.promotion_binding;
            LinearLayout promotionBinding = ViewBindings.findChildViewById(rootView, id);
            if (promotionBinding == null) {
                break missingId;
            }
            id = R.id.schedule_demo_binding;
            MaterialCardView scheduleDemoBinding = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDemoBinding == null) {
                break missingId;
            }
            id = R.id.support_layout_binding;
            MaterialCardView supportLayoutBinding = ViewBindings.findChildViewById(rootView, id);
            if (supportLayoutBinding == null) {
                break missingId;
            }
            // The constructor called here still runs the five nested lookups, so an exception can
            // come from this line even though every checked child exists.
            return new HelpLayoutBinding((LinearLayout) rootView, doMoreOnWebBinding, helpAndSupportBinding, listToolbarBinding, promotionBinding, scheduleDemoBinding, supportLayoutBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only failures among the six checked children reach this line. For example, a missing
        // promotion_binding yields a message ending with <package>:id/promotion_binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
