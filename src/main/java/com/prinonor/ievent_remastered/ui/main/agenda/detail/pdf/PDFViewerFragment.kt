/*
 * Shows one PDF inside a WebView. newInstance stores the url in the arguments bundle, onCreate
 * reads it back, and onCreateView inflates the layout, locks the host activity's drawer, sets up
 * the toolbar and starts loading. The progress bar is hidden once the page finishes or a
 * navigation is attempted. The back button hands off to the base activity and then logs an
 * analytics click.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.binding.WebViewLayoutBinding as FragmentPdfViewerBinding
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class PDFViewerFragment : BaseFragment() {
    private lateinit var binding : FragmentPdfViewerBinding
    /**
     * Stays empty until onCreate, which runs before onCreateView calls setupWebView, so the url is
     * filled in before it is loaded.
     */
    private var pdfUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance, or otherwise given ARG_PDF_URL; without
        // it, !! throws NullPointerException.
        pdfUrl = arguments?.getString(ARG_PDF_URL)!!
    }

    companion object {
        fun newInstance(pdfUrl: String): PDFViewerFragment {
            val fragment = PDFViewerFragment()
            val args = Bundle()
            args.putString(ARG_PDF_URL, pdfUrl)
            fragment.arguments = args
            return fragment
        }

        /**
         * The one key shared by newInstance when writing and onCreate when reading.
         */
        private const val ARG_PDF_URL = "ARG_PDF_URL"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated before the toolbar and web view setup because both read binding. The cast that
        // follows requires the host activity to implement DrawerLocker.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_viewer, container, false)

        (activity as DrawerLocker).setDrawerLocked(true)
        setupToolbar()
        setupWebView()
        return binding.root
    }

    protected fun setupWebView() {
        // A screen view is logged each time the view is created, including when it is recreated.
        AnalyticsTracker.trackView(AnalyticsEvents.pdfViewerScreen(),AnalyticsEvents.screenView())
        onSetupWebView()
        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The ?. skips the update when the binding holds no progress bar.
                binding.progressBar?.visibility = View.GONE
            }

            // Returning true cancels every navigation from inside the page, so the WebView stays
            // on the viewer. A tapped link leaves the progress bar hidden.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                binding.progressBar?.visibility = View.GONE
                return true
            }
        })
        // The PDF is rendered through the embedded Google Docs viewer
        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${pdfUrl}")
    }

    fun setupToolbar() {
        binding.toolbarLayout.titleText.setText("PDF Document")
        binding.toolbarLayout.backButton.setOnClickListener {
            // Navigation runs first and the click is tracked afterwards.
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.pdfViewerScreen(),AnalyticsEvents.backClick())
        }
    }

    protected fun onSetupWebView() {

    }


}
