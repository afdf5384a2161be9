package app.tuner.ui

import android.provider.Settings
import me.zaldenor.animtuner.MainActivity

/**
 * Loads the three scales into their bars and labels. The type is the window manager's index of
 * each scale.
 */
class SyncScaleRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        MainActivity.initScaleSeekBar(activity, MainActivity.getWindowScaleValue(activity),
                MainActivity.getWindowScaleSeek(activity), Settings.Global.WINDOW_ANIMATION_SCALE, 0)
        MainActivity.initScaleSeekBar(activity, MainActivity.getTransitionScaleValue(activity),
                MainActivity.getTransitionScaleSeek(activity), Settings.Global.TRANSITION_ANIMATION_SCALE, 1)
        MainActivity.initScaleSeekBar(activity, MainActivity.getAnimatorScaleValue(activity),
                MainActivity.getAnimatorScaleSeek(activity), Settings.Global.ANIMATOR_DURATION_SCALE, 2)
    }
}
