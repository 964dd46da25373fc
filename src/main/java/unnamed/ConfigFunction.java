/*
 * Packs several no-argument callbacks into one class selected by id, casting first and second to
 * what each branch needs. Unlike ActionFunction, id 0 here expects the ServiceLocator first and
 * the activity second. Ids 0 and 6 build and return new objects, a print repository and an HTTP
 * client; the other branches act on view models and return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel;
import com.finance.commentsandhistory.richtext.viewmodel.RichTextEvent;
import com.finance.commentsandhistory.richtext.viewmodel.RichTextState;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.common.RequestInterceptor;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import dorneLio.handler.PdfPageRenderer;
import dorneLio.repo.DorneLioRepository;
import dorneLio.repo.WifiPrintServiceImpl;

// Several two-argument lambdas dispatched by id. Ids 1, 2, 4 and 5 were lambdas of the libraries
// themselves (Compose lazy layout and bottom sheet, Stripe) merged into this class; the libraries
// keep their own, and nothing in the app builds this class with those ids.
public final class ConfigFunction implements Function0 {
  public final int id;
  public final Object first;
  public final Object second;

  public ConfigFunction(int id, Object first, Object second) {
    this.id = id;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    int id = this.id;
    Object second = this.second;
    Object first = this.first;
    switch (id) {
      case 0:
        {
          ServiceLocator dependencies = (ServiceLocator) first;
          Context context = (BaseActivity) second;
          // The app name string read from the activity is passed to the Wi-Fi print service, whose
          // PDF renderer is taken from the context lazy at this call.
          return new DorneLioRepository(dependencies.prefs,
              new WifiPrintServiceImpl((PdfPageRenderer) dependencies.contextLazy.getValue(),
              context.getString(com.zoho.erp.retail.R.string.app_name)));
        }
      case 3:
        {
          RichTextViewModel viewModel = (RichTextViewModel) first;
          State state = (State) second;
          // Sends the opposite of the current toggle, so if isToggled is true the event carries
          // false; the state itself is not changed here.
          viewModel.onEvent(new RichTextEvent.Toggle(!((RichTextState) state.getValue()).isToggled));
          return Unit.INSTANCE;
        }
      case 6:
        {
          BaseAppDelegate delegate = (BaseAppDelegate) first;
          Context context = (Context) second;
          return new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(delegate, context))
              .build();
        }
      default:
        {
          GeneralPreferenceViewModel model = (GeneralPreferenceViewModel) first;
          // Any Number in the state is widened to double, so an Integer 1 becomes 1.0.
          double doubleValue = ((Number) ((MutableState) second).getValue()).doubleValue();
          model.updateRoundingIncrement(doubleValue);
          // This runs after the update, so the flag turns off only once the new increment has been
          // handed to the model.
          model.getShowRoundingIncrement().setValue(Boolean.FALSE);
          return Unit.INSTANCE;
        }
    }
  }
}
