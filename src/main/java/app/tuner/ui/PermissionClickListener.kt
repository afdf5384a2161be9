/*
 * Click handler that opens the permission-setting screen from the activity it was built with and
 * ignores the clicked view.
 */
package app.tuner.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import me.zaldenor.animtuner.PermissionSettingActivity

class PermissionClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, PermissionSettingActivity::class.java))
    }
}
