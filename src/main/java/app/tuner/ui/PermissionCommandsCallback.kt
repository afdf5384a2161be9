/*
 * Copies a clicked command to the clipboard, then shows a toast that names the copied command.
 */
package app.tuner.ui

import android.content.Context
import me.zaldenor.animtuner.R

class PermissionCommandsCallback(private val context: Context) {
    fun onCommandClick(command: String) {
        copyToClipboard(context, command)
        showToast(context, context.getString(R.string.copied, command), false)
    }
}
