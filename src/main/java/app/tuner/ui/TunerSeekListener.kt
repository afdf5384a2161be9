/*
 * Shows a scale seek bar's value while dragging, and on release asks Tuner.instance.setScale to
 * apply it for this eventId and position. An empty error string means success. Any other string is
 * toasted, and the bar is handed back to MainActivity.initScaleSeekBar. Either way, a StatService
 * event records the value and the result.
 */
package app.tuner.ui

import android.text.TextUtils
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.SeekParams
import me.zaldenor.animtuner.MainActivity
import me.zaldenor.animtuner.Tuner

class TunerSeekListener(
    private val activity: MainActivity,
    private val textView: TextView,
    private val eventId: String,
    private val position: Int,
    private val seekBar: IndicatorSeekBar
) : BaseSeekListener() {
    override fun onSeeking(seekParams: SeekParams) {
        textView.text = seekParams.progressFloat.toString()
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        val error = Tuner.instance
                .setScale(activity, eventId, position, seekBar.progressFloat)
        if (TextUtils.isEmpty(error)) {
            // 成功
            textView.text = seekBar.progressFloat.toString()
        } else {
            // 失败
            showToast(activity, error!!, true)
            // Acts on the constructor's bar (this.seekBar), not the parameter, and detaches this
            // listener before re-initialising it.
            this.seekBar.onSeekChangeListener = null
            MainActivity.initScaleSeekBar(
                activity, textView, this.seekBar,
                    eventId, position)
        }

        action("scale" to seekBar.progressFloat.toString(),
                "result" to (if (TextUtils.isEmpty(error)) "OK" else error!!))
    }

    private fun action(vararg values: Pair<String, String>) {
        // The map's keys are scale and result, where result is OK or the error text.
        StatService.onEvent(activity, eventId, eventId, 1, mapOf(*values))
    }
}
