/*
 * Builds the wrapper binding by inflating the layout, optionally attaching it to a parent, and
 * then binding it. The nested footer view must exist; it is handed to SignupBinding.bind, and the
 * result becomes body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/wrapper.xml: a LinearLayout root wrapping the demo footer. The
 * inner views are reached through body.
 */
public final class WrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SignupBinding body;

  public WrapperBinding(@NonNull LinearLayout rootView, @NonNull SignupBinding body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapperBinding bind(@NonNull View rootView) {
    int id = R.id.demo_footer_layout;
    View body = ViewBindings.findChildViewById(rootView, id);
    if (body == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WrapperBinding((LinearLayout) rootView, SignupBinding.bind(body));
  }
}
