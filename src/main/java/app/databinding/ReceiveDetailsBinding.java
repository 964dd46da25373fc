/*
 * Binds the receive details screen: nine children of the root, five of them included layouts that
 * get their own bindings. bind walks the ids in a fixed order. At each included layout, it hands
 * the found root to that layout's bind before moving on, so a view missing inside an include
 * throws from the inner bind first. The first missing outer view breaks out of the labelled block,
 * and its id goes into the exception message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/receive_details.xml.
 */
public final class ReceiveDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wraps the order_option include; its selected_icon is looked up only inside that include's
     * root.
     */
    @NonNull
    public final ReceiveDetailsOrderOptionBinding orderOption;

    /**
     * Wraps the receive_option include, whose own selected_icon resolves separately from the one
     * in orderOption, because each lookup starts at its own include root.
     */
    @NonNull
    public final ReceiveDetailsReceiveOptionBinding receiveOption;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button proceedButton;

    @NonNull
    public final ReceiveDetailsReceiveSectionBinding receiveSection;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Obtained through the data binding library, unlike the other includes, which use a
     * view-binding bind; see bind.
     */
    @NonNull
    public final ItemRowBinding itemRow;

    /**
     * Both selectAll and receiveSection contain a select_all_text view. Each is found within its
     * own include root, so the two do not clash.
     */
    @NonNull
    public final ReceiveDetailsSelectAllBinding selectAll;

    public ReceiveDetailsBinding(@NonNull LinearLayout rootView, @NonNull ReceiveDetailsOrderOptionBinding orderOption, @NonNull ReceiveDetailsReceiveOptionBinding receiveOption, @NonNull Button closeButton, @NonNull Button proceedButton, @NonNull ReceiveDetailsReceiveSectionBinding receiveSection, @NonNull LinearLayout optionsLayout, @NonNull TextView titleText, @NonNull ItemRowBinding itemRow, @NonNull ReceiveDetailsSelectAllBinding selectAll) {
        this.rootView = rootView;
        this.orderOption = orderOption;
        this.receiveOption = receiveOption;
        this.closeButton = closeButton;
        this.proceedButton = proceedButton;
        this.receiveSection = receiveSection;
        this.optionsLayout = optionsLayout;
        this.titleText = titleText;
        this.itemRow = itemRow;
        this.selectAll = selectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to the parent only after detached inflation. With attachToParent true, the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.receive_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReceiveDetailsBinding bind(@NonNull View rootView) {
        // id holds the id of the latest lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.order_option;
            // For an include, its root is found by the include id first; only then is its inner
            // layout checked.
            View orderOptionView = ViewBindings.findChildViewById(rootView, id);
            if (orderOptionView == null) {
                break missingId;
            }
            // Binding the include here can throw for a view missing inside it, before the
            // remaining outer views are checked. For example, if order_option is present but its
            // selected_icon is absent, the exception names selected_icon.
            ReceiveDetailsOrderOptionBinding orderOption = ReceiveDetailsOrderOptionBinding.bind(orderOptionView);
            id = R.id.receive_option;
            View receiveOptionView = ViewBindings.findChildViewById(rootView, id);
            if (receiveOptionView == null) {
                break missingId;
            }
            ReceiveDetailsReceiveOptionBinding receiveOption = ReceiveDetailsReceiveOptionBinding.bind(receiveOptionView);
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.proceed_button;
            Button proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            id = R.id.receive_section;
            View receiveSectionView = ViewBindings.findChildViewById(rootView, id);
            if (receiveSectionView == null) {
                break missingId;
            }
            ReceiveDetailsReceiveSectionBinding receiveSection = ReceiveDetailsReceiveSectionBinding.bind(receiveSectionView);
            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.item_row;
            View itemRowView = ViewBindings.findChildViewById(rootView, id);
            if (itemRowView == null) {
                break missingId;
            }
            // Bound with the library's default component; the binding type comes from the
            // library's lookup for that view's layout, not from this class.
            ItemRowBinding itemRow = androidx.databinding.DataBindingUtil.bind(itemRowView);
            id = R.id.select_all;
            View selectAllView = ViewBindings.findChildViewById(rootView, id);
            if (selectAllView == null) {
                break missingId;
            }
            ReceiveDetailsSelectAllBinding selectAll = ReceiveDetailsSelectAllBinding.bind(selectAllView);
            // Reached only when all nine lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new ReceiveDetailsBinding((LinearLayout) rootView, orderOption, receiveOption, closeButton, proceedButton, receiveSection, optionsLayout, titleText, itemRow, selectAll);
        }
        // Names the first missing outer view. For example, it names close_button when both option
        // includes bound but the close button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
