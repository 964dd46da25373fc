package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root wrapping a nested SignupBinding. The inner views are reached through body.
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

}
