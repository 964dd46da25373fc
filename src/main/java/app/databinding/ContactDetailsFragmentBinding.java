/*
 * Binds the contact details screen's inflated view tree to typed fields so callers can reach its
 * nine child views without repeated lookups. Callers either use inflate, which inflates the
 * layout, optionally adds it to a parent and then calls bind, or call bind directly on a view they
 * already have. bind finds each child in a fixed order and stops at the first one absent, throwing
 * with that view's resource name. The constructor only stores what bind found, and every field is
 * final, so a binding never changes after it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;

/**
 * Binding for res/layout/contact_details_fragment.xml: the contact details screen. The root is the
 * CoordinatorLayout, held again as coordinatorLayout for the FAB menu animations.
 */
public final class ContactDetailsFragmentBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; the constructor stores the same object in the public
   * coordinatorLayout field as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under the id sub_fab_layout, so the field name does not match its layout id.
   */
  @NonNull
  public final LinearLayout fabMenuLayout;

  @NonNull
  public final FloatingActionButton fab;

  private ContactDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar, @NonNull FrameLayout headerLayout,
      @NonNull LinearLayout filterLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout fabMenuLayout, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    // Both fields hold the same view, so changes made through coordinatorLayout and through
    // getRoot() act on one CoordinatorLayout.
    this.coordinatorLayout = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.fabMenuLayout = fabMenuLayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The add happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the view has been added to the parent, so a missing child throws while
    // the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ContactDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found and skips the remaining lookups.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.sub_fab_layout;
      LinearLayout fabMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuLayout == null) {
        break missingId;
      }
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      // The cast runs only after all nine children are found, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than the missing-view error.
      return new ContactDetailsFragmentBinding((CoordinatorLayout) rootView, contentLayout,
          toolbar, headerLayout, filterLayout, tabLayout, viewPager, progressBar, fabMenuLayout, fab);
    }
    // getResourceName returns the package:type/entry form; if the toolbar is missing, for example,
    // the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
