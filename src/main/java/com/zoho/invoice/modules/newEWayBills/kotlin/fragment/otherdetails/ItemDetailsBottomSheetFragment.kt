/*
 * Shows a bottom sheet listing e-way bill line items above a pinned summary card of taxable
 * amount, per-tax rows and total. onCreateView inflates the XML container and binds the compose
 * view and title bar by hand; onViewCreated then reads the amounts and tax list from the fragment
 * arguments, asks ItemViewModel to load line items, and sets the Compose content. The list
 * recomposes whenever the view model's line items flow emits. The summary reads plain fields once
 * per composition, so those fields must be set before setContent.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.databinding.ComposeContainerBinding
import app.databinding.TitleLayoutBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.StyledText.Text
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel
import com.zoho.invoice.modules.taxes.model.Tax
import kotlinx.coroutines.flow.asStateFlow

class ItemDetailsBottomSheetFragment : ItemDetailsBottomSheetBase() {

    /**
     * Holds the hand-built binding between onCreateView and onDestroyView; all later uses go
     * through ?. so they do nothing once it is cleared.
     */
    private var binding: ComposeContainerBinding? = null

    /**
     * Defaults to empty values, but onViewCreated overwrites all three with whatever the arguments
     * hold, which may be null; the composables fall back to "" or skip the tax rows in that case.
     */
    var taxes: ArrayList<Tax>? = arrayListOf()
    var taxableAmount: String? = ""
    var totalAmount: String? = ""

    /**
     * Scoped to this fragment, so the loaded line items live as long as the fragment rather than
     * the activity.
     */
    private val itemViewModel: ItemViewModel by viewModels()

    @Composable
    fun ItemDetail(innerPadding: PaddingValues){

        // asStateFlow implies lineItems is a MutableStateFlow; collectAsState makes this
        // composable recompose with the new list on each emission.
        val lineItemList =  itemViewModel.lineItems.asStateFlow().collectAsState().value

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
            contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White),
            verticalArrangement = Arrangement.Top
            ) {
                // weight(1f) gives the list all height left in the Column, so it scrolls inside
                // the area the Scaffold leaves above the bottom bar.
                LazyColumn(modifier = Modifier
                    .weight(1f)
                    .background(color = Color.White)
                ) {
                    // Null entries are skipped entirely, with no row, divider or spacer of their
                    // own.
                    itemsIndexed(lineItemList, key = null) { index: Int, item: EWayBillLineItem? ->
                        if (item != null) {
                            AddLineItem(item)
                            // Draws a divider under every item but the last; with three items,
                            // dividers follow indexes 0 and 1 only.
                            if (index != lineItemList.size - 1){
                                HorizontalDivider(
                                    thickness = dimensionResource(R.dimen.zf_size_1dp),
                                    color = colorResource(id = R.color.zb_sub_total_layout_color)
                                )
                            }
                            VerticalSpacer(height = dimensionResource(R.dimen.zf_size_16dp))
                        }
                    }
                }
            }
        }

    }

    @Composable
    fun AddLineItem(item: EWayBillLineItem){

        Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zf_size_20dp)),
            verticalArrangement = Arrangement.Top){
            VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_10dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                // This cell takes the width left after the total and aligns the name to the
                // bottom, so a name wrapping onto several lines still ends level with the row's
                // base while the total stays at the top end.
                Box(modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.Bottom),
                    contentAlignment = Alignment.BottomStart){
                    // A null name leaves the left cell empty, but the total on the right is still
                    // drawn.
                    item.name?.let {
                        StyledText(
                            text = it,
                            color = Color.Black,
                            fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                        )
                    }
                }
                Box(modifier = Modifier,
                    contentAlignment = Alignment.TopEnd){
                        StyledText(
                            text = item.itemTotalFormatted?: "",
                            color = Color.Black,
                            fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                        )
                    }

                }

            VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_5dp))
            // Shows the unit rate times the quantity, for example "10.00 X 3" for a rate of 10.00
            // and a quantity of 3.
            Text(
                text = item.rateFormatted+" X "+item.quantity,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
            )

            VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_5dp))
            Text(
                text = "HSN Code : " + item.hsnOrSac,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
        }

    }

    @Composable
    fun SubTotalLayout(){

        Column(verticalArrangement = Arrangement.Top){

            // A 3dp shadow-coloured divider separates the scrolling list from the pinned summary.
            Divider(thickness = dimensionResource(R.dimen.zf_size_3dp),
                color = colorResource(id = R.color.zb_card_spot_shadow)
            )

            // The gradient runs vertically from y 0 to 1000 px; a taller card shows the second
            // colour past that point, since a linear gradient clamps by default.
            val customBrush = Brush.linearGradient(
                colors = listOf(
                    colorResource(R.color.zb_sub_total_layout1_color),
                    colorResource(R.color.zb_sub_total_layout2_color)
                ),
                start = Offset(0f, 0f),
                end = Offset(0f, 1000f)
            )

            // Modifier order matters: the outer padding makes the margin, then the clip and
            // gradient fill only the card inside it, and the last padding insets the text 16dp
            // within the card.
            Box(modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_20dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_34dp)
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(brush = customBrush)
                .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
                contentAlignment = Alignment.TopStart){
                Column(verticalArrangement = Arrangement.Top){

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Labels come from mActivity rather than the composition's context.
                        Text(
                            text = mActivity.getString(R.string.taxable_amount_label),
                            color = Color.Black,
                            fontSize = 14.sp,
                        )
                        StyledText(
                            text = taxableAmount?: "",
                            color = Color.Black,
                            fontSize = 14.sp,
                        )
                    }

                    VerticalSpacer(height = dimensionResource(R.dimen.zf_size_8dp))

                    // A null tax list draws no tax rows at all; an empty one does the same.
                    taxes?.forEach {

                        // Builds the label from name and rate, for example tax_name "CGST" with
                        // tax_percentage 9 gives "CGST (9%)".
                        AddTaxView(it.tax_name + " (" + it.tax_percentage + "%)",it.tax_amount_formatted)
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        StyledText(
                            text = mActivity.getString(R.string.zohoinvoice_android_total_total),
                            color = Color.Black,
                            fontSize = 15.sp,
                        )
                        StyledText(
                            text = totalAmount?: "",
                            color = Color.Black,
                            fontSize = 15.sp,
                        )
                    }
                }
            }
        }

    }

    @Composable
    fun AddTaxView(taxDetail: String,amount: String?){

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = taxDetail,
                color = Color.Black,
                fontSize = 14.sp,
            )
            Text(
                text = amount?: "",
                color = Color.Black,
                fontSize = 14.sp,
            )
        }
        VerticalSpacer(height = dimensionResource(R.dimen.zf_size_8dp))
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout must have a LinearLayout root holding both compose_view and titleLayout; each
        // is checked in turn below.
        val view = inflater.inflate(R.layout.e_way_bill_item_details_layout, container, false)
        // Tracks which ID was being looked up, so the exception names the first view that was
        // missing.
        var missingId = R.id.compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView != null) {
            missingId = R.id.titleLayout
            val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.titleLayout)
            if (titleLayout != null) {
                val layout = view as LinearLayout
                binding = ComposeContainerBinding(layout, composeView, TitleLayoutBinding2.bind(titleLayout))
                return layout
            }
        }
        // Reached only when one of the two child views was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; the composables and listeners must
        // not rely on it afterwards.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar styling is applied again after the sheet returns to
        // the foreground.
        updateToolBarStyle(binding,binding?.childBinding?.titleCard,true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val serializable = if (args != null) {
            // API 33 added the typed getSerializable overload; older releases use the untyped call
            // with a safe cast, which yields null for a missing key or a non-list value.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("taxes", ArrayList::class.java)
            } else {
                args.getSerializable("taxes") as? ArrayList<*>
            }
        } else {
            null
        }
        // A null result leaves taxes null, which SubTotalLayout treats as no tax rows.
        taxes = serializable as? ArrayList<Tax>
        // Missing keys give null here, shown as an empty string in the summary.
        taxableAmount = arguments?.getString("taxable_amount")
        totalAmount = arguments?.getString("total_amount")

        // Loading starts before setContent; the list may compose empty first and fill in when the
        // flow emits.
        itemViewModel.loadLineItems(DensityUtils.getOrgId())

        binding?.childBinding?.titleText?.text = getString(R.string.item_details_label)
        binding?.childBinding?.backButton?.setOnClickListener { dismiss() }


        // The summary goes in the Scaffold bottomBar so it stays fixed while the items scroll; the
        // Scaffold's inner padding passed to ItemDetail keeps the last item from sitting under it.
        binding?.composeView?.setContent {
            Scaffold(
                modifier = Modifier,
                topBar = {
                },
                bottomBar = {
                    SubTotalLayout()
                }
            ) {

                ItemDetail(innerPadding = it)
            }
        }
        // When the fragment is hosted in a bottom sheet, the parent of the root view is the sheet
        // container that carries the BottomSheetBehavior.
        val bottomSheet = view.parent as? View

        bottomSheet?.let {
            // BottomSheetBehavior.from throws if that parent's layout params carry no
            // BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(it)
            // With dragging off, swiping down cannot close the sheet; the back button's dismiss
            // call above remains the way out.
            behavior.isDraggable = false
        }
    }
}
