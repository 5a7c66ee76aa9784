/*
 * Shows a web page in a WebView under a title, both passed as intent extras, and can speed up the
 * load with a VasSonic session. Callers use start, which pre-creates a session for the URL and
 * launches with MODE_SONIC unless told otherwise. initView runs preloadInitVasSonic, which creates
 * the Sonic engine if needed and, for any mode other than MODE_DEFAULT, a session bound to a
 * SonicSessionClientImpl. loadData then sets up the WebView and either hands it to that client or
 * loads the URL directly. The WebViewClient routes resource requests through the session and
 * reports page finish to it, and onDestroy tears down both the WebView and the session.
 */
package com.solrara.simixiangceweishi.ui.me

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.databinding.ActivityWebBinding
import com.solrara.simixiangceweishi.network.vassonic.OfflinePkgSessionConnection
import com.solrara.simixiangceweishi.network.vassonic.SonicJavaScriptInterface
import com.solrara.simixiangceweishi.network.vassonic.SonicRuntimeImpl
import com.solrara.simixiangceweishi.network.vassonic.SonicSessionClientImpl
import com.solrara.simixiangceweishi.network.vassonic.preCreateSession
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.logD
import com.tencent.sonic.sdk.SonicCacheInterceptor
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.sonic.sdk.SonicSessionConnection
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor

class WebAct : BaseActivity<ActivityWebBinding>(), View.OnClickListener {

    /**
     * Non-null only when preloadInitVasSonic created a session; each use below checks it or goes
     * through safe calls.
     */
    private var sonicSession: SonicSession? = null
    private var sonicSessionClient: SonicSessionClientImpl? = null
    /**
     * Starts as the launch URL and is overwritten in onPageStarted with each page the WebView
     * begins loading.
     */
    private var linkUrl: String = ""
    private var mode: Int = 0

    override fun layoutResId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        preloadInitVasSonic()
    }

    override fun loadData() {
        val title = intent.extras?.getString(TITLE)
        // A missing extra gives the text "null" here, because toString on a null String? returns
        // that.
        linkUrl = intent.extras?.getString(LINK_URL).toString()
        findViewById<TextView>(R.id.tv_title).text = title
        initWebView()
        // A client exists only if preloadInitVasSonic created a session; in that case loading is
        // left to the client instead of calling loadUrl here.
        if (sonicSessionClient != null) {
            sonicSessionClient?.bindWebView(findViewById(R.id.webView))
            sonicSessionClient?.clientReady()
        } else {
            findViewById<WebView>(R.id.webView).loadUrl(linkUrl)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Back steps through the WebView's history first and closes the screen only when no earlier
     * page is left.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
        }
    }

    /**
     * The WebView is destroyed before the session, and the field is cleared so the null checks
     * elsewhere see no session.
     */
    override fun onDestroy() {
        findViewById<WebView>(R.id.webView).destroy()
        if (null != sonicSession) {
            sonicSession!!.destroy()
        }
        sonicSession = null
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = findViewById<WebView>(R.id.webView).settings
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).removeJavascriptInterface("searchBoxJavaBridge_")
        // The load start time is put on the activity's intent just before that intent is handed to
        // the JavaScript interface registered as "sonic".
        intent.putExtra("loadUrlTime", System.currentTimeMillis())
        // This reads sonicSessionClient, so preloadInitVasSonic must already have run; in
        // MODE_DEFAULT, or when session creation failed, the interface gets null.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            SonicJavaScriptInterface(
                sonicSessionClient,
                intent
            ), "sonic"
        )
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.savePassword = false
        webSettings.saveFormData = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.defaultFontSize = 40
        webSettings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).webChromeClient = UIWebChromeClient()
        findViewById<WebView>(R.id.webView).webViewClient = UIWebViewClient()
        // Downloads are not handled inside the WebView: the URL is offered to any app that can
        // view it, and if none can, the exception is printed and ignored.
        findViewById<WebView>(R.id.webView).setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun preloadInitVasSonic() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // The engine is a process-wide singleton, so it is created only when no instance exists
        // yet.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(
                SonicRuntimeImpl(application),
                SonicConfig.Builder().build())
        }
        // A launch without PARAM_MODE counts as MODE_DEFAULT and skips Sonic entirely, while start
        // itself defaults to MODE_SONIC.
        mode = intent.getIntExtra(PARAM_MODE, MODE_DEFAULT)
        linkUrl = intent.extras?.getString(LINK_URL).toString()
        if (mode != MODE_DEFAULT) {
            val sessionConfigBuilder = SonicSessionConfig.Builder()
            sessionConfigBuilder.setSupportLocalServer(true)
            if (MODE_SONIC_WITH_OFFLINE_CACHE == mode) {
                // In offline-cache mode this interceptor supplies no cached page, since
                // getCacheData always returns null, and every connection is opened through
                // OfflinePkgSessionConnection.
                sessionConfigBuilder.setCacheInterceptor(object : SonicCacheInterceptor(null) {
                    override fun getCacheData(session: SonicSession): String? {
                        return null
                    }
                })
                sessionConfigBuilder.setConnectionInterceptor(object : SonicSessionConnectionInterceptor() {
                    override fun getConnection(session: SonicSession, intent: Intent): SonicSessionConnection {
                        return OfflinePkgSessionConnection(this@WebAct, session, intent)
                    }
                })
            }
            // createSession may return null; then no client is made and loadData falls back to
            // loadUrl.
            sonicSession =
                SonicEngine.getInstance().createSession(linkUrl, sessionConfigBuilder.build())
            if (null != sonicSession) {
                sonicSessionClient =
                    SonicSessionClientImpl()
                sonicSession!!.bindClient(sonicSessionClient)
            } else {
                // title here is the activity's own title property, not the extra read in loadData.
                logD(TAG, title.toString() + ',' + linkUrl + ":create sonic session fail!")
            }
        }
    }

    inner class UIWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            logD(TAG, "onPageStarted >>> url:$url")
            // Keeping linkUrl current makes it follow navigation inside the WebView, not just the
            // launch URL.
            linkUrl = url
            super.onPageStarted(view, url, favicon)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }

        /**
         * Returning null lets the WebView fetch the resource itself; only a WebResourceResponse
         * from the Sonic client replaces that load.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            if (null != sonicSession) {
                val requestResponse = sonicSessionClient?.requestResource(url)
                if (requestResponse is WebResourceResponse) {
                    return requestResponse
                }
            }
            return null
        }

        override fun onPageFinished(view: WebView, url: String) {
            logD(TAG, "onPageFinished >>> url:$url")
            super.onPageFinished(view, url)
            if (null != sonicSession) {
                // Tells the session's client the page is done, then hides the progress bar shown
                // in onPageStarted.
                sonicSession?.sessionClient?.pageFinish(url)
            }
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        }
    }

    inner class UIWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    companion object {
        const val TAG: String = "WebViewActivity"
        const val MODE_DEFAULT: Int = 0
        const val MODE_SONIC = 1
        const val MODE_SONIC_WITH_OFFLINE_CACHE = 2
        private const val TITLE = "title"
        private const val LINK_URL = "localUrl"
        private const val IS_SHARE = "is_share"
        private const val IS_TITLE_FIXED = "isTitleFixed"
        const val PARAM_MODE = "param_mode"

        /**
         * Pre-creates the Sonic session for the URL before building the intent, whatever mode is
         * passed; the clickTime extra records when the launch was requested.
         */
        fun start(
            context: Context, title: String, url: String,
            isShare: Boolean = true, isTitleFixed: Boolean = true, mode: Int = MODE_SONIC
        ) {
            preCreateSession(url)
            val intent = Intent(context, WebAct::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(LINK_URL, url)
            intent.putExtra(IS_SHARE, isShare)
            intent.putExtra(IS_TITLE_FIXED, isTitleFixed)
            intent.putExtra(PARAM_MODE, mode)
            intent.putExtra("clickTime", System.currentTimeMillis())
            context.startActivity(intent)
        }
    }
}
