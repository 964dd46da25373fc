/*
 * Binds the record_payment_picker layout, a root LinearLayout holding a nested LinearLayout, a
 * TextView, a Spinner and a Button. inflate loads the layout and hands the root to bind, which
 * looks up the four children in order. The binding is built only when each lookup succeeds; the
 * first failure ends in a NullPointerException carrying that id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_picker.xml: the quick date and payment mode picker of the payment form
 */
public final class RecordPaymentPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by findChildViewById, which skips rootView, so this is a view below the root and never
     * the root itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView pickerDate;

    @NonNull
    public final Spinner pickerPaymentMode;

    @NonNull
    public final Button doneButton;

    /**
     * Stores its arguments unchecked; bind is the route that yields verified views.
     */
    public RecordPaymentPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView pickerDate, @NonNull Spinner pickerPaymentMode, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.container = container;
        this.pickerDate = pickerDate;
        this.pickerPaymentMode = pickerPaymentMode;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns the inflated root for bind; parent only lends layout params.
        View root = inflater.inflate(R.layout.record_payment_picker, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentPickerBinding bind(@NonNull View rootView) {
        // Its last assigned value is the id named if a break exits the block.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.picker_date;
            TextView pickerDate = ViewBindings.findChildViewById(rootView, id);
            if (pickerDate == null) {
                break missingId;
            }
            id = R.id.picker_payment_mode;
            Spinner pickerPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (pickerPaymentMode == null) {
                break missingId;
            }
            // done_button is checked last, so it is reported only when the other three exist.
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            // pickerDate, pickerPaymentMode and doneButton are searched from rootView too, not
            // from inside container.
            return new RecordPaymentPickerBinding((LinearLayout) rootView, container, pickerDate, pickerPaymentMode, doneButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
