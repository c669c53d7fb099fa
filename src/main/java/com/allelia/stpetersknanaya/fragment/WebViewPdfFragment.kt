package com.allelia.stpetersknanaya.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.allelia.stpetersknanaya.R
import com.allelia.stpetersknanaya.database.Database
import kotlinx.android.synthetic.main.fragment_webview_pdf.view.*

class WebViewPdfFragment : Fragment() {
    // Filled from the ARG_PAGE argument in onCreateView; 7 selects the trustee PDF, and null or
    // any other value selects the convenor PDF.
    private var page: Int? = 0
    private var url: String? = null
    // Counts the automatic reloads done after blank loads, so retries stop at RELOAD_ALLOW; it is
    // saved in onSaveInstanceState and restored below, so recreating the fragment keeps the count.
    private var reloadCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview_pdf, container, false)
        val args = arguments
        // getInt yields 0 when the key is absent, so page is null only when the fragment has no
        // arguments at all.
        page = args?.getInt(ARG_PAGE)

        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            reloadCount = savedInstanceState.getInt(RELOAD_COUNT)
        }

        val dbh = Database(context)
        dbh.openToRead()
        val c = dbh.get_history()
        // Only the last history row is read; if the cursor is empty, url keeps its current value.
        if (c.moveToLast()) {
            if (page == null || page != 7) {
                url = c.getString(c.getColumnIndex("church_hist_convenor"))
            } else {
                //7-view for trustee pdf
                url = c.getString(c.getColumnIndex("church_hist_trustee"))
            }
        }
        // The cursor and database are closed right away because only one address string is needed
        // from them.
        c.close()
        dbh.close()

        requireView().webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true

            // Pinch zoom works through the built-in zoom controls, while displayZoomControls false
            // hides their on-screen buttons.
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            useWideViewPort = false
            loadWithOverviewMode = false
        }

        requireView().webView.webChromeClient = object : DefaultWebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {

                // The progress bar is visible while progress is below 100 and hidden once it
                // reaches 100.
                if (progress < 100) {
                    requireView().progressBar.visibility = View.VISIBLE
                }

                if (progress == 100) {

                    // A load that completes with zero content height counts as a failure and is
                    // retried; with RELOAD_ALLOW 6, counts 0 through 5 each trigger a reload, and
                    // after the count reaches 6 a blank result only hides the bar.
                    if(view?.contentHeight == 0) { //detect error
                        if(reloadCount < RELOAD_ALLOW) {
                            Log.w(LOG_TAG, "PDF loading error. Reloading $reloadCount.")
                            Toast.makeText(requireActivity(), "Error. Reloading...", Toast.LENGTH_SHORT).show()
                            view.reload()
                            reloadCount++
                        }
                    }

                    requireView().progressBar.visibility = View.GONE
                }
            }
        }

        // The database address is appended unencoded after the viewer prefix, becoming the value
        // of its url parameter.
        val finalUrl = PDF_VIEWER_URL + url
        requireView().webView.loadUrl(finalUrl)

        Log.d(LOG_TAG, "Loading URL: $url")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(RELOAD_COUNT, reloadCount)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The WebView gets the fragment's resume and pause so it follows the fragment lifecycle.
        requireView().webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().webView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (requireView().webView != null) {
            // The WebView is detached from its parent before its children are removed and it is
            // destroyed.
            requireView().webView.run {
                (parent as ViewGroup).removeView(requireView().webView)

                removeAllViews()
                destroy()
            }
        }
    }

    // Returns true when the WebView consumed the back press by going back in its own history, and
    // false so the caller can handle it.
    fun onBackPressed(): Boolean {
        return if (requireView().webView.canGoBack()) {
            requireView().webView.goBack()
            true

        } else {
            false
        }
    }

    open class DefaultWebChromeClient : WebChromeClient()
    open class DefaultWebViewClient : WebViewClient() {
        /**
         * Returning true tells the WebView that navigation was handled here, so the WebView does
         * not load clicked links itself.
         */
        override fun shouldOverrideUrlLoading (view: WebView, url: String): Boolean {
            return true
        }
    }

    companion object {
        const val ARG_PAGE = "ARG_PAGE"
        private const val LOG_TAG = "WebViewPdfFragment"
        private const val PDF_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url="
        private const val RELOAD_ALLOW = 6
        private const val RELOAD_COUNT = "reload_count"

        /**
         * The page number goes into the arguments Bundle, which onCreateView later reads with
         * ARG_PAGE.
         */
        fun newInstance(page: Int): WebViewPdfFragment {
            val args = Bundle()
            val fragment = WebViewPdfFragment()
            args.putInt(ARG_PAGE, page)
            fragment.arguments = args
            return fragment
        }
    }
}
