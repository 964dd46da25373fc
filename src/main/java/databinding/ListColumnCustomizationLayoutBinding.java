/*
 * Holds typed references to the views of the list column customization layout: a close icon, a
 * save button, a row container and several primary, secondary and tertiary text views. inflate
 * builds the tree and delegates to bind, which looks up each child by id in a fixed order and only
 * then calls the constructor, which just stores the references. A missing child stops bind at the
 * first gap with a NullPointerException naming that id, so a binding returned by bind has every
 * field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * View binding for res/layout/list_column_customization_layout.xml.
 */
public final class ListColumnCustomizationLayoutBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here; bind's final
     * cast fails with ClassCastException for any other root class.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout customizationList;

    @NonNull
    public final RobotoMediumTextView firstPrimaryData;

    @NonNull
    public final RobotoRegularTextView firstSecondaryData;

    @NonNull
    public final RobotoRegularTextView fourthSecondaryData;

    @NonNull
    public final RobotoMediumButton save;

    @NonNull
    public final RobotoMediumTextView secondPrimaryData;

    @NonNull
    public final RobotoRegularTextView secondSecondaryData;

    @NonNull
    public final RobotoRegularTextView tertiaryData;

    @NonNull
    public final RobotoRegularTextView thirdSecondaryData;

    /**
     * Parameters follow the ids alphabetically, the same order bind checks and passes them in;
     * five share the RobotoRegularTextView type, so swapping two of them in the call would still
     * compile.
     */
    public ListColumnCustomizationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close, @NonNull LinearLayout customizationList, @NonNull RobotoMediumTextView firstPrimaryData, @NonNull RobotoRegularTextView firstSecondaryData, @NonNull RobotoRegularTextView fourthSecondaryData, @NonNull RobotoMediumButton save, @NonNull RobotoMediumTextView secondPrimaryData, @NonNull RobotoRegularTextView secondSecondaryData, @NonNull RobotoRegularTextView tertiaryData, @NonNull RobotoRegularTextView thirdSecondaryData) {
        this.rootView = rootView;
        this.close = close;
        this.customizationList = customizationList;
        this.firstPrimaryData = firstPrimaryData;
        this.firstSecondaryData = firstSecondaryData;
        this.fourthSecondaryData = fourthSecondaryData;
        this.save = save;
        this.secondPrimaryData = secondPrimaryData;
        this.secondSecondaryData = secondSecondaryData;
        this.tertiaryData = tertiaryData;
        this.thirdSecondaryData = thirdSecondaryData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListColumnCustomizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListColumnCustomizationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets inflate return the new root rather than parent;
        // the addView below does any attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.list_column_customization_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListColumnCustomizationLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it still names the first missing view for
        // the message below.
        int id;
        missingId: {
            // Checked first, so a layout missing both close and save is reported as missing close.
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.customization_list;
            LinearLayout customizationList = ViewBindings.findChildViewById(rootView, id);
            if (customizationList == null) {
                break missingId;
            }
            id = R.id.first_primary_data;
            RobotoMediumTextView firstPrimaryData = ViewBindings.findChildViewById(rootView, id);
            if (firstPrimaryData == null) {
                break missingId;
            }
            id = R.id.first_secondary_data;
            RobotoRegularTextView firstSecondaryData = ViewBindings.findChildViewById(rootView, id);
            if (firstSecondaryData == null) {
                break missingId;
            }
            id = R.id.fourth_secondary_data;
            RobotoRegularTextView fourthSecondaryData = ViewBindings.findChildViewById(rootView, id);
            if (fourthSecondaryData == null) {
                break missingId;
            }
            id = R.id.save;
            // findChildViewById is generic, so the cast to the button class happens at this
            // assignment; a view of another class under this id throws ClassCastException instead
            // of breaking out.
            RobotoMediumButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.second_primary_data;
            RobotoMediumTextView secondPrimaryData = ViewBindings.findChildViewById(rootView, id);
            if (secondPrimaryData == null) {
                break missingId;
            }
            id = R.id.second_secondary_data;
            RobotoRegularTextView secondSecondaryData = ViewBindings.findChildViewById(rootView, id);
            if (secondSecondaryData == null) {
                break missingId;
            }
            id = R.id.tertiary_data;
            RobotoRegularTextView tertiaryData = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryData == null) {
                break missingId;
            }
            id = R.id.third_secondary_data;
            RobotoRegularTextView thirdSecondaryData = ViewBindings.findChildViewById(rootView, id);
            if (thirdSecondaryData == null) {
                break missingId;
            }
            // Reached only when all lookups succeed; rootView is cast only now, after the children
            // were found.
            return new ListColumnCustomizationLayoutBinding((RelativeLayout) rootView, close, customizationList, firstPrimaryData, firstSecondaryData, fourthSecondaryData, save, secondPrimaryData, secondSecondaryData, tertiaryData, thirdSecondaryData);
        }
        // For example, with close and customization_list present but first_primary_data absent, id
        // equals R.id.first_primary_data at the break and the message ends with
        // id/first_primary_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
