/*
 * Binds a dialog header laid out in a RelativeLayout: a save text, title and subtitle texts, and a
 * cancel icon. bind checks that all four children exist under the given root and builds the
 * binding, or throws NullPointerException naming the first missing ID. The constructor takes the
 * three texts and fetches the icon itself from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class DialogHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoRegularTextView saveButton;

    @NonNull
    public final RobotoMediumTextView subTitleText;

    @NonNull
    public final RobotoMediumTextView titleText;

    /** The header's cancel (close) icon. */
    @NonNull
    public final ImageView closeButton;

    public DialogHeaderBinding(@NonNull RelativeLayout rootView,
        @NonNull RobotoRegularTextView saveButton, @NonNull RobotoMediumTextView subTitleText,
        @NonNull RobotoMediumTextView titleText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        // The icon is not passed in but looked up by R.id.cancel anywhere under rootView with
        // findViewById, so code that calls the constructor directly relies on the root holding
        // that view.
        this.closeButton = rootView.findViewById(R.id.cancel);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHeaderBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first one missing is reported by its resource name.
        int id;
        // A labelled block stands in for nested ifs: each failed lookup breaks out with id still
        // holding the view being sought, so the code after the block reports exactly that
        // resource.
        missingId: {
            id = R.id.cancel;
            // cancel must be present for bind to succeed; the constructor keeps it as closeButton.
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.save;
            RobotoRegularTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.sub_title;
            RobotoMediumTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.title;
            RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new DialogHeaderBinding((RelativeLayout) rootView, saveButton, subTitleText,
                titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
