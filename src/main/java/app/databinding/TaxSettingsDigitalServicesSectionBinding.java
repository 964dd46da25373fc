/*
 * Binds a LinearLayout section to its single note TextView. Callers either inflate the layout,
 * optionally adding it to a parent, or bind an existing view. Both paths end in bind, which throws
 * NullPointerException naming the id when the note view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_digital_services_section.xml.
 */
public final class TaxSettingsDigitalServicesSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView noteText;

    public TaxSettingsDigitalServicesSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no layout params from any
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static TaxSettingsDigitalServicesSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsDigitalServicesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and, if requested, added to the parent afterwards, which
        // keeps the inflate and attach steps separate.
        View root = inflater.inflate(R.layout.tax_settings_digital_services_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsDigitalServicesSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.note_text;
            // findChildViewById is generic, so assigning its result to TextView inserts a cast
            // that throws ClassCastException if the view under note_text is another type.
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            return new TaxSettingsDigitalServicesSectionBinding((LinearLayout) rootView, noteText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
