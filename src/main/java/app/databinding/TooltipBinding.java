/*
 * Holds typed references to the tooltip layout's root LinearLayout, its four TextViews and an
 * inner LinearLayout, so callers look each view up once. Both inflate overloads end in bind. bind
 * resolves the children under the root in a fixed order and throws on the first one absent, so any
 * binding it returns has every field set.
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
 * View binding for res/layout/tooltip.xml.
 */
public final class TooltipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tooltipText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout layout;

    /**
     * Only stores the references and checks nothing. bind is the path that confirms each view
     * exists before calling this.
     */
    public TooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView tooltipText, @NonNull TextView messageText, @NonNull TextView text, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.textView = textView;
        this.tooltipText = tooltipText;
        this.messageText = messageText;
        this.text = text;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate. With no parent, the root gets no layout params from a
        // container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params. Attaching is done by hand
        // just below, and that step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TooltipBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break out of the labelled
        // block it names the view that was not found.
        int id;
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tooltip_text;
            TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
            if (tooltipText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            return new TooltipBinding((LinearLayout) rootView, textView, tooltipText, messageText, text, layout);
        }
        // For example, if text_view, tooltip_text and message_text are found but text is not, the
        // block is left with id equal to R.id.text. The message is then the fixed prefix followed
        // by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
