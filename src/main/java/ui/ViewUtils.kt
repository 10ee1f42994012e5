package ui

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView

object ViewUtils {

    /** Shows [text] in a small popup under [anchor]; a touch outside closes it. */
    fun showHint(anchor: View, text: String) {
        val textView = android.widget.TextView(anchor.context).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setBackgroundColor(0xFF333333.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        android.widget.PopupWindow(textView, -2, -2, true).showAsDropDown(anchor)
    }

    @JvmStatic
    fun show(viewGroup: View) = viewGroup.show()

    @JvmStatic
    fun hide(viewGroup: View) = viewGroup.hide()

    @JvmStatic
    fun enable(view: View) = view.enable()

    @JvmStatic
    fun disable(view: View) = view.disable()

    /** A row that can be used: full opacity and clickable. */
    @JvmStatic
    fun showAsActive(view: View) = view.enable()

    /** A row that cannot be used: dimmed and not clickable. */
    @JvmStatic
    fun showAsInactive(view: View) = view.disable()

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int, radius: Int) =
        imageView.loadImage(url, placeholder, radius)

    @JvmStatic
    fun setBackgroundColorRes(view: View, colorRes: Int) = view.setBackgroundColorRes(colorRes)

    @JvmStatic
    fun setBackgroundTint(view: View, colorRes: Int) {
        view.backgroundTintList = android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(view.context, colorRes))
    }

    /** The first [length] characters of [text] and the "show more" label; a shorter text is returned whole. */
    fun buildShowMoreText(length: Int, context: Context, text: String): String =
        if (text.length <= length) text
        else text.take(length) + "... " + context.getString(`in`.converted.flyerz.R.string.ca_show_more)

    /** [imageView] loads [url] with rounded corners. */
    fun loadCornerRadiusImage(imageView: ImageView, url: String?) = imageView.loadImage(url, 0, 16)

    /**
     * Shows [text] in [textView], cut to a "show more" preview unless [expanded]; a click toggles it
     * and hands the new state to [onToggle].
     */
    fun bindConversionMainText(textView: android.widget.TextView, text: String, expanded: Boolean, onToggle: (Boolean) -> Any?) {
        textView.text = if (expanded) text else buildShowMoreText(150, textView.context, text)
        textView.setOnClickListener {
            bindConversionMainText(textView, text, !expanded, onToggle)
            onToggle(!expanded)
        }
    }

    fun setCountryByNameCode(picker: com.hbb20.CountryCodePicker, nameCode: String) = picker.setupCountry(nameCode)

    /** Moves the scroll indicator [channelView] by the share of [scrollView]'s content scrolled so far. */
    @JvmStatic
    fun updateScrollChannel(channelView: View, scrollView: HorizontalScrollView) {
        val content = scrollView.getChildAt(0) ?: return
        channelView.translationX = scrollView.scrollX.toFloat() * scrollView.width / content.width
    }
}
