/*
 * Base data binding for a projects row: it fixes references to an image, two regular text views,
 * two bold text views and a container, and declares the bindable mProjects for a concrete subclass
 * to write into those views. Instances come only from subclasses, since the class is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ProjectsList;

public abstract class ProjectsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoRegularTextView firstText;

  @NonNull
  public final RobotoRegularTextView secondText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoBoldTextView firstBoldText;

  @NonNull
  public final RobotoBoldTextView secondBoldText;

  @Bindable
  public ProjectsList mProjects;

  public ProjectsBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageView, RobotoRegularTextView firstText, RobotoRegularTextView secondText,
      LinearLayout container, RobotoBoldTextView firstBoldText, RobotoBoldTextView secondBoldText) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super((Object) bindingComponent, root, 0);
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.firstBoldText = firstBoldText;
    this.secondBoldText = secondBoldText;
  }
}
