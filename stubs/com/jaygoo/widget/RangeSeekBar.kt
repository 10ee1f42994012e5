// Stand-in for jaygoo RangeSeekBar (the library is not served here): a plain view that keeps the two thumb
// values and the indicator formats, and tells its listener when the values are set.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()

    var indicatorTextDecimalFormat: String? = null
        private set
    var indicatorTextStringFormat: String? = null
        private set
    private var listener: OnRangeChangedListener? = null

    fun setIndicatorTextDecimalFormat(format: String) {
        indicatorTextDecimalFormat = format
    }

    fun setIndicatorTextStringFormat(format: String) {
        indicatorTextStringFormat = format
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    var minProgress: Float = 0f
        private set
    var maxProgress: Float = 100f
        private set
    var minInterval: Float = 0f
        private set

    /**
     * The range is stored unchecked here; the library throws when max is not above min.
     */
    fun setRange(min: Float, max: Float, minInterval: Float) {
        minProgress = min
        maxProgress = max
        this.minInterval = minInterval
    }

    var progressColor: Int = 0
        private set

    fun setProgressColor(color: Int) {
        progressColor = color
    }

    fun setProgress(value: Float) {
        setProgress(value, rightSeekBar.progress)
    }

    /**
     * Values are not clamped to the range here, unlike the library.
     */
    fun setProgress(leftValue: Float, rightValue: Float) {
        leftSeekBar.progress = leftValue
        rightSeekBar.progress = rightValue
        listener?.onRangeChanged(this, leftValue, rightValue, false)
    }
}
