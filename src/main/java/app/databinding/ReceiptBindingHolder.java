package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/** Views of the card creation sheet (card_creation_sheet): the spinner of addresses the request goes to. */
public final class ReceiptBindingHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final Button createButton;
    @NonNull
    public final TextView editCustomer;
    @NonNull
    public final Spinner spinner;

    private ReceiptBindingHolder(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull Button createButton, @NonNull TextView editCustomer, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.close = close;
        this.createButton = createButton;
        this.editCustomer = editCustomer;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReceiptBindingHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_creation_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBindingHolder bind(@NonNull View rootView) {
        int id = R.id.card_creation_close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.card_creation_create_button;
            Button createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton != null) {
                id = R.id.card_creation_edit_customer;
                TextView editCustomer = ViewBindings.findChildViewById(rootView, id);
                if (editCustomer != null) {
                    id = R.id.card_creation_receipt_spinner;
                    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                    if (spinner != null) {
                        return new ReceiptBindingHolder((LinearLayout) rootView, close, createButton, editCustomer, spinner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
