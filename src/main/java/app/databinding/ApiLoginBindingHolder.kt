package app.databinding

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareLinearLayout

/**
 * The views of the API-login gateway setup screen (API login id and transaction key, accepted
 * payment methods, currency), bound by the setup fragment from authorize_set_up_layout.
 */
class ApiLoginBindingHolder(
    val root: RelativeLayout,
    val apiLoginIdEdittext: RobotoRegularEditText,
    val backButton: LinearLayout,
    val bankCheckbox: RobotoRegularCheckBox,
    val creditCardCheckbox: RobotoRegularCheckBox,
    val currencySpinner: Spinner,
    val deleteButton: LinearLayout,
    val fieldsContainer: InsetAwareLinearLayout,
    val loadingSpinner: LoadingSpinnerBinding,
    val saveButton: RobotoMediumTextView,
    val saveButtonLayout: InsetAwareLinearLayout,
    val secureTransactionEdittext: RobotoRegularEditText,
    val webViewAuthorize: WebView,
)
