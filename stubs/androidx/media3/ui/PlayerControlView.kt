// Stand-in for androidx.media3.ui.PlayerControlView (media3 is not served): its player, its settings
// window and the holders of its settings rows, which the app's merged adapters and listeners reach.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.R

class PlayerControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
    val settingsWindow = PopupWindow(context)

    /** A row of the settings list: title, value and icon. */
    class SettingViewHolder(val controlView: PlayerControlView, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTextView: TextView = itemView.findViewById<TextView>(R.id.exo_main_text)!!
        val subTextView: TextView = itemView.findViewById<TextView>(R.id.exo_sub_text)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.exo_icon)!!
    }

    /** A row of a settings sub-list: its text and the check shown on the selected row. */
    class SubSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.exo_text)!!
        val checkView: View = itemView.findViewById<View>(R.id.exo_check)!!
    }

    companion object {
        @JvmStatic
        fun setPlaybackSpeed(view: PlayerControlView, speed: Float) {
            view.player?.setPlaybackSpeed(speed)
        }
    }
}
