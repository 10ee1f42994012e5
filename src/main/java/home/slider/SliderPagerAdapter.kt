/*
 * Supplies ViewPager2 with one HomeSliderFragment per Slider, registered on the host fragment's
 * child fragment manager and tied to its lifecycle. Each page gets its Slider serialised to JSON
 * under "EXTRA_SLIDER", the same key that HomeSliderFragment.setupViews reads back.
 */
package home.slider

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.melnoDex.app.data.local.entities.Slider
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.toJson

class SliderPagerAdapter(fragment: Fragment, slides: ArrayList<Slider>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    private val slides = slides

    override fun createFragment(position: Int): Fragment {
        fun newInstance(slider: Slider): HomeSliderFragment {
            val args = Bundle()
            args.putString("EXTRA_SLIDER", slider.toJson())
            val fragment = HomeSliderFragment()
            fragment.arguments = args
            return fragment
        }

        return newInstance(slides[position])
    }

    override fun getItemCount(): Int = slides.size
}
