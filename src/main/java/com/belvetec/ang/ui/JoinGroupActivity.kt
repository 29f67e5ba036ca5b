/*
 * Saves a bundled QR image into the device's public pictures under a DZVPN folder when the save
 * button is tapped. On Android 10 (Q) and later it writes through MediaStore without asking for a
 * permission. On older versions it needs the write storage permission: it asks for it first and
 * saves from the permission result once it is granted. Both paths decode the same drawable, write
 * it as a PNG with a time-stamped name, and report success or failure in a toast.
 */
package com.belvetec.ang.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belvetec.ang.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class JoinGroupActivity : Activity() {

    /**
     * Tags the request so that onRequestPermissionsResult reacts only to this one.
     */
    private val PERMISSION_REQUEST_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_group)

        val btnBack = findViewById<ImageView>(R.id.iv_back)
        val btnSave = findViewById<Button>(R.id.btn_save_qr)

        btnBack.setOnClickListener { finish() }
        btnSave.setOnClickListener {
            if (checkPermission()) {
                saveQrToGallery()
            } else {
                // After asking, the save is not retried here but from onRequestPermissionsResult.
                requestPermission()
            }
        }
    }

    private fun checkPermission(): Boolean {
        // 只有 Android 10 以下才需要这个权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which occurs when the request is cancelled, is treated the
            // same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrToGallery()
            } else {
                Toast.makeText(this, "保存失败：未授予存储权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveQrToGallery() {
        try {
            val inputStream = resources.openRawResource(R.drawable.bg_qr_placeholder1)
            // use closes the resource stream after decoding. If decoding fails, the later compress
            // call throws, and the catch block reports it.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // The millisecond timestamp keeps names distinct across saves, giving names like
            // DZVPN_QR_ followed by the current millisecond count.
            val fileName = "DZVPN_QR_${System.currentTimeMillis()}.png"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/DZVPN")
                    // While the flag is 1, the new entry stays hidden from other apps during the
                    // write.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val resolver = contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                var outStream: OutputStream? = null

                // insert can return null, for example when the provider is unavailable. Without
                // a stream the save fails, and the catch block reports it.
                if (uri != null) {
                    outStream = resolver.openOutputStream(uri)
                }
                (outStream ?: throw IOException("无法写入相册")).use {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }

                // This is cleared only after the bytes are written.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                if (uri != null) {
                    // Writing the cleared flag back makes the image visible to gallery apps.
                    resolver.update(uri, values, null, null)
                }

            } else {
                val imagesDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "DZVPN"
                )
                if (!imagesDir.exists()) {
                    // The result of mkdirs is not checked. If the folder is still missing, the
                    // FileOutputStream below throws and the catch block reports it.
                    imagesDir.mkdirs()
                }

                val imageFile = File(imagesDir, fileName)
                FileOutputStream(imageFile).use { outStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                    outStream.flush()
                }

                val uri = Uri.fromFile(imageFile)
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }

            Toast.makeText(this, "二维码已保存到相册 🎉", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Every failure ends here, including a null URI, a null stream and a failed decode,
            // and the exception message goes into the toast.
            e.printStackTrace()
            Toast.makeText(this, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
