/*
 * Loads the checkout page from the url extra into a WebView that fills the screen.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the checkout page whose address comes in the extra "url". */
class PayWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        // Without an address the activity closes at once instead of showing an empty page.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        // Keeps link navigation inside this WebView.
        web.webViewClient = WebViewClient()
        setContentView(web)
        web.loadUrl(url)
    }
}
