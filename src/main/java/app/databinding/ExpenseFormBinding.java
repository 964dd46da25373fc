/*
 * Gathers the views of an expense form into final fields so screen code can read and change them
 * without searching the hierarchy. Most fields are plain widgets such as text views, spinners,
 * radio buttons, a checkbox, cards and a scroll view. The fields toolbar, itemDetails and
 * taxDetails are nested bindings for included layouts, each with its own getRoot. The constructor
 * assigns every argument once, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

import app.databinding.AutocompleteBinding;

public final class ExpenseFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoLightTextView titleLabel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RobotoRegularTextView hintText;

  /**
   * Nested binding; its views sit under toolbar.getRoot() rather than directly in this class.
   */
  @NonNull
  public final AutocompleteBinding toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RobotoLightTextView subtitleText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Nested FundTransferToolbarBinding; the views inside it are reached through its own fields.
   */
  @NonNull
  public final FundTransferToolbarBinding itemDetails;

  /**
   * One of four RadioButton fields, with noButton, defaultRadio and altRadio; this class keeps no
   * selection state, so which one is checked must be read from the widgets themselves.
   */
  @NonNull
  public final RadioButton yesButton;

  @NonNull
  public final CardView optionCard;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final CheckBox enableCheckBox;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RobotoMediumTextView totalText;

  @NonNull
  public final RobotoRegularTextView noteText;

  /**
   * Nested ProgressBarBinding2 for an included layout; its root is taxDetails.getRoot().
   */
  @NonNull
  public final ProgressBarBinding2 taxDetails;

  @NonNull
  public final RadioButton altRadio;

  /**
   * The scroll view is a separate field; the binding's root stays the LinearLayout rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoRegularTextView helpText;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Takes twenty-eight arguments, all annotated NonNull, and copies each into the field of the
   * same name. Argument order matters because many of them share a type, for example four
   * RadioButtons and two Spinners, so a swapped pair would still compile but wire the wrong
   * widget.
   */
  public ExpenseFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoLightTextView titleLabel, @NonNull CardView cardContainer,
      @NonNull RobotoRegularTextView valueText, @NonNull LinearLayout detailsContainer,
      @NonNull RobotoRegularTextView hintText, @NonNull AutocompleteBinding toolbar,
      @NonNull ImageView iconImage, @NonNull RobotoLightTextView subtitleText,
      @NonNull LinearLayout buttonRow, @NonNull Spinner typeSpinner,
      @NonNull FundTransferToolbarBinding itemDetails, @NonNull RadioButton yesButton,
      @NonNull CardView optionCard, @NonNull RadioButton noButton,
      @NonNull CheckBox enableCheckBox, @NonNull RadioButton defaultRadio,
      @NonNull EditText inputField, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RobotoMediumTextView totalText,
      @NonNull RobotoRegularTextView noteText, @NonNull ProgressBarBinding2 taxDetails,
      @NonNull RadioButton altRadio, @NonNull ScrollView scrollView,
      @NonNull RobotoRegularTextView helpText, @NonNull Spinner secondSpinner,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.cardContainer = cardContainer;
    this.valueText = valueText;
    this.detailsContainer = detailsContainer;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.buttonRow = buttonRow;
    this.typeSpinner = typeSpinner;
    this.itemDetails = itemDetails;
    this.yesButton = yesButton;
    this.optionCard = optionCard;
    this.noButton = noButton;
    this.enableCheckBox = enableCheckBox;
    this.defaultRadio = defaultRadio;
    this.inputField = inputField;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.totalText = totalText;
    this.noteText = noteText;
    this.taxDetails = taxDetails;
    this.altRadio = altRadio;
    this.scrollView = scrollView;
    this.helpText = helpText;
    this.secondSpinner = secondSpinner;
    this.radioGroup = radioGroup;
  }

  /**
   * Returns rootView, the LinearLayout given first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
