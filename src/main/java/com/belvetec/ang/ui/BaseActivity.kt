package com.belvetec.ang.ui

import androidx.appcompat.app.AppCompatActivity

/** Common base of the client's AppCompat screens. */
open class BaseActivity : AppCompatActivity()
