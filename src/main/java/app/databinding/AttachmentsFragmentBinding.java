/*
 * Gives typed access to the attachments screen: a header with a title, a count and add and delete
 * buttons, a send-in-mail checkbox, a progress bar, an empty-state text and a ViewPager2 of files.
 * inflate creates the root detached and passes it to bind. bind requires all nine children and
 * throws a NullPointerException naming the first id it does not find. The constructor only stores
 * references and does no lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/attachments_fragment.xml: the attachments of a record: a header with the count and actions, and a pager of the files
 */
public final class AttachmentsFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final CheckBox sendInMail;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Stores the references as given and checks none of them, so a caller building the binding
     * directly must supply every view non-null.
     */
    public AttachmentsFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView title, @NonNull TextView countText, @NonNull ImageButton addButton, @NonNull ImageButton deleteButton, @NonNull CheckBox sendInMail, @NonNull ProgressBar progressBar, @NonNull TextView emptyText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.title = title;
        this.countText = countText;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.sendInMail = sendInMail;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so bind always receives the fragment layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.attachments_fragment, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AttachmentsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in layout order, from header_layout to pager. The id left in id when the
        // block breaks is the first one missing in that order.
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.add_button;
            ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.delete_button;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.send_in_mail;
            CheckBox sendInMail = ViewBindings.findChildViewById(rootView, id);
            if (sendInMail == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.pager;
            // The pager is checked last, so it is reported as missing only when every other view
            // was found.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root cast requires attachments_fragment to have a LinearLayout as its top view.
            return new AttachmentsFragmentBinding((LinearLayout) rootView, headerLayout, title, countText, addButton, deleteButton, sendInMail, progressBar, emptyText, pager);
        }
        // The numeric id is resolved to its resource name for the exception message. An id unknown
        // to these resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
