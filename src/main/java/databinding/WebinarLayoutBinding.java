package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

    @NonNull
    public final RobotoMediumTextView attendWebinarButton;

    @NonNull
    public final RobotoMediumTextView dateAndTime;

    @NonNull
    public final RobotoMediumTextView helpAndSupportText;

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
            id = R.id.attend_webinar_button;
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
            return new WebinarLayoutBinding((LinearLayout) rootView, attendWebinarButton, dateAndTime, helpAndSupportText, indiaWebinarLayout, kenyaUkWebinarLayout, webinarButton, webinarDescHeading, webinarDescSubtext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
