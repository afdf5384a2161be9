package app.tuner.ui

import android.view.View
import android.widget.TextView

/**
 * Hands the text of the clicked command to the callback.
 */
class CommandCopyListener(private val callback: PermissionCommandsCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.onCommandClick((view as TextView).text.toString())
    }
}
