package app.tuner.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import me.zaldenor.animtuner.PermissionSettingActivity

/**
 * OK of the first-launch prompt: opens the screen that grants the permissions it speaks of.
 */
class FirstLaunchListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startActivity(Intent(activity, PermissionSettingActivity::class.java))
    }
}
