/*
 * Binds the auto-complete form: an included header wrapped in its own binding, a send text, an
 * AutoCompleteTextView, a name view, and email and name inputs. bind finds the header include
 * first and binds it at once, then checks each remaining child in order. The first missing id ends
 * the lookup and is reported by resource name in a NullPointerException. inflate feeds a detached
 * root into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/auto_complete.xml.
 */
public final class AutoCompleteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoCompleteHeaderBinding header;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final AutoCompleteTextView autoCompleteTextView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText nameInput;

    /**
     * Takes the views already found and stores them without checks; bind is the path that
     * guarantees they exist.
     */
    public AutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteHeaderBinding header, @NonNull TextView sendText, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView nameView, @NonNull EditText emailInput, @NonNull EditText nameInput) {
        this.rootView = rootView;
        this.header = header;
        this.sendText = sendText;
        this.autoCompleteTextView = autoCompleteTextView;
        this.nameView = nameView;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind works on this layout's own root.
        View root = inflater.inflate(R.layout.auto_complete, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AutoCompleteBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block keeps id equal to the last id looked up. A break therefore leaves
        // behind exactly the missing view's id for the message below.
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header include is bound as soon as it is found, so any exception from
            // AutoCompleteHeaderBinding.bind comes before send_text and the later ids are checked.
            AutoCompleteHeaderBinding header = AutoCompleteHeaderBinding.bind(headerView);
            id = R.id.send_text;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }
            id = R.id.auto_complete_text_view;
            AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView == null) {
                break missingId;
            }
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            // email_input and name_input are separate EditTexts from auto_complete_text_view and
            // name_view, which are looked up before them.
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            // The cast requires auto_complete's root to be a LinearLayout.
            return new AutoCompleteBinding((LinearLayout) rootView, header, sendText, autoCompleteTextView, nameView, emailInput, nameInput);
        }
        // Builds the message from the missing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
