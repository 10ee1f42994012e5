package ui

import android.app.Activity
import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import `in`.converted.flyerz.R
import java.lang.reflect.Type
import java.util.Locale

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.vis() = show()

fun View.shown() = show()

fun View.hidden() = hide()

/** Enabled views are drawn at full opacity, disabled ones at half. */
fun View.enable() {
    isEnabled = true
    alpha = 1f
}

fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}

/** Puts the view back in its default state: shown and enabled. */
fun View.applyDefaults() {
    show()
    enable()
}

/** Loads [url] with Glide; [placeholder] 0 means none, [radius] is the corner radius in dp. */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, radius: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    if (radius > 0) {
        request = request.transform(CenterCrop(), RoundedCorners((radius * resources.displayMetrics.density).toInt()))
    }
    request.into(this)
}

/** Shows a frame of the video at [url]; Glide decodes video frames from a URL. */
fun ImageView.loadVideo(url: String?, placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun View.setBackgroundColorRes(colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setIconTint(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun Any?.toJson(): String = Gson().toJson(this)

@JvmName("toJsonOf")
fun toJson(value: Any?): String = Gson().toJson(value)

fun Double.formatAmount(): String = String.format(Locale.ENGLISH, "%.2f", this)

fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)

fun String?.fromJson(type: Type): Any? = Gson().fromJson(this, type)

fun <T> String.toObject(type: Class<T>): T? = Gson().fromJson(this, type)

fun View.setBackgroundRes(colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

/** The disabled counterpart of an enabled button tinted with its colour: not clickable, tinted grey. */
fun View.setDisabledStyle(context: Context) {
    isEnabled = false
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_D0D5DD))
}

/** Shows [text] in full when [expanded], else its first three lines; a tap calls [onToggle]. */
fun TextView.setExpandableText(text: String, expanded: Boolean, onToggle: () -> Unit) {
    this.text = text
    maxLines = if (expanded) Int.MAX_VALUE else 3
    setOnClickListener { onToggle() }
}

/** The screens' contact-support link ([viewModel] is the screen's): opens the support chat. */
fun handleAction(activity: Activity, viewModel: Any?) = Freshchat.showConversations(activity)

/** The support menu of my ads: the support chat. */
fun Context.showMenu(viewModel: Any?) = handleAction(this as Activity, viewModel)
