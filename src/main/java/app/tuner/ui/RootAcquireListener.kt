/*
 * Click handler that has the permission screen run its root commands through the static
 * runRootCommands.
 */
package app.tuner.ui

import android.view.View
import me.zaldenor.animtuner.PermissionSettingActivity

class RootAcquireListener(private val activity: PermissionSettingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        PermissionSettingActivity.runRootCommands(activity)
    }
}
