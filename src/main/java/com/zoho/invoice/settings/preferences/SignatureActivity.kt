/*
 * Lets the user draw a signature with a finger: drags build the stroke in progress, a finished
 * drag joins the stroke list, and the canvas redraws both on each change. Save hands the pad's
 * window bounds and the hosting view to CaptureBitmapAction, whose bitmap goes to saveSignature.
 * Once the view model reports the signature saved, the screen finishes with RESULT_OK.
 */
package com.zoho.invoice.settings.preferences

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.SwitchableComposable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Draws a signature with the finger and saves it for the templates; a saved signature closes the
 * screen with RESULT_OK so the caller reloads its templates.
 */
@AndroidEntryPoint
class SignatureActivity : Hilt_SignatureActivity() {

    val viewModel: SignatureViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SwitchableComposable(this, 2)(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The drawing pad with Clear and Save; Save captures the pad's area of the window. */
    @Composable
    fun SignatureScreen() {
        // These are snapshot lists, so each added point redraws the canvas; remember keeps them
        // across recompositions only, so a recreated activity starts with an empty pad.
        val strokes = remember { mutableStateListOf<List<Offset>>() }
        val current = remember { mutableStateListOf<Offset>() }
        val rectState = remember { mutableStateOf<Rect?>(null) }
        val bitmapState = remember { mutableStateOf<android.graphics.Bitmap?>(null) }
        val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
        val isSaved by viewModel.isSaved.collectAsStateWithLifecycle()
        val view = LocalView.current
        // Restarts whenever isSaved changes; the initial false does nothing, and the change to
        // true finishes the screen.
        LaunchedEffect(isSaved) {
            if (isSaved) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // Both gesture and position modifiers follow padding, so the bounds and the drag
            // positions refer to the inner area the Canvas fills, where a touch at its top-left
            // corner is Offset(0, 0).
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.zf_size_10dp))
                    .onGloballyPositioned { rectState.value = it.boundsInWindow() }
                    .pointerInput(Unit) {
                        // Each drag restarts current at its first offset and appends every later
                        // position. At its end a copy goes into strokes, because current is
                        // cleared right after. A cancelled drag's points stay until the next drag
                        // clears them.
                        detectDragGestures(
                            onDragStart = { current.clear(); current.add(it) },
                            onDrag = { change, _ -> current.add(change.position) },
                            onDragEnd = { strokes.add(current.toList()); current.clear() },
                        )
                    },
            ) {
                // Draws the finished strokes and then the one in progress; a list of fewer than
                // two points, like the empty current between drags, draws nothing.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    (strokes + listOf(current.toList())).forEach { points ->
                        if (points.size > 1) {
                            val path = Path().apply {
                                moveTo(points.first().x, points.first().y)
                                // Points (0,0), (10,5), (20,5) give a path of two straight
                                // segments joined at (10,5).
                                points.drop(1).forEach { lineTo(it.x, it.y) }
                            }
                            // 3.dp becomes pixels by the screen density, so 6 pixels at density 2.
                            drawPath(path, Color.Black, style = Stroke(width = 3.dp.toPx()))
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_10dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                OutlinedButton(onClick = { strokes.clear(); current.clear() }, enabled = !isSaving) {
                    Text(stringResource(R.string.clear))
                }
                // Enabled only with at least one finished stroke and no upload running, so a
                // stroke still being dragged does not count; the capture callback uploads the
                // bitmap through the view model.
                Button(
                    onClick = CaptureBitmapAction(rectState, bitmapState, { bitmap: android.graphics.Bitmap -> viewModel.saveSignature(bitmap) }, view) as () -> Unit,
                    enabled = !isSaving && strokes.isNotEmpty(),
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }
}
