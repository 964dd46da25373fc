package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for a loading row. Both rootView and loadingView refer to the same LinearLayout.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RobotoRegularTextView loadingText;

  public LoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView,
      @NonNull RobotoRegularTextView loadingText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.auto_loading_indicator;
      // The progress bar is required even though it is not stored. If it is missing, bind()
      // throws.
      ProgressBar autoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (autoLoadingIndicator == null) {
        break missingId;
      }

      // loadingView is the root itself, not a child. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.loading_text;
      RobotoRegularTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both fields end up pointing at one object.
      return new LoadingBinding((LinearLayout) rootView, loadingView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
