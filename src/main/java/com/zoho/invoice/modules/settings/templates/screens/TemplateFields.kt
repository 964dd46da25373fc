/*
 * Provides the template editor's form pieces and the gallery destination. TextFieldItem takes its
 * colour as a packed Long, so callers such as TemplateEditorFields pass colorResource's value
 * converted to Long, and it is turned back into a Color. The restartable pieces open and close
 * their restart groups by hand. When Compose asks for a scope, each redraws through a matching
 * lambda with the same arguments. The gallery destination reads its module, its template types and
 * its '$'-separated names from the route's arguments, and maps a picked name back to its type by
 * position.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState

/*
 * The template editor's fields, for the Java content lambdas (colours as colorResource's packed
 * value).
 */

/** [title] in [color] over an outlined field holding [value] ([hint] while empty); edits go to [onValueChange]. */
@Composable
fun TextFieldItem(color: Long, title: String, value: String, hint: String, modifier: Modifier, onValueChange: (String) -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Converting Long to ULong keeps all 64 bits, so the value from
        // colorResource(...).value.toLong() comes back as the same Color.
        StyledText(text = title, color = Color(color.toULong()), textAlign = TextAlign.Start)
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { StyledText(text = hint, textAlign = TextAlign.Start) },
            singleLine = true,
        )
    }
}

/** The editor's name field: the template's name ([TemplateEditorState.templateName]); edits go to [onValueChange]. */
@Composable
@NonRestartableComposable
fun TemplateEditorFields(state: TemplateEditorState, modifier: Modifier, onValueChange: (String) -> Unit) {
    val composer = currentComposer
    // Paired with the endRestartGroup below. The function has a single path, so that call is
    // always reached.
    composer.startRestartGroup(1821351002)
    // The title and the hint use the same string. A null name shows as an empty field.
    TextFieldItem(
        colorResource(R.color.zb_black).value.toLong(),
        stringResource(R.string.zi_template_name),
        state.templateName.orEmpty(),
        stringResource(R.string.zi_template_name),
        modifier,
        onValueChange,
    )
    // endRestartGroup returns a scope only when one is needed. That scope then redraws this
    // function with the same state, modifier and callback.
    composer.endRestartGroup()?.updateScope { composer, _ -> ScreenSectionLambda(0, 0, state, modifier, onValueChange).invoke(composer, 0) }
}

/**
 * The template editor: [title], the name field, the gallery's templates of [state] to pick from
 * ([onItemSelected] gets the picked one's index), and cancel ([onDismiss]) / save ([onConfirm]).
 */
@Composable
@NonRestartableComposable
fun TemplateEditorContent(
    title: String,
    state: TemplateEditorState,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onValueChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    val composer = currentComposer
    // Paired with the endRestartGroup at the end of this function.
    composer.startRestartGroup(1821351007)
    Column(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
    ) {
        StyledText(text = title, textAlign = TextAlign.Start)
        // The name field reuses TemplateEditorFields, which opens its own restart group nested
        // inside this one.
        TemplateEditorFields(state, Modifier, onValueChange)
        // Draws one clickable row per name, reporting that name's index in templateNames. A null
        // list draws no rows.
        state.templateNames.orEmpty().forEachIndexed { index, name ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onItemSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledText(text = name, textAlign = TextAlign.Start, modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp)))
            }
        }
        // Places cancel, then save, pushed to the end of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { StyledText(text = stringResource(R.string.common_cancel)) }
            ActionButton(onConfirm)
        }
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> TemplateEditorContentLambda(title, state, modifier, onDismiss, onValueChange, onConfirm, onItemSelected, 0).invoke(composer, 0) }
}

/** A settings switch row: [title], its [value] and [description] under it, the switch at its end. */
@Composable
@NonRestartableComposable
fun BooleanFieldItem(index: Int, title: String, value: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1821351003)
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            StyledText(text = title, textAlign = TextAlign.Start)
            // An empty value or description is left out rather than leaving a blank line.
            if (value.isNotEmpty()) StyledText(text = value, textAlign = TextAlign.Start)
            if (description.isNotEmpty()) StyledText(text = description, textAlign = TextAlign.Start, color = colorResource(R.color.zi_template_border_color))
        }
        // The switch holds no state of its own. It shows checked and reports changes, so the
        // caller must feed the new value back for it to move.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
    // index only travels into the restart lambda, so a redraw receives the same arguments.
    composer.endRestartGroup()?.updateScope { composer, _ -> BooleanFieldLambda(index, title, value, description, checked, onCheckedChange, 0).invoke(composer, 0) }
}

/** A check box with its [label]; the row's click toggles it too. */
@Composable
@NonRestartableComposable
fun FlagFieldItem(index: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String) {
    val composer = currentComposer
    composer.startRestartGroup(1821351004)
    // The row's click sends the opposite of checked to the same callback the check box uses. Both
    // report through one path, and the caller owns the value.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        StyledText(text = label, textAlign = TextAlign.Start)
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> FlagFieldLambda(index, checked, onCheckedChange, label, 0).invoke(composer, 0) }
}

/** The editor's save button. */
@Composable
fun ActionButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { StyledText(text = stringResource(R.string.save)) }
}

/**
 * The template gallery destination: the gallery's templates of the route's module
 * ("template_module"), their names ("template_name", "$" separated) in the order of their types
 * ("template_type_list"). Picking one and selecting hands its type and the module to
 * [onTemplateTypeSelected]; cancel and back run [onBack]. [arguments] null: the destination's own.
 */
@Composable
fun show(onBack: () -> Unit, onTemplateTypeSelected: (String, String) -> Unit, arguments: Bundle?) {
    // Explicit arguments win. Otherwise the current owner is read as a back-stack entry; if it is
    // not one, every value below is empty.
    val args = arguments ?: (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    val module = args?.getString("template_module").orEmpty()
    val types = args?.getStringArrayList("template_type_list").orEmpty()
    // Empty pieces are dropped; for example, "A$$B$" gives [A, B]. A name's position in this list
    // picks its type.
    val names = args?.getString(TemplateNavigationKeys.TEMPLATE_NAME).orEmpty().split("$").filter { it.isNotEmpty() }
    // Held only with remember, so it starts again as null whenever the destination leaves
    // composition.
    var selectedType by remember { mutableStateOf<String?>(null) }
    BackHandler(onBack = onBack)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Names map to types by position: names [A, B] with types [x, y] make picking B select y.
        // Duplicate names resolve to the first one's type. A name missing from the list, or one
        // past the end of the types, gives null. A null action goes back; any other action is cast
        // to String and sent along with the module.
        TemplatesGalleryContent(
            TemplateEditorState(selectedTemplateId = selectedType, templateNames = names, title = names),
            null,
            onTemplateSelect = { name -> selectedType = types.getOrNull(names.indexOf(name)) },
            onAction = { type -> if (type == null) onBack() else onTemplateTypeSelected(type as String, module) },
        ).invoke(this)
    }
}
