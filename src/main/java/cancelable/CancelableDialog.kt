package cancelable

import android.app.Dialog
import android.content.Context

/** Dialog whose cancel button cancels it (SwitchClickListener kind 22). */
class CancelableDialog(context: Context) : Dialog(context)
