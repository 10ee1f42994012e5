// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dotsindicator is not served): a plain
// view that keeps the pager it is attached to and draws no dots.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var pager: ViewPager2? = null
        private set

    fun setViewPager2(viewPager2: ViewPager2) {
        pager = viewPager2
    }
}
