/*
 * Gives typed access to the views of the GPS mileage screen: permission cards wrapped in nested
 * bindings, status and action areas, start and stop time, coordinate and address rows, distance
 * text and warning views. inflate builds the tree and hands it to bind, which checks each id in a
 * fixed order, binds each permission card as soon as it is found, and passes everything to the
 * constructor in that same order. The first missing id aborts with a NullPointerException that
 * names it. The root is exposed twice, as rootView and as mileageView, and no field is ever
 * reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/mileage_gps.xml.
 */
public final class MileageGpsBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored in mileageView; bind gets it by casting its argument to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The whole mileage tracking screen (the layout's root). */
    @NonNull
    public final LinearLayout mileageView;

    /**
     * One of three PermissionCardBinding fields; each wraps a different included view found under
     * its own id, so they share a class but no views.
     */
    @NonNull
    public final PermissionCardBinding enableLocationCard;

    /**
     * Not the same view as permissionCardContainer or permissionCard: the three names are close,
     * but bind finds each under a separate id.
     */
    @NonNull
    public final LinearLayout permissionCardsLayout;

    @NonNull
    public final PermissionCardBinding batteryOptimizationCard;

    @NonNull
    public final PermissionCardBinding locationPermissionCard;

    /**
     * Separate from distanceText and distanceLayout; bind finds this one under distance_text_view,
     * so setting text on one leaves the others untouched.
     */
    @NonNull
    public final TextView distanceTextView;

    /**
     * One of four spoofing-related fields with distinct ids, alongside layoutSpoofDetection,
     * locationSpoofingWarning and spoofingDetectedLayout; only the last is typed LinearLayout, the
     * rest are plain View.
     */
    @NonNull
    public final View spoofingWarningView;

    /**
     * Declared as plain View, so callers get only View methods without a cast; in return bind
     * accepts any view class under this id.
     */
    @NonNull
    public final View trackingStatusView;

    @NonNull
    public final View trackingActionView;

    @NonNull
    public final View primaryDetailsView;

    @NonNull
    public final View secondaryDetailsView;

    /**
     * Paired in bind's order with bottomLayoutShadow, which is checked right after it; if both ids
     * are missing the message names bottom_layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final View bottomLayoutShadow;

    @NonNull
    public final TextView deviceSettingsHint;

    @NonNull
    public final LinearLayout permissionRequiredLayout;

    /**
     * Typed View, so bind checks only that some view carries this id, whatever its class.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final LinearLayout trackingLayout;

    @NonNull
    public final LinearLayout spoofingDetectedLayout;

    /**
     * trackingActionsLayout and trackingActionView are different views under different ids; the
     * first is a LinearLayout, the second a plain View.
     */
    @NonNull
    public final LinearLayout trackingActionsLayout;

    @NonNull
    public final LinearLayout trackingHintLayout;

    @NonNull
    public final LinearLayout permissionCardContainer;

    /**
     * The enable_gps, enable_location, battery_optimization and activity_recognition layouts are
     * looked up consecutively in this order, so the first of them absent from the tree is the one
     * reported.
     */
    @NonNull
    public final LinearLayout enableGpsLayout;

    @NonNull
    public final LinearLayout enableLocationLayout;

    @NonNull
    public final LinearLayout batteryOptimizationLayout;

    @NonNull
    public final LinearLayout activityRecognitionLayout;

    /**
     * statusLayout, permissionsLayout and permissionRequiredLayout are three distinct
     * LinearLayouts; permission_required_layout is checked much earlier, right after
     * device_settings_hint.
     */
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout permissionsLayout;

    @NonNull
    public final LinearLayout startTrackingSection;

    @NonNull
    public final LinearLayout startTrackingLayout;

    /**
     * Typed View, not TextView, so setting text needs a cast at the call site; bind accepts any
     * view class with this id.
     */
    @NonNull
    public final View statusHeadingTextView;

    @NonNull
    public final LinearLayout startTimeLayout;

    /**
     * A LinearLayout like most containers here, so bind's cast rejects any other ViewGroup class
     * under this id.
     */
    @NonNull
    public final LinearLayout trackingProgressHolder;

    @NonNull
    public final LinearLayout yourActivitySection;

    @NonNull
    public final LinearLayout stopTrackingLayout;

    @NonNull
    public final LinearLayout stopTimeLayout;

    /**
     * An EditText, checked before startTimeEditTextView and stopTimeEditTextView; bind's generic
     * lookup casts to EditText at the assignment, so a plain TextView under this id throws
     * ClassCastException.
     */
    @NonNull
    public final EditText stopTrackingEditText;

    /**
     * currentYourActivityLayout and yourActivityFromLayout each pair with a TextView of similar
     * name; yourActivitySection is a third, separate container.
     */
    @NonNull
    public final LinearLayout currentYourActivityLayout;

    @NonNull
    public final TextView currentYourActivityTextView;

    @NonNull
    public final EditText startTimeEditTextView;

    @NonNull
    public final LinearLayout yourActivityFromLayout;

    @NonNull
    public final TextView yourActivityFromTextView;

    @NonNull
    public final EditText stopTimeEditTextView;

    /**
     * Each coordinate row has a layout, a label and a value; bind checks the layout first, then
     * the label, then the value, so a row missing all three is reported by its layout id.
     */
    @NonNull
    public final LinearLayout startCoordinatesLayout;

    @NonNull
    public final TextView startCoordinatesLabel;

    @NonNull
    public final TextView startCoordinatesValue;

    @NonNull
    public final LinearLayout stopCoordinatesLayout;

    @NonNull
    public final TextView stopCoordinatesLabel;

    @NonNull
    public final TextView stopCoordinatesValue;

    @NonNull
    public final LinearLayout powerSaveLayout;

    @NonNull
    public final View powerSaveWarning;

    @NonNull
    public final View layoutSpoofDetection;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * MaterialCardView from the Material Components library; the generic lookup casts to it, so
     * the view under permission_card must be that class or a subclass.
     */
    @NonNull
    public final MaterialCardView permissionCard;

    @NonNull
    public final TextView trackingLabel;

    @NonNull
    public final View locationSpoofingWarning;

    @NonNull
    public final LinearLayout mapLayout;

    /**
     * Address texts are checked before their layouts, the reverse of the coordinate rows: with
     * start_address_layout and start_address_text both missing, the message names
     * start_address_text.
     */
    @NonNull
    public final TextView startAddressText;

    @NonNull
    public final TextView stopAddressText;

    @NonNull
    public final LinearLayout startAddressLayout;

    @NonNull
    public final LinearLayout stopAddressLayout;

    @NonNull
    public final LinearLayout distanceLayout;

    /**
     * Found under distance_text, checked near the end of bind; distanceTextView is a different
     * view looked up much earlier.
     */
    @NonNull
    public final TextView distanceText;

    /**
     * startTimeText, startTimeLayout and startTimeEditTextView are three different views; only
     * startTimeEditTextView is typed EditText.
     */
    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView stopTimeText;

    public MileageGpsBinding(@NonNull LinearLayout rootView, @NonNull PermissionCardBinding enableLocationCard, @NonNull LinearLayout permissionCardsLayout, @NonNull PermissionCardBinding batteryOptimizationCard, @NonNull PermissionCardBinding locationPermissionCard, @NonNull TextView distanceTextView, @NonNull View spoofingWarningView, @NonNull View trackingStatusView, @NonNull View trackingActionView, @NonNull View primaryDetailsView, @NonNull View secondaryDetailsView, @NonNull LinearLayout bottomLayout, @NonNull View bottomLayoutShadow, @NonNull TextView deviceSettingsHint, @NonNull LinearLayout permissionRequiredLayout, @NonNull View guideline, @NonNull LinearLayout trackingLayout, @NonNull LinearLayout spoofingDetectedLayout, @NonNull LinearLayout trackingActionsLayout, @NonNull LinearLayout trackingHintLayout, @NonNull LinearLayout permissionCardContainer, @NonNull LinearLayout enableGpsLayout, @NonNull LinearLayout enableLocationLayout, @NonNull LinearLayout batteryOptimizationLayout, @NonNull LinearLayout activityRecognitionLayout, @NonNull LinearLayout statusLayout, @NonNull LinearLayout permissionsLayout, @NonNull LinearLayout startTrackingSection, @NonNull LinearLayout startTrackingLayout, @NonNull View statusHeadingTextView, @NonNull LinearLayout startTimeLayout, @NonNull LinearLayout trackingProgressHolder, @NonNull LinearLayout yourActivitySection, @NonNull LinearLayout stopTrackingLayout, @NonNull LinearLayout stopTimeLayout, @NonNull EditText stopTrackingEditText, @NonNull LinearLayout currentYourActivityLayout, @NonNull TextView currentYourActivityTextView, @NonNull EditText startTimeEditTextView, @NonNull LinearLayout yourActivityFromLayout, @NonNull TextView yourActivityFromTextView, @NonNull EditText stopTimeEditTextView, @NonNull LinearLayout startCoordinatesLayout, @NonNull TextView startCoordinatesLabel, @NonNull TextView startCoordinatesValue, @NonNull LinearLayout stopCoordinatesLayout, @NonNull TextView stopCoordinatesLabel, @NonNull TextView stopCoordinatesValue, @NonNull LinearLayout powerSaveLayout, @NonNull View powerSaveWarning, @NonNull View layoutSpoofDetection, @NonNull LinearLayout infoLayout, @NonNull MaterialCardView permissionCard, @NonNull TextView trackingLabel, @NonNull View locationSpoofingWarning, @NonNull LinearLayout mapLayout, @NonNull TextView startAddressText, @NonNull TextView stopAddressText, @NonNull LinearLayout startAddressLayout, @NonNull LinearLayout stopAddressLayout, @NonNull LinearLayout distanceLayout, @NonNull TextView distanceText, @NonNull TextView startTimeText, @NonNull TextView stopTimeText) {
        this.rootView = rootView;
        // Not looked up in bind: this field is the same object as rootView, so changes made
        // through either name act on one view.
        this.mileageView = rootView;
        this.enableLocationCard = enableLocationCard;
        this.permissionCardsLayout = permissionCardsLayout;
        this.batteryOptimizationCard = batteryOptimizationCard;
        this.locationPermissionCard = locationPermissionCard;
        this.distanceTextView = distanceTextView;
        this.spoofingWarningView = spoofingWarningView;
        this.trackingStatusView = trackingStatusView;
        this.trackingActionView = trackingActionView;
        this.primaryDetailsView = primaryDetailsView;
        this.secondaryDetailsView = secondaryDetailsView;
        this.bottomLayout = bottomLayout;
        this.bottomLayoutShadow = bottomLayoutShadow;
        this.deviceSettingsHint = deviceSettingsHint;
        this.permissionRequiredLayout = permissionRequiredLayout;
        this.guideline = guideline;
        this.trackingLayout = trackingLayout;
        this.spoofingDetectedLayout = spoofingDetectedLayout;
        this.trackingActionsLayout = trackingActionsLayout;
        this.trackingHintLayout = trackingHintLayout;
        this.permissionCardContainer = permissionCardContainer;
        this.enableGpsLayout = enableGpsLayout;
        this.enableLocationLayout = enableLocationLayout;
        this.batteryOptimizationLayout = batteryOptimizationLayout;
        this.activityRecognitionLayout = activityRecognitionLayout;
        this.statusLayout = statusLayout;
        this.permissionsLayout = permissionsLayout;
        this.startTrackingSection = startTrackingSection;
        this.startTrackingLayout = startTrackingLayout;
        this.statusHeadingTextView = statusHeadingTextView;
        this.startTimeLayout = startTimeLayout;
        this.trackingProgressHolder = trackingProgressHolder;
        this.yourActivitySection = yourActivitySection;
        this.stopTrackingLayout = stopTrackingLayout;
        this.stopTimeLayout = stopTimeLayout;
        this.stopTrackingEditText = stopTrackingEditText;
        this.currentYourActivityLayout = currentYourActivityLayout;
        this.currentYourActivityTextView = currentYourActivityTextView;
        this.startTimeEditTextView = startTimeEditTextView;
        this.yourActivityFromLayout = yourActivityFromLayout;
        this.yourActivityFromTextView = yourActivityFromTextView;
        this.stopTimeEditTextView = stopTimeEditTextView;
        this.startCoordinatesLayout = startCoordinatesLayout;
        this.startCoordinatesLabel = startCoordinatesLabel;
        this.startCoordinatesValue = startCoordinatesValue;
        this.stopCoordinatesLayout = stopCoordinatesLayout;
        this.stopCoordinatesLabel = stopCoordinatesLabel;
        this.stopCoordinatesValue = stopCoordinatesValue;
        this.powerSaveLayout = powerSaveLayout;
        this.powerSaveWarning = powerSaveWarning;
        this.layoutSpoofDetection = layoutSpoofDetection;
        this.infoLayout = infoLayout;
        this.permissionCard = permissionCard;
        this.trackingLabel = trackingLabel;
        this.locationSpoofingWarning = locationSpoofingWarning;
        this.mapLayout = mapLayout;
        this.startAddressText = startAddressText;
        this.stopAddressText = stopAddressText;
        this.startAddressLayout = startAddressLayout;
        this.stopAddressLayout = stopAddressLayout;
        this.distanceLayout = distanceLayout;
        this.distanceText = distanceText;
        this.startTimeText = startTimeText;
        // Last assignment; with the others it leaves every field final and set exactly once per
        // instance.
        this.stopTimeText = stopTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Part of the ViewBinding contract; returns the same LinearLayout on every call.
        return rootView;
    }

    @NonNull
    public static MileageGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MileageGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the new root rather than parent, which bind
        // needs; attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.mileage_gps, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is added before
            // bind, so a failed bind still leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MileageGpsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks to the throw after it and only a full pass
        // reaches the return; id always holds the id last tried.
        missingId: {
            // Checked first, so an empty or unrelated root is reported as missing
            // enable_location_card.
            id = R.id.enable_location_card;
            View enableLocationCardView = ViewBindings.findChildViewById(rootView, id);
            if (enableLocationCardView == null) {
                break missingId;
            }
            // The card is bound as soon as it is found, before the next id is searched; any
            // exception from PermissionCardBinding.bind propagates out of this method unchanged.
            PermissionCardBinding enableLocationCard = PermissionCardBinding.bind(enableLocationCardView);
            id = R.id.permission_cards_layout;
            LinearLayout permissionCardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionCardsLayout == null) {
                break missingId;
            }
            id = R.id.battery_optimization_card;
            View batteryOptimizationCardView = ViewBindings.findChildViewById(rootView, id);
            if (batteryOptimizationCardView == null) {
                break missingId;
            }
            PermissionCardBinding batteryOptimizationCard = PermissionCardBinding.bind(batteryOptimizationCardView);
            // location_permission_card is checked after battery_optimization_card, so with both
            // missing the message names battery_optimization_card.
            id = R.id.location_permission_card;
            View locationPermissionCardView = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionCardView == null) {
                break missingId;
            }
            PermissionCardBinding locationPermissionCard = PermissionCardBinding.bind(locationPermissionCardView);
            id = R.id.distance_text_view;
            // The generic lookup casts to TextView at this assignment, so a view under this id
            // that is not a TextView throws ClassCastException rather than breaking to the
            // message.
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }
            id = R.id.spoofing_warning_view;
            // Assigned to a View variable, so no class check happens: any view with this id is
            // accepted.
            View spoofingWarningView = ViewBindings.findChildViewById(rootView, id);
            if (spoofingWarningView == null) {
                break missingId;
            }
            id = R.id.tracking_status_view;
            View trackingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (trackingStatusView == null) {
                break missingId;
            }
            id = R.id.tracking_action_view;
            View trackingActionView = ViewBindings.findChildViewById(rootView, id);
            if (trackingActionView == null) {
                break missingId;
            }
            // primary_details_view and secondary_details_view are both plain View, checked one
            // after the other; either may be any view class.
            id = R.id.primary_details_view;
            View primaryDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (primaryDetailsView == null) {
                break missingId;
            }
            id = R.id.secondary_details_view;
            View secondaryDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryDetailsView == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.bottom_layout_shadow;
            View bottomLayoutShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayoutShadow == null) {
                break missingId;
            }
            // A TextView lookup, cast at the assignment like every TextView here; it sits between
            // bottom_layout_shadow and permission_required_layout in the order.
            id = R.id.device_settings_hint;
            TextView deviceSettingsHint = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingsHint == null) {
                break missingId;
            }
            id = R.id.permission_required_layout;
            LinearLayout permissionRequiredLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionRequiredLayout == null) {
                break missingId;
            }
            // The guideline is accepted as any View; bind needs only that the id exists on a
            // descendant of the root.
            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            // Like every id here, this one must be on a descendant: findChildViewById never
            // matches rootView itself.
            id = R.id.tracking_layout;
            LinearLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackingLayout == null) {
                break missingId;
            }
            id = R.id.spoofing_detected_layout;
            LinearLayout spoofingDetectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (spoofingDetectedLayout == null) {
                break missingId;
            }
            id = R.id.tracking_actions_layout;
            LinearLayout trackingActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackingActionsLayout == null) {
                break missingId;
            }
            id = R.id.tracking_hint_layout;
            LinearLayout trackingHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackingHintLayout == null) {
                break missingId;
            }
            id = R.id.permission_card_container;
            LinearLayout permissionCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (permissionCardContainer == null) {
                break missingId;
            }
            id = R.id.enable_gps_layout;
            LinearLayout enableGpsLayout = ViewBindings.findChildViewById(rootView, id);
            if (enableGpsLayout == null) {
                break missingId;
            }
            id = R.id.enable_location_layout;
            LinearLayout enableLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (enableLocationLayout == null) {
                break missingId;
            }
            id = R.id.battery_optimization_layout;
            LinearLayout batteryOptimizationLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryOptimizationLayout == null) {
                break missingId;
            }
            id = R.id.activity_recognition_layout;
            LinearLayout activityRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityRecognitionLayout == null) {
                break missingId;
            }
            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.permissions_layout;
            LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionsLayout == null) {
                break missingId;
            }
            // start_tracking_section is checked before start_tracking_layout; with both absent,
            // the message names the section.
            id = R.id.start_tracking_section;
            LinearLayout startTrackingSection = ViewBindings.findChildViewById(rootView, id);
            if (startTrackingSection == null) {
                break missingId;
            }
            id = R.id.start_tracking_layout;
            LinearLayout startTrackingLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTrackingLayout == null) {
                break missingId;
            }
            id = R.id.status_heading_text_view;
            View statusHeadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusHeadingTextView == null) {
                break missingId;
            }
            id = R.id.start_time_layout;
            LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }
            id = R.id.tracking_progress_holder;
            LinearLayout trackingProgressHolder = ViewBindings.findChildViewById(rootView, id);
            if (trackingProgressHolder == null) {
                break missingId;
            }
            id = R.id.your_activity_section;
            LinearLayout yourActivitySection = ViewBindings.findChildViewById(rootView, id);
            if (yourActivitySection == null) {
                break missingId;
            }
            id = R.id.stop_tracking_layout;
            LinearLayout stopTrackingLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopTrackingLayout == null) {
                break missingId;
            }
            // stop_time_layout precedes stop_tracking_edit_text, yet stop_time_edit_text_view
            // comes only after the start-time and your-activity views.
            id = R.id.stop_time_layout;
            LinearLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopTimeLayout == null) {
                break missingId;
            }
            id = R.id.stop_tracking_edit_text;
            EditText stopTrackingEditText = ViewBindings.findChildViewById(rootView, id);
            if (stopTrackingEditText == null) {
                break missingId;
            }
            id = R.id.current_your_activity_layout;
            LinearLayout currentYourActivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentYourActivityLayout == null) {
                break missingId;
            }
            id = R.id.current_your_activity_text_view;
            TextView currentYourActivityTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentYourActivityTextView == null) {
                break missingId;
            }
            // Lookups are not grouped by field name: start_time_edit_text_view comes after the
            // current activity views and well after start_time_layout, so the lookup order is no
            // guide to which container holds which view.
            id = R.id.start_time_edit_text_view;
            EditText startTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeEditTextView == null) {
                break missingId;
            }
            id = R.id.your_activity_from_layout;
            LinearLayout yourActivityFromLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourActivityFromLayout == null) {
                break missingId;
            }
            id = R.id.your_activity_from_text_view;
            TextView yourActivityFromTextView = ViewBindings.findChildViewById(rootView, id);
            if (yourActivityFromTextView == null) {
                break missingId;
            }
            id = R.id.stop_time_edit_text_view;
            EditText stopTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (stopTimeEditTextView == null) {
                break missingId;
            }
            id = R.id.start_coordinates_layout;
            LinearLayout startCoordinatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (startCoordinatesLayout == null) {
                break missingId;
            }
            id = R.id.start_coordinates_label;
            TextView startCoordinatesLabel = ViewBindings.findChildViewById(rootView, id);
            if (startCoordinatesLabel == null) {
                break missingId;
            }
            id = R.id.start_coordinates_value;
            TextView startCoordinatesValue = ViewBindings.findChildViewById(rootView, id);
            if (startCoordinatesValue == null) {
                break missingId;
            }
            // The stop row repeats the start row's layout, label, value order, so its three
            // lookups follow the start row's directly.
            id = R.id.stop_coordinates_layout;
            LinearLayout stopCoordinatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopCoordinatesLayout == null) {
                break missingId;
            }
            id = R.id.stop_coordinates_label;
            TextView stopCoordinatesLabel = ViewBindings.findChildViewById(rootView, id);
            if (stopCoordinatesLabel == null) {
                break missingId;
            }
            id = R.id.stop_coordinates_value;
            TextView stopCoordinatesValue = ViewBindings.findChildViewById(rootView, id);
            if (stopCoordinatesValue == null) {
                break missingId;
            }
            // power_save_layout and power_save_warning are looked up back to back; the warning is
            // a plain View, so only its id is checked.
            id = R.id.power_save_layout;
            LinearLayout powerSaveLayout = ViewBindings.findChildViewById(rootView, id);
            if (powerSaveLayout == null) {
                break missingId;
            }
            id = R.id.power_save_warning;
            View powerSaveWarning = ViewBindings.findChildViewById(rootView, id);
            if (powerSaveWarning == null) {
                break missingId;
            }
            // layout_spoof_detection is accepted as any View, unlike spoofing_detected_layout
            // earlier, which must be a LinearLayout.
            id = R.id.layout_spoof_detection;
            View layoutSpoofDetection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpoofDetection == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.permission_card;
            // Cast to MaterialCardView at this assignment; a card of another class under
            // permission_card throws ClassCastException.
            MaterialCardView permissionCard = ViewBindings.findChildViewById(rootView, id);
            if (permissionCard == null) {
                break missingId;
            }
            id = R.id.tracking_label;
            TextView trackingLabel = ViewBindings.findChildViewById(rootView, id);
            if (trackingLabel == null) {
                break missingId;
            }
            id = R.id.location_spoofing_warning;
            View locationSpoofingWarning = ViewBindings.findChildViewById(rootView, id);
            if (locationSpoofingWarning == null) {
                break missingId;
            }
            id = R.id.map_layout;
            LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }
            id = R.id.start_address_text;
            TextView startAddressText = ViewBindings.findChildViewById(rootView, id);
            if (startAddressText == null) {
                break missingId;
            }
            id = R.id.stop_address_text;
            TextView stopAddressText = ViewBindings.findChildViewById(rootView, id);
            if (stopAddressText == null) {
                break missingId;
            }
            // Because the layouts come after the texts, a tree with both address texts but no
            // start_address_layout fails here, after start_address_text and stop_address_text were
            // found.
            id = R.id.start_address_layout;
            LinearLayout startAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (startAddressLayout == null) {
                break missingId;
            }
            id = R.id.stop_address_layout;
            LinearLayout stopAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopAddressLayout == null) {
                break missingId;
            }
            // distance_layout is checked just before distance_text, while distance_text_view was
            // found near the start; the three distance fields never share a lookup.
            id = R.id.distance_layout;
            LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (distanceLayout == null) {
                break missingId;
            }
            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            // start_time_text and stop_time_text are the last two checks, so a tree lacking only
            // these two runs every earlier lookup and nested card bind before failing, and the
            // message names start_time_text.
            id = R.id.start_time_text;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }
            id = R.id.stop_time_text;
            TextView stopTimeText = ViewBindings.findChildViewById(rootView, id);
            if (stopTimeText == null) {
                break missingId;
            }
            // Reached only after every lookup succeeds; the argument order mirrors the lookups,
            // and rootView is cast to LinearLayout only now, so a root of another class that
            // carries all ids fails here with ClassCastException.
            return new MileageGpsBinding((LinearLayout) rootView, enableLocationCard, permissionCardsLayout, batteryOptimizationCard, locationPermissionCard, distanceTextView, spoofingWarningView, trackingStatusView, trackingActionView, primaryDetailsView, secondaryDetailsView, bottomLayout, bottomLayoutShadow, deviceSettingsHint, permissionRequiredLayout, guideline, trackingLayout, spoofingDetectedLayout, trackingActionsLayout, trackingHintLayout, permissionCardContainer, enableGpsLayout, enableLocationLayout, batteryOptimizationLayout, activityRecognitionLayout, statusLayout, permissionsLayout, startTrackingSection, startTrackingLayout, statusHeadingTextView, startTimeLayout, trackingProgressHolder, yourActivitySection, stopTrackingLayout, stopTimeLayout, stopTrackingEditText, currentYourActivityLayout, currentYourActivityTextView, startTimeEditTextView, yourActivityFromLayout, yourActivityFromTextView, stopTimeEditTextView, startCoordinatesLayout, startCoordinatesLabel, startCoordinatesValue, stopCoordinatesLayout, stopCoordinatesLabel, stopCoordinatesValue, powerSaveLayout, powerSaveWarning, layoutSpoofDetection, infoLayout, permissionCard, trackingLabel, locationSpoofingWarning, mapLayout, startAddressText, stopAddressText, startAddressLayout, stopAddressLayout, distanceLayout, distanceText, startTimeText, stopTimeText);
        }
        // For example, if every id through tracking_label exists but location_spoofing_warning
        // does not, id equals R.id.location_spoofing_warning at the break and the message ends
        // with id/location_spoofing_warning.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing id appears only in this message, built with String.concat; the exception
        // type is NullPointerException although nothing null is dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
