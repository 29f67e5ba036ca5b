/*
 * Shows a page with four tappable rows, each opening a fixed web address, and a back icon that
 * closes the page. No state is kept: every row listener calls openUrl with its own address.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.belvetec.ang.R

class BannerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        val telegram = findViewById<LinearLayout>(R.id.item_telegram)
        val twitter = findViewById<LinearLayout>(R.id.item_twitter)
        val instagram = findViewById<LinearLayout>(R.id.item_instagram)
        val youtube = findViewById<LinearLayout>(R.id.item_youtube)

        telegram.setOnClickListener { openUrl("https://telegram.org/") }
        twitter.setOnClickListener { openUrl("https://help.x.com/en/using-x/download-the-x-app") }
        instagram.setOnClickListener { openUrl("https://about.instagram.com/") }
        youtube.setOnClickListener { openUrl("https://www.youtube.com/") }
    }

    /**
     * Parses the address and hands it to the system as an ACTION_VIEW intent, so whichever
     * installed app handles that address shows it.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
