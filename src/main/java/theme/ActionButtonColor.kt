package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme4.AppColors

/** The colour of action buttons and links for [colorScheme]: [AppColors]' action button colour. */
@Composable
fun getActionButtonColor(colorScheme: ColorScheme): Color = with(AppColors) { colorScheme.getActionButtonColor() }
