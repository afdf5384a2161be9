package app.tuner.ui

import me.zaldenor.animtuner.PermissionSettingActivity
import me.zaldenor.animtuner.R

/**
 * Called on the worker thread; shows the outcome and refreshes both status rows on the main thread.
 */
class RootCommandCallback(private val activity: PermissionSettingActivity) {
    fun onResult(success: Boolean, output: String) {
        mainHandler.post {
            showToast(activity, if (success) activity.getString(R.string.root_success)
                    else activity.getString(R.string.root_failure, output), true)
            activity.updatePermissionStatus("android.permission.WRITE_SECURE_SETTINGS",
                    activity.secureSettingStatus, activity.secureSettingText)
            activity.updatePermissionStatus("android.permission.SET_ANIMATION_SCALE",
                    activity.animationScaleStatus, activity.animationScaleText)
        }
    }
}
