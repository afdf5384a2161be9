package app.tuner.ui

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Does nothing on each callback; subclasses override the ones they need.
 */
open class BaseSeekListener : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {}

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
}
