/*
 * Binds the webinar layout, whose root is a LinearLayout. Eight children are required: bind
 * resolves them in a fixed order and throws a NullPointerException naming the first one missing.
 * The other nine fields are optional. The constructor fills them with findViewById and leaves them
 * null when the inflated layout lacks them. inflate builds the tree and delegates to bind, so
 * every path ends in the constructor with all required views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/webinar_layout.xml.
 */
public final class WebinarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // The country webinar section; each is null when the layout in use has none.
    @Nullable
    public final View layout1;

    @Nullable
    public final TextView webinarText;

    @Nullable
    public final TextView webinarDescription1;

    @Nullable
    public final TextView webinarDescription2;

    @Nullable
    public final TextView webinarTime;

    @Nullable
    public final View webinarDescription;

    @Nullable
    public final View layoutDivider;

    // The plain webinar link; null when the layout in use has none.
    @Nullable
    public final View webinarTextView;

    /**
     * Optional like the fields above; code reading it must allow for null.
     */
    @Nullable
    public final View txtWebinar;

    /**
     * From here down, every field is guaranteed non-null once bind returns, because bind throws
     * before constructing if any of these views is missing.
     */
    @NonNull
    public final RobotoMediumTextView attendWebinarButton;

    @NonNull
    public final RobotoMediumTextView dateAndTime;

    @NonNull
    public final RobotoMediumTextView helpAndSupportText;

    /**
     * indiaWebinarLayout and kenyaUkWebinarLayout are both required, so the layout must contain
     * both containers at once or bind fails.
     */
    @NonNull
    public final MaterialCardView indiaWebinarLayout;

    @NonNull
    public final LinearLayout kenyaUkWebinarLayout;

    @NonNull
    public final RobotoRegularTextView webinarButton;

    @NonNull
    public final RobotoMediumTextView webinarDescHeading;

    @NonNull
    public final RobotoRegularTextView webinarDescSubtext;

    public WebinarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView attendWebinarButton, @NonNull RobotoMediumTextView dateAndTime, @NonNull RobotoMediumTextView helpAndSupportText, @NonNull MaterialCardView indiaWebinarLayout, @NonNull LinearLayout kenyaUkWebinarLayout, @NonNull RobotoRegularTextView webinarButton, @NonNull RobotoMediumTextView webinarDescHeading, @NonNull RobotoRegularTextView webinarDescSubtext) {
        this.rootView = rootView;
        // The optional views are searched once, at construction time, from rootView through all
        // its descendants. A view added to the tree later is not picked up, and an absent one
        // leaves its field null for the binding's lifetime.
        this.layout1 = rootView.findViewById(R.id.layout1);
        this.webinarText = rootView.findViewById(R.id.webinar_text);
        this.webinarDescription1 = rootView.findViewById(R.id.webinar_description1);
        this.webinarDescription2 = rootView.findViewById(R.id.webinar_description2);
        this.webinarTime = rootView.findViewById(R.id.webinar_time);
        this.webinarDescription = rootView.findViewById(R.id.webinar_description);
        this.layoutDivider = rootView.findViewById(R.id.layout_divider);
        this.webinarTextView = rootView.findViewById(R.id.webinar_text_view);
        this.txtWebinar = rootView.findViewById(R.id.txt_webinar);
        this.attendWebinarButton = attendWebinarButton;
        this.dateAndTime = dateAndTime;
        this.helpAndSupportText = helpAndSupportText;
        this.indiaWebinarLayout = indiaWebinarLayout;
        this.kenyaUkWebinarLayout = kenyaUkWebinarLayout;
        this.webinarButton = webinarButton;
        this.webinarDescHeading = webinarDescHeading;
        this.webinarDescSubtext = webinarDescSubtext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebinarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. The root joins the parent
        // through addView, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.webinar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WebinarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order. When several views are missing, the exception names
            // the first in the order, so attend_webinar_button is reported before date_and_time.
            id = R.id.attend_webinar_button;
            // findChildViewById searches below rootView, not rootView itself. A view with this id
            // but a different class throws ClassCastException on assignment instead of being
            // treated as missing.
            RobotoMediumTextView attendWebinarButton = ViewBindings.findChildViewById(rootView, id);
            if (attendWebinarButton == null) {
                break missingId;
            }
            id = R.id.date_and_time;
            RobotoMediumTextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (dateAndTime == null) {
                break missingId;
            }
            id = R.id.help_and_support_text;
            RobotoMediumTextView helpAndSupportText = ViewBindings.findChildViewById(rootView, id);
            if (helpAndSupportText == null) {
                break missingId;
            }
            id = R.id.india_webinar_layout;
            MaterialCardView indiaWebinarLayout = ViewBindings.findChildViewById(rootView, id);
            if (indiaWebinarLayout == null) {
                break missingId;
            }
            id = R.id.kenya_uk_webinar_layout;
            LinearLayout kenyaUkWebinarLayout = ViewBindings.findChildViewById(rootView, id);
            if (kenyaUkWebinarLayout == null) {
                break missingId;
            }
            id = R.id.webinar_button;
            RobotoRegularTextView webinarButton = ViewBindings.findChildViewById(rootView, id);
            if (webinarButton == null) {
                break missingId;
            }
            id = R.id.webinar_desc_heading;
            RobotoMediumTextView webinarDescHeading = ViewBindings.findChildViewById(rootView, id);
            if (webinarDescHeading == null) {
                break missingId;
            }
            id = R.id.webinar_desc_subtext;
            RobotoRegularTextView webinarDescSubtext = ViewBindings.findChildViewById(rootView, id);
            if (webinarDescSubtext == null) {
                break missingId;
            }
            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new WebinarLayoutBinding((LinearLayout) rootView, attendWebinarButton, dateAndTime, helpAndSupportText, indiaWebinarLayout, kenyaUkWebinarLayout, webinarButton, webinarDescHeading, webinarDescSubtext);
        }
        // id holds the failing lookup's id, and getResourceName turns it into the full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
