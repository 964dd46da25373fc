package app.dispatch

import androidx.compose.runtime.MutableState
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.metafields.MetaFieldInputGroup
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import serializers.SerialDescriptorHolder

/**
 * Function with one captured value, [receiver]; [kind] selects the body that runs. Kinds 0 and 11
 * were the Stripe Terminal SDK's own SQLDelight query lambdas (a proxy-span row mapper and an
 * observability-data binder) merged into this class; the SDK keeps its own, the copies of those
 * query classes are left out of the build, and nothing in the app builds this class with those
 * kinds. Kinds 1-6 and the fallback (Compose FlowRow overflow, a keyed-item counter, Stripe
 * PaymentSheet manage/vertical-form interactors, PaymentAuthWebViewActivity back press, Stripe
 * manual-entry result, CardScanGoogleLauncher) were those libraries' own lambdas merged in here;
 * the libraries keep their own and nothing in the app builds this class with those kinds, so they
 * are dropped too.
 */
class BoundDispatchFunction(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts receiver and p1 without a check. A mismatched pair throws
   * ClassCastException. Kinds without a body throw IllegalStateException.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      7 ->
        run {
          val captured = receiver as ContactPresenter
          val groups = p1 as List<MetaFieldInputGroup>
          // When two fields share a fieldId, associate keeps the value of the later one.
          val values = groups.flatMap { it.fields }.associate { it.fieldKey to it.savedValue }
          // With a null mView the safe call skips the whole call, so process() is not run either.
          captured.mView?.showCustomFields(groups, captured.metaFieldProcessor.process(values))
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
          val captured = receiver as SerialDescriptorHolder<*>
          (p1 as ClassSerialDescriptorBuilder).annotations = captured.metadata
          Unit
        }
      13 ->
        run {
          (receiver as Ref.ObjectRef<JsonElement>).element = p1 as JsonElement
          Unit
        }
      else -> error("BoundDispatchFunction has no body for kind $kind")
    }
}
