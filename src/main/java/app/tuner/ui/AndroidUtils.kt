/*
 * Small top-level helpers, exposed to Java as AndroidUtils, for toasts, a private preferences file
 * named default_pref, permission checks, main-thread posting and clipboard copies. Each helper
 * works on the Context it is given; the only shared state is mainHandler.
 */
@file:JvmName("AndroidUtils")

package app.tuner.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat

fun showToast(context: Context, text: String, long: Boolean) = Toast.makeText(context, text,
        if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("default_pref",
        Context.MODE_PRIVATE)

fun hasPermission(context: Context, permission: String)
        = ContextCompat.checkSelfPermission(context, permission) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Bound to the main Looper, so runnables given to postDelayed run on the UI thread.
 */
val mainHandler = Handler(Looper.getMainLooper())
fun postDelayed(runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(runnable, delayMillis)
}

fun copyToClipboard(context: Context, text: String?) {
    // Null, empty or whitespace-only text returns early and leaves the clipboard unchanged.
    val textBlank = text.isNullOrBlank()
    if (textBlank) {
        return
    }

    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager
    // The text also serves as the clip label.
    val clipData = ClipData.newPlainText(text, text)
    clipboardManager.setPrimaryClip(clipData)
}
