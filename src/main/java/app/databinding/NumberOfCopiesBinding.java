/*
 * Wraps the number-of-copies layout, whose root is a RadioGroup holding a further RadioGroup, five
 * radio buttons and two labels. Only the buttons for one to five copies have fields, and the
 * labels are for the four and five options. inflate builds the views and then calls bind, which
 * finds the eight children by id in a fixed order. If any is missing, bind throws an exception
 * naming the first one not found, so a binding always comes with every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/number_of_copies.xml.
 */
public final class NumberOfCopiesBinding implements ViewBinding {
    /**
     * The root is itself a RadioGroup, separate from the radioGroup field below.
     */
    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final RadioButton radioButtonFive;

    @NonNull
    public final RobotoRegularTextView fiveLabel;

    @NonNull
    public final RadioButton radioButtonFour;

    @NonNull
    public final RobotoRegularTextView fourLabel;

    /**
     * Found by the radio_group id through the child lookup, so it is a different view from
     * rootView.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioButtonOne;

    @NonNull
    public final RadioButton radioButtonThree;

    @NonNull
    public final RadioButton radioButtonTwo;

    public NumberOfCopiesBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radioButtonFive, @NonNull RobotoRegularTextView fiveLabel, @NonNull RadioButton radioButtonFour, @NonNull RobotoRegularTextView fourLabel, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButtonOne, @NonNull RadioButton radioButtonThree, @NonNull RadioButton radioButtonTwo) {
        this.rootView = rootView;
        this.radioButtonFive = radioButtonFive;
        this.fiveLabel = fiveLabel;
        this.radioButtonFour = radioButtonFour;
        this.fourLabel = fourLabel;
        this.radioGroup = radioGroup;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonThree = radioButtonThree;
        this.radioButtonTwo = radioButtonTwo;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberOfCopiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumberOfCopiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply. If attachToParent is true, the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.number_of_copies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static NumberOfCopiesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break to one shared error path, with id
        // holding the view that failed.
        missingId: {
            // The lookup order is five, five_label, four, four_label, radio_group, one, three,
            // two. For example, if both four and two are absent, four is the one reported.
            id = R.id.five;
            RadioButton radioButtonFive = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFive == null) {
                break missingId;
            }
            id = R.id.five_label;
            RobotoRegularTextView fiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (fiveLabel == null) {
                break missingId;
            }
            id = R.id.four;
            RadioButton radioButtonFour = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFour == null) {
                break missingId;
            }
            id = R.id.four_label;
            RobotoRegularTextView fourLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourLabel == null) {
                break missingId;
            }
            // The nested group is looked up after the five and four entries and before the one,
            // three and two buttons.
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.one;
            RadioButton radioButtonOne = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonOne == null) {
                break missingId;
            }
            id = R.id.three;
            RadioButton radioButtonThree = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonThree == null) {
                break missingId;
            }
            id = R.id.two;
            RadioButton radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonTwo == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed. The root must be a RadioGroup for this
            // cast.
            return new NumberOfCopiesBinding((RadioGroup) rootView, radioButtonFive, fiveLabel, radioButtonFour, fourLabel, radioGroup, radioButtonOne, radioButtonThree, radioButtonTwo);
        }
        // getResourceName gives the id's resource name for the message, and throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
