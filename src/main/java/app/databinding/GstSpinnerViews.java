/*
 * Gives typed access to the gst_spinner_views layout: a tax-rate row made of a LinearLayout, a
 * label TextView and a Spinner. Both inflate overloads go through bind. bind checks the three
 * children in field order and throws at the first one it cannot find, so a returned binding always
 * has all three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/gst_spinner_views.xml.
 */
public final class GstSpinnerViews implements ViewBinding {
    /**
     * Declared as a plain View, so unlike most bindings here the root is not cast to a narrower
     * type. Any root element type can be bound.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout taxRateLayout;

    @NonNull
    public final TextView taxRateLabel;

    @NonNull
    public final Spinner taxRateSpinner;

    public GstSpinnerViews(@NonNull View rootView, @NonNull LinearLayout taxRateLayout, @NonNull TextView taxRateLabel, @NonNull Spinner taxRateSpinner) {
        this.rootView = rootView;
        this.taxRateLayout = taxRateLayout;
        this.taxRateLabel = taxRateLabel;
        this.taxRateSpinner = taxRateSpinner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GstSpinnerViews inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GstSpinnerViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root LayoutParams that fit it, without attaching it. If
        // attachToParent is true, parent must be non-null, because the root is then appended with
        // addView.
        View root = inflater.inflate(R.layout.gst_spinner_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static GstSpinnerViews bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when the block breaks it names the child that was
        // not found.
        missingId: {
            id = R.id.tax_rate_layout;
            LinearLayout taxRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRateLayout == null) {
                break missingId;
            }
            id = R.id.tax_rate_label;
            TextView taxRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxRateLabel == null) {
                break missingId;
            }
            id = R.id.tax_rate_spinner;
            Spinner taxRateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxRateSpinner == null) {
                break missingId;
            }
            // The cast to View never fails. It only matches the parameter type of the constructor.
            return new GstSpinnerViews((View) rootView, taxRateLayout, taxRateLabel, taxRateSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing child only. If both tax_rate_label and
        // tax_rate_spinner are missing, only tax_rate_label is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
