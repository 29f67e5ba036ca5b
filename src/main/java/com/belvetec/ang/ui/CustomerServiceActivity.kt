/*
 * Shows a fixed page on BaseActivity whose only behavior is a back icon that closes it.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import android.widget.ImageView

import com.belvetec.ang.R

class CustomerServiceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
}
