// Stand-in for jaygoo RangeSeekBar's SeekBar, one thumb of the range (the library is not served here).
package com.jaygoo.widget

class SeekBar {
    var progress: Float = 0f
        internal set

    var thumbDrawableId: Int = 0
        private set

    var indicatorBackgroundColor: Int = 0

    fun setThumbDrawableId(id: Int) {
        thumbDrawableId = id
    }
}
