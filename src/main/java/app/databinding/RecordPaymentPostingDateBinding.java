/*
 * Gives typed access to the posting date row. An inflate overload builds the layout's view tree
 * and passes its root to bind. Bind finds the one date text view and pairs it with the root. Code
 * that already holds an inflated tree can call bind directly and gets the same kind of object.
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
 * View binding for res/layout/record_payment_posting_date.xml: the posting date row of the payment form
 */
public final class RecordPaymentPostingDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView postingDate;

    public RecordPaymentPostingDateBinding(@NonNull LinearLayout rootView, @NonNull TextView postingDate) {
        this.rootView = rootView;
        this.postingDate = postingDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentPostingDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentPostingDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to produce layout params. Attaching is done by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.record_payment_posting_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentPostingDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.posting_date;
            TextView postingDate = ViewBindings.findChildViewById(rootView, id);
            if (postingDate == null) {
                break missingId;
            }
            // Reached only when the lookup succeeded. The cast throws ClassCastException unless
            // the inflated root is a LinearLayout.
            return new RecordPaymentPostingDateBinding((LinearLayout) rootView, postingDate);
        }
        // Reached only through the break, so id still names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
