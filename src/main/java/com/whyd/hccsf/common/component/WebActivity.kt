/*
 * Shows a full-screen WebView with JavaScript on. It loads the intent's link URL and uses the
 * intent's title as the activity title.
 */
package com.whyd.hccsf.common.component

import android.os.Bundle
import android.webkit.WebView

import com.dreamlin.base.ui.NoBindActivity

class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        // The chat page needs JavaScript.
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // With no link URL the view is left blank.
        intent.getStringExtra("linkUrl")?.let { webView.loadUrl(it) }
    }
}
