/*
 * Provides a search bar view with a text field, clear button and barcode scan button, reporting
 * search text to a SearchListener and raw events to a SearchCallback. Typing goes through a
 * watcher that cancels any pending job and, after a 100 ms delay on the main thread, sends the
 * trimmed text to the listener. Blank text is reported immediately as an empty string. Text set in
 * code through setSearchText or setSearchData detaches that watcher, so it skips the debounce. The
 * barcode handler is created lazily from the listener's fragment, and its scan results come back
 * through setSearchData.
 */
package common

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import databinding.ItemSearchLayoutBinding
import item.ui.screen.RetailItemListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemSearchLayout(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * getInstance supplies the fragment whose activity is used for keyboard hiding and to build
     * the scan handler, so both need this listener set.
     */
    interface SearchListener {
        fun onSearchTextChanged(text: String)
        fun getInstance(): RetailItemListFragment
    }

    /** Raw text changes, scan button and search-action submit, for hosts that run their own scanner. */
    interface SearchCallback {
        fun onTextChanged(text: String?)
        fun onScanClicked()
        fun onSubmit(text: String)
    }

    private var callback: SearchCallback? = null

    val binding: ItemSearchLayoutBinding
    var suggestions: BarcodeScanHandler? = null
    /**
     * Runs the debounce jobs on the main thread so they can touch the views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the one pending debounce job; every text change cancels it before possibly starting
     * another, so only the last edit within 100 ms is reported.
     */
    private var searchJob: Job? = null
    var isScanEnabled = true
    var listener: SearchListener? = null
        private set
    private val searchTextWatcher: TextWatcher

    init {
        binding = ItemSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                updateClearButton()
                callback?.onTextChanged(s.toString())
                // Cancelled even for blank text, so a pending search for earlier text cannot fire
                // after the field is cleared.
                searchJob?.cancel()
                val searchText = s

                if (searchText.isBlank()) {
                    listener?.onSearchTextChanged("")
                    return
                }

                // Debounce typing; a trailing newline (e.g. from a scanner) is stripped first
                searchJob = scope.launch {
                    delay(100)

                    // A trailing newline is removed via setSearchText, which detaches this
                    // watcher, so the rewrite does not restart the debounce.
                    if (s.last() == '\n') {
                        setSearchText(s.toString().removeSuffix("\n"))
                    }

                    // The field is re-read after the delay rather than using s, so the
                    // newline-stripped and trimmed text is what gets reported.
                    val debouncedText =
                        binding.searchText.text?.toString()?.trim().orEmpty()
                    if (StringUtils.isNotEmpty(debouncedText)) {
                        listener?.onSearchTextChanged(debouncedText)
                    }
                }
            }
        }

        binding.searchText.apply {
            // Only the search action is consumed: it hides the keyboard and submits the trimmed
            // text to the callback; other actions fall through to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    callback?.onSubmit(text?.toString()?.trim().orEmpty())
                    true
                } else false
            }

            addTextChangedListener(searchTextWatcher)

            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding.clearSearch.setOnClickListener {
            binding.searchText.setText(null)
        }
        binding.barcodeScanner.setSearchViewToFocus(binding.searchText)
        binding.barcodeScanner.setOnClickListener {
            // While scanning is disabled the button does nothing; when enabled, the handler is
            // created on first use and the callback is told after the scan starts.
            if (isScanEnabled) {
                initSuggestions()
                suggestions?.startScan()
                callback?.onScanClicked()
            }
        }

        // Both are set once from the value at construction time.
        binding.barcodeScanner.isVisible = isScanEnabled
        binding.iconDivider.isGone = !(isScanEnabled)
    }

    fun setListener(listener: SearchListener) {
        this.listener = listener
    }

    fun setListener(callback: SearchCallback) {
        this.callback = callback
    }

    /**
     * Sets the text without the debounce and, when non-empty, notifies the listener immediately
     * with the untrimmed value.
     */
    fun setSearchData(data: String?) {
        setSearchText(data)
        if (StringUtils.isNotEmpty(data)) {
            listener?.onSearchTextChanged(data ?: "")
        }
    }

    private fun setSearchText(searchText: String?) {
        binding.searchText.apply {
            // The watcher is detached here, so the new text does not go through the debounce
            // path.
            removeTextChangedListener(searchTextWatcher)
            setText(searchText)
            // The caret is moved to the end only for non-empty text. The clear button is refreshed
            // by hand because the watcher that normally does it is detached.
            if ((searchText?.length ?: 0) > 0) {
                setSelection(searchText?.length ?: 0)
            }
            updateClearButton()
            addTextChangedListener(searchTextWatcher)
        }
    }

    fun hideKeyboard() {
        // Does nothing without a listener or when its fragment has no activity.
        listener?.getInstance()?.activity?.let { KeyboardUtils.hideKeyboardAndClearFocus(it, binding.searchText) }
    }

    fun initSuggestions() {
        // The handler is built at most once, and only when a listener can supply a fragment; each
        // scan result is routed into setSearchData.
        if (isScanEnabled && suggestions == null) {
            val instance = listener?.getInstance() ?: return
            suggestions = BarcodeScanHandler(
                instance,
                null,
                if (listener != null) "invoices" else null
            )
            suggestions?.resultListener = object : BarcodeScanHandler.ScanResultCallback {
                override fun onScanResult(value: String?, entity: String) {
                    setSearchData(value)
                }
            }
        }
    }

    fun updateClearButton() {
        binding.clearSearch.isVisible = StringUtils.isNotEmpty(binding.searchText.text?.toString())
    }

    val searchText: String? get() = binding.searchText.text?.toString()

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The scan handler is created before the superclass restores view state, so it already
        // exists while restoration runs.
        initSuggestions()
        super.onRestoreInstanceState(state)
    }
}
