/*
 * Edits a template's signature through the activity-scoped TemplateViewerViewModel, which holds
 * both the template and the picked image. On view creation the label and text fields are filled
 * from the template, and any image already chosen is shown. A picked file comes back through
 * onActivityResult and is stored on the view model. A drawn signature comes back through
 * signatureLauncher and refreshes the view model instead. A granted permission request with code 0
 * opens the file picker, while a denied one shows a snackbar.
 */
package com.zoho.invoice.settings.template

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.databinding.SignatureBottomSheetBinding
import app.listeners.ClickActionListener
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher5
import app.listeners.ClickHandler
import checkout.ui.CheckoutClickListener3
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import app.listeners.ClickDispatcher2 as SheetClickDispatcher
import checkout.ui.ClickDispatcher2 as ActionClickDispatcher

/**
 * The signature of the template being customised: its image (drawn in the signature screen or
 * picked from storage, or removed), label and text. Leaving with edited fields asks first.
 */
class SignatureBottomSheet : HiltBaseBottomSheet() {

    var binding: SignatureBottomSheetBinding? = null

    /**
     * Shared with the host activity, so the template and the chosen image outlive this sheet's
     * view and serve as the baseline that onActionClick compares against.
     */
    val viewModel: TemplateViewerViewModel by activityViewModels()

    /** Opens the signature drawing screen; a signature saved there reloads the templates. */
    var signatureLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate meets the rule that launchers are registered before the fragment
        // starts; only RESULT_OK refreshes, so a cancelled drawing changes nothing.
        signatureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignatureBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // With no template loaded, both inputs stay empty.
            viewModel.template?.let {
                signatureLabelInput.setText(it.getSignatureLabel().orEmpty())
                signatureTextInput.setText(it.getSignatureText().orEmpty())
            }
            // The Uri kept in the view model lets a picked image reappear when the view is
            // recreated.
            viewModel.selectedSignature?.let { signatureImage.setImageURI(it) }
            signatureClose.setOnClickListener(ActionClickDispatcher(this@SignatureBottomSheet, 11))
            signatureSave.setOnClickListener(CheckoutClickListener3(this@SignatureBottomSheet, 11))
            drawSignature.setOnClickListener(SheetClickDispatcher(this@SignatureBottomSheet, 11))
            uploadSignature.setOnClickListener(ClickActionListener(this@SignatureBottomSheet, 12))
            removeSignature.setOnClickListener(ClickDispatcher5(this@SignatureBottomSheet, 9))
        }
    }

    /** Picks a signature image from storage (the caller has checked the storage permission). */
    fun openSignatureEditor() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // The answer arrives in onActivityResult, matched by PICK_SIGNATURE_REQUEST.
        startActivityForResult(intent, PICK_SIGNATURE_REQUEST)
    }

    /** The close action: asks before discarding edited label or text, else closes. */
    fun onActionClick() {
        val template = viewModel.template
        val label = binding?.signatureLabelInput?.text?.toString().orEmpty()
        val text = binding?.signatureTextInput?.text?.toString().orEmpty()
        // Both sides go through orEmpty, so a null stored label equals an empty field. For
        // example, a null label with "" typed dismisses without asking. The image is not compared,
        // so picking a new image alone never prompts.
        if (label != template?.getSignatureLabel().orEmpty() || text != template?.getSignatureText().orEmpty()) {
            ClickHandler(this, 9).onClick(binding?.signatureClose)
        } else {
            dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_SIGNATURE_REQUEST && resultCode == Activity.RESULT_OK) {
            // A result with no data or no Uri leaves the current image and selection as they were.
            data?.data?.let {
                viewModel.selectedSignature = it
                binding?.signatureImage?.setImageURI(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored once super has run.
        if (requestCode != 0) return
        // An empty grantResults, as when the request was interrupted, counts as denied; every
        // requested permission must be granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openSignatureEditor()
        } else {
            // Denied: the snackbar's action opens this app's settings page.
            binding?.root?.let {
                Snackbar.make(it, getString(R.string.zb_permission_denied), Snackbar.LENGTH_LONG)
                    .setAction(R.string.zb_signature_open_settings, ClickDispatcher(this, 10))
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view; this sheet's methods use binding?., so
        // later calls skip the view.
        binding = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * Tells the picker's result apart from other results that reach onActivityResult.
         */
        const val PICK_SIGNATURE_REQUEST = 16
    }
}
