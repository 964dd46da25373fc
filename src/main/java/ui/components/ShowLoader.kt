/*
 * Shows a full-screen loading state: a white area that fills the available space inside the given
 * padding, with a spinner centered in it.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

@Composable
fun ShowLoader(contentPaddingValues : PaddingValues) {
    // Padding comes before background in the modifier chain, so the white fill covers only the
    // area inside the padding. The padded insets show whatever lies behind the Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPaddingValues)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_20dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = colorResource(R.color.zb_black_icon))
        }
    }
}
