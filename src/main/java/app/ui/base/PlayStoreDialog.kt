package app.ui.base

import android.app.Dialog
import android.content.Context

/** Dialog whose button opens the app's store page (ClickDispatcher kind 3). */
class PlayStoreDialog(context: Context) : Dialog(context)
