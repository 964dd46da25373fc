package app.dispatch

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.MutableState
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.paymentcollection.ManualEntryHandler
import com.stripe.paymentcollection.manualentry.ManualEntryCollectionResult
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.metafields.MetaFieldInputGroup
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import descriptors.SerialDescriptorBuilder
import items.IndexedItem
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import serializers.SerialDescriptorHolder

/**
 * Function with one captured value, [receiver]; [kind] selects the body that runs. Kinds 0 and 11
 * were the Stripe Terminal SDK's own SQLDelight query lambdas (a proxy-span row mapper and an
 * observability-data binder) merged into this class; the SDK keeps its own, the copies of those
 * query classes are left out of the build, and nothing in the app builds this class with those
 * kinds.
 */
class BoundDispatchFunction(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts receiver and p1 without a check. A mismatched pair throws
   * ClassCastException. Kinds outside 0..13 run the CardScanGoogleLauncher branch.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      1 ->
        run {
          val captured = receiver as Function3<*, *, *>
          FlowRowOverflow.d(captured, p1 as FlowLayoutOverflowState)
        }
      2 ->
        run {
          // The counter is shared across calls and post-incremented. If element starts at 0, the
          // first two items give "0:<key>" and "1:<key>", and element ends at 2.
          val counter = receiver as Ref.IntRef
          val item = p1 as IndexedItem
          "${counter.element++}:${item.key()}"
        }
      3 ->
        run {
          val captured = receiver as BaseSheetViewModel
          DefaultManageScreenInteractor.Companion.a(captured, p1 as Boolean)
        }
      4 ->
        run {
          val captured = receiver as VerticalModeFormInteractor
          VerticalModeFormUIKt.c(captured, p1 as FormFieldValues)
        }
      5 ->
        run {
          val captured = receiver as PaymentAuthWebViewActivity
          PaymentAuthWebViewActivity.N(captured, p1 as OnBackPressedCallback)
        }
      6 ->
        run {
          val captured = receiver as ManualEntryHandler
          ManualEntryHandler.b(captured, p1 as ManualEntryCollectionResult)
        }
      7 ->
        run {
          val captured = receiver as ContactPresenter
          val groups = p1 as List<MetaFieldInputGroup>
          // When two fields share a fieldId, associate keeps the value of the later one.
          val values = groups.flatMap { it.fields }.associate { it.fieldId to it.value }
          // With a null mView the safe call skips the whole call, so process() is not run either.
          captured.mView?.showMetaFields(groups, captured.metaFieldProcessor.process(values))
          Unit
        }
      8 ->
        run {
          val captured = receiver as TemplateViewerViewModel
          val response = p1 as TemplatesDataResponse
          // The default is the first template at index 0. A null templates list leaves template
          // null.
          var template = response.templates?.firstOrNull()
          var index = 0
          if (captured.selectedTemplateId != null) {
            // The loop does not stop at a match, so the last template with the selected id wins.
            // With no match the first template stays.
            response.templates?.forEachIndexed { position, item ->
              if (item.templateId == captured.selectedTemplateId) {
                index = position
                template = item
              }
            }
          }
          // The same template fills both slots. The custom flag is false when template is null.
          captured.uiState.value =
            TemplateViewerState(
              response.templates ?: emptyList(),
              template,
              template,
              index,
              captured.getPreviewUrl(),
              template?.is_custom == true || template?.templateType == "custom",
            )
          Unit
        }
      9 ->
        run {
          val captured = receiver as CreateTransactionPresenter
          // Null when there is no unit conversion for the item.
          captured.getUnitConversion(p1 as LineItem)?.target_unit
        }
      10 ->
        run {
          val state = receiver as MutableState<ShippingPartyInformationUI>
          val text = p1 as String
          // copy(text) replaces only the first constructor property and keeps the rest.
          state.value = state.value.copy(text)
          Unit
        }
      12 ->
        run {
          val captured = receiver as SerialDescriptorHolder
          (p1 as SerialDescriptorBuilder).metadata = captured.metadata
          Unit
        }
      13 ->
        run {
          (receiver as Ref.ObjectRef<JsonElement>).element = p1 as JsonElement
          Unit
        }
      else ->
        run {
          val captured = receiver as CardScanGoogleLauncher
          CardScanGoogleLauncher.b(captured, p1 as IntentSenderRequest)
        }
    }
}
