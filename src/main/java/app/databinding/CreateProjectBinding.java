/*
 * Gives typed access to an inflated create_project form under a LinearLayout root: a loading
 * ProgressBar, a ScrollView, text inputs, a check box, a spinner and several LinearLayout
 * containers. The constructor is private, so bindings come only from inflate or bind. inflate
 * builds the tree and hands it to bind, which resolves all thirteen ids in a fixed order and
 * builds the binding only if every one is found. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

/** View binding for res/layout/create_project.xml. */
public final class CreateProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A plain android.widget.ProgressBar found by R.id.loading_spinner, not an included layout
     * with its own binding.
     */
    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final ScrollView projectForm;

    @NonNull
    public final EditText projectName;

    /**
     * The view with id customer_autocomplete must be a LinearLayout, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout customerAutocomplete;

    @NonNull
    public final EditText projectDescription;

    @NonNull
    public final CheckBox projectCostCheckbox;

    @NonNull
    public final LinearLayout projectCostContainer;

    /**
     * An android.widget.Spinner, distinct from loadingSpinner, which is a ProgressBar.
     */
    @NonNull
    public final Spinner projectCostSpinner;

    @NonNull
    public final EditText projectCostValue;

    @NonNull
    public final LinearLayout projectCostInfo;

    @NonNull
    public final TextView projectCostText;

    @NonNull
    public final LinearLayout projectUsers;

    @NonNull
    public final LinearLayout projectTasks;

    /**
     * Private, so every instance has passed bind's thirteen null checks and none of these fields
     * is null.
     */
    private CreateProjectBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingSpinner,
            @NonNull ScrollView projectForm, @NonNull EditText projectName,
            @NonNull LinearLayout customerAutocomplete, @NonNull EditText projectDescription,
            @NonNull CheckBox projectCostCheckbox, @NonNull LinearLayout projectCostContainer,
            @NonNull Spinner projectCostSpinner, @NonNull EditText projectCostValue,
            @NonNull LinearLayout projectCostInfo, @NonNull TextView projectCostText,
            @NonNull LinearLayout projectUsers, @NonNull LinearLayout projectTasks) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.projectForm = projectForm;
        this.projectName = projectName;
        this.customerAutocomplete = customerAutocomplete;
        this.projectDescription = projectDescription;
        this.projectCostCheckbox = projectCostCheckbox;
        this.projectCostContainer = projectCostContainer;
        this.projectCostSpinner = projectCostSpinner;
        this.projectCostValue = projectCostValue;
        this.projectCostInfo = projectCostInfo;
        this.projectCostText = projectCostText;
        this.projectUsers = projectUsers;
        this.projectTasks = projectTasks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_project, parent, false);
        // Attaching after inflation keeps the layout root, not the parent, as the view bind
        // receives; attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CreateProjectBinding bind(@NonNull View rootView) {
        int id;
        // Children are matched at any depth below the root but never on the root itself, so ids
        // nested inside project_form or other containers are still found.
        missingId: {
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            // Checked right after loading_spinner; if both are missing, the error names
            // loading_spinner.
            id = R.id.project_form;
            ScrollView projectForm = ViewBindings.findChildViewById(rootView, id);
            if (projectForm == null) {
                break missingId;
            }
            id = R.id.project_name;
            EditText projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }
            id = R.id.customer_autocomplete;
            LinearLayout customerAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (customerAutocomplete == null) {
                break missingId;
            }
            id = R.id.project_description;
            EditText projectDescription = ViewBindings.findChildViewById(rootView, id);
            if (projectDescription == null) {
                break missingId;
            }
            id = R.id.project_cost_checkbox;
            CheckBox projectCostCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (projectCostCheckbox == null) {
                break missingId;
            }
            id = R.id.project_cost_container;
            LinearLayout projectCostContainer = ViewBindings.findChildViewById(rootView, id);
            if (projectCostContainer == null) {
                break missingId;
            }
            // Assigning to a Spinner means a view with this id of another class throws
            // ClassCastException rather than the missing-view error.
            id = R.id.project_cost_spinner;
            Spinner projectCostSpinner = ViewBindings.findChildViewById(rootView, id);
            if (projectCostSpinner == null) {
                break missingId;
            }
            id = R.id.project_cost_value;
            EditText projectCostValue = ViewBindings.findChildViewById(rootView, id);
            if (projectCostValue == null) {
                break missingId;
            }
            id = R.id.project_cost_info;
            LinearLayout projectCostInfo = ViewBindings.findChildViewById(rootView, id);
            if (projectCostInfo == null) {
                break missingId;
            }
            id = R.id.project_cost_text;
            TextView projectCostText = ViewBindings.findChildViewById(rootView, id);
            if (projectCostText == null) {
                break missingId;
            }
            id = R.id.project_users;
            LinearLayout projectUsers = ViewBindings.findChildViewById(rootView, id);
            if (projectUsers == null) {
                break missingId;
            }
            // This is the last of the thirteen lookups, so reaching the return below means every
            // id resolved.
            id = R.id.project_tasks;
            LinearLayout projectTasks = ViewBindings.findChildViewById(rootView, id);
            if (projectTasks == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // the lookups have passed.
            return new CreateProjectBinding((LinearLayout) rootView, loadingSpinner, projectForm,
                    projectName, customerAutocomplete, projectDescription, projectCostCheckbox,
                    projectCostContainer, projectCostSpinner, projectCostValue, projectCostInfo,
                    projectCostText, projectUsers, projectTasks);
        }
        // Reached only through a break, with id still holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
