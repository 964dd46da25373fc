/*
 * Wraps the telri_fen_fragment layout: a toolbar row with a close button, a progress bar, a save
 * MaterialButton and a LinearLayout for the tag list. Its single inflate overload always takes a
 * parent argument, which may be null, and hands the new root to bind. bind resolves the five
 * children in toolbar, close, progress, save, tag list order and throws on the first absent one,
 * so a binding it returns holds all five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/telri_fen_fragment.xml.
 */
public final class TelriFenFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout tagListLayout;

    public TelriFenFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarLayout, @NonNull ImageView closeButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton, @NonNull LinearLayout tagListLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.tagListLayout = tagListLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelriFenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens afterward via
        // addView, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.telri_fen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TelriFenFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup and read after the block, so the thrown message
            // names the first missing child; e.g. if progress_bar is absent, save_button and
            // tag_list_layout are never looked up.
            id = R.id.toolbar_layout;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.tag_list_layout;
            LinearLayout tagListLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagListLayout == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new TelriFenFragmentBinding((LinearLayout) rootView, toolbarLayout, closeButton, progressBar, saveButton, tagListLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
