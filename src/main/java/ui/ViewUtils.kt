package ui

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView

object ViewUtils {

    @JvmStatic
    fun show(viewGroup: View) = viewGroup.show()

    @JvmStatic
    fun hide(viewGroup: View) = viewGroup.hide()

    @JvmStatic
    fun enable(view: View) = view.enable()

    @JvmStatic
    fun disable(view: View) = view.disable()

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int, radius: Int) =
        imageView.loadImage(url, placeholder, radius)

    @JvmStatic
    fun setBackgroundColorRes(view: View, colorRes: Int) = view.setBackgroundColorRes(colorRes)

    /** The first [length] characters of [text] and the "show more" label; a shorter text is returned whole. */
    fun buildShowMoreText(length: Int, context: Context, text: String): String =
        if (text.length <= length) text
        else text.take(length) + "... " + context.getString(`in`.converted.flyerz.R.string.ca_show_more)

    fun setCountryByNameCode(picker: com.hbb20.CountryCodePicker, nameCode: String) = picker.setupCountry(nameCode)

    /** Moves the scroll indicator [channelView] by the share of [scrollView]'s content scrolled so far. */
    @JvmStatic
    fun updateScrollChannel(channelView: View, scrollView: HorizontalScrollView) {
        val content = scrollView.getChildAt(0) ?: return
        channelView.translationX = scrollView.scrollX.toFloat() * scrollView.width / content.width
    }
}
