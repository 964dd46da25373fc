/*
 * Binds the views of the mileage options layout into one object of final fields. Both inflate
 * overloads load the layout and pass its root to bind. bind finds each required child by id in a
 * fixed order and builds the instance only when all are present. Two of the children are included
 * layouts, so bind hands those views to their own binding classes, and any failure inside them
 * also ends this bind. The fields are set once in the constructor and never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/mileage_options.xml.
 */
public final class MileageOptionsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Wraps the included progress bar layout and is built from the child view with that id, so its
     * own fields reach the views inside the include.
     */
    @NonNull
    public final ProgressBarBinding mileageOptionsProgressBar;

    @NonNull
    public final MileageOptionsCreateMileageOptionsToolbarBinding createMileageOptionsToolbar;

    @NonNull
    public final Button gpsButton;

    @NonNull
    public final Button odometerButton;

    @NonNull
    public final Button manuallyButton;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View gpsInfo;

    @NonNull
    public final View gpsDivider;

    @NonNull
    public final TextView gps;

    @NonNull
    public final ImageView gpsIcon;

    /**
     * Stores the references as given without checking them; the non-null contract rests on whoever
     * calls it, which in this file is only bind.
     */
    public MileageOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout, @NonNull ProgressBarBinding mileageOptionsProgressBar, @NonNull MileageOptionsCreateMileageOptionsToolbarBinding createMileageOptionsToolbar, @NonNull Button gpsButton, @NonNull Button odometerButton, @NonNull Button manuallyButton, @NonNull View gpsInfo, @NonNull View gpsDivider, @NonNull TextView gps, @NonNull ImageView gpsIcon) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.mileageOptionsProgressBar = mileageOptionsProgressBar;
        this.createMileageOptionsToolbar = createMileageOptionsToolbar;
        this.gpsButton = gpsButton;
        this.odometerButton = odometerButton;
        this.manuallyButton = manuallyButton;
        this.gpsInfo = gpsInfo;
        this.gpsDivider = gpsDivider;
        this.gps = gps;
        this.gpsIcon = gpsIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MileageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MileageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still lets it supply layout params for the root.
        // Attaching is done separately, because inflate with attach true would return the parent,
        // and bind needs this layout's own root.
        View root = inflater.inflate(R.layout.mileage_options, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MileageOptionsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.mileage_options_progress_bar;
            // An included layout is found first as a plain View, then bound by its own class.
            View mileageOptionsProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (mileageOptionsProgressBarView == null) {
                break missingId;
            }
            // Can throw for a view missing inside the include, before any later id in this method
            // is checked.
            ProgressBarBinding mileageOptionsProgressBar = ProgressBarBinding.bind(mileageOptionsProgressBarView);
            id = R.id.create_mileage_options_toolbar;
            View createMileageOptionsToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (createMileageOptionsToolbarView == null) {
                break missingId;
            }
            MileageOptionsCreateMileageOptionsToolbarBinding createMileageOptionsToolbar = MileageOptionsCreateMileageOptionsToolbarBinding.bind(createMileageOptionsToolbarView);
            id = R.id.gps_button;
            Button gpsButton = ViewBindings.findChildViewById(rootView, id);
            if (gpsButton == null) {
                break missingId;
            }
            id = R.id.odometer_button;
            Button odometerButton = ViewBindings.findChildViewById(rootView, id);
            if (odometerButton == null) {
                break missingId;
            }
            id = R.id.manually_button;
            Button manuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (manuallyButton == null) {
                break missingId;
            }
            id = R.id.gps_info;
            View gpsInfo = ViewBindings.findChildViewById(rootView, id);
            if (gpsInfo == null) {
                break missingId;
            }
            id = R.id.gps_divider;
            View gpsDivider = ViewBindings.findChildViewById(rootView, id);
            if (gpsDivider == null) {
                break missingId;
            }
            id = R.id.gps;
            TextView gps = ViewBindings.findChildViewById(rootView, id);
            if (gps == null) {
                break missingId;
            }
            id = R.id.gps_icon;
            ImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
            if (gpsIcon == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new MileageOptionsBinding((LinearLayout) rootView, bodyLayout, mileageOptionsProgressBar, createMileageOptionsToolbar, gpsButton, odometerButton, manuallyButton, gpsInfo, gpsDivider, gps, gpsIcon);
        }
        // Reached only through a break. For example, if gps_button is absent, id still holds
        // R.id.gps_button, so the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
