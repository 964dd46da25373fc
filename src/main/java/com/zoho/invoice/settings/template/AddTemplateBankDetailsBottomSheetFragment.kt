package com.zoho.invoice.settings.template

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.databinding.AddTemplateBankDetailsLayoutBinding
import app.listeners.ClickDispatcher12
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel

/**
 * The bank details printed on the template being customised, edited as rich text in a web view.
 * Saving asks the page for its text (ClickDispatcher12 kind 6); the page answers through
 * SCRIPT_INTERFACE.getMailContent, which saves it on the template.
 */
class AddTemplateBankDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    var binding: AddTemplateBankDetailsLayoutBinding? = null

    val viewModel: TemplateViewerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddTemplateBankDetailsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.addJavascriptInterface(ScriptInterface(this@AddTemplateBankDetailsBottomSheetFragment), "SCRIPT_INTERFACE")
            val bankDetails = arguments?.getString("bank_details").orEmpty()
            webView.loadDataWithBaseURL(null, "<html><body><div contenteditable=\"true\">$bankDetails</div></body></html>",
                "text/html", "utf-8", null)
            saveButton.setOnClickListener(ClickDispatcher12(this@AddTemplateBankDetailsBottomSheetFragment, 6))
            closeButton.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showProgressBar(isVisible: Boolean) {
        binding?.progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !isVisible
    }

    /** Saves the edited bank details and closes. */
    fun onBankDetailsReceived(content: String) {
        showProgressBar(false)
        viewModel.updateBankDetails(content)
        dismiss()
    }

    /** Called by the page's script off the main thread; the answer is handed back on the main thread. */
    class ScriptInterface(private val fragment: AddTemplateBankDetailsBottomSheetFragment) {
        @JavascriptInterface
        fun getMailContent(content: String?) {
            Handler(Looper.getMainLooper()).post {
                if (fragment.isAdded) {
                    fragment.onBankDetailsReceived(content.orEmpty())
                }
            }
        }
    }
}
