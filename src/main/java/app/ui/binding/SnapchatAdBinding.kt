/*
 * Holds the views of the Snapchat ad creation screen as read-only properties, each handed in
 * already found. The included toolbar is kept as its nested DetailsBinding. Five edit texts have a
 * TextInputLayout property of the same stem: tilAndroidAppId, tilAttachments, tilBrandName,
 * tilHeadline and tilWebsite. In the Material library the layout carries the error and hint, and
 * the TextInputEditText holds the typed text. The other edit texts have no such wrapper property
 * here.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Binding of create_snapchat_ad_activity, built by CreateSnapchatAdActivity. */
class SnapchatAdBinding(
    private val rootView: ConstraintLayout,
    val btnContinue: MaterialButton,
    val btnEditImage: MaterialButton,
    val btnPickAppIcon: MaterialButton,
    val btnPickImage: MaterialButton,
    val btnShowAd: MaterialButton,
    val cvVideoGuidelines: MaterialCardView,
    val etAdButton: TextInputEditText,
    val etAdButtonApp: TextInputEditText,
    val etAndroidAppId: TextInputEditText,
    val etAppName: TextInputEditText,
    val etAttachments: TextInputEditText,
    val etBrandName: TextInputEditText,
    val etHeadline: TextInputEditText,
    val etIosAppId: TextInputEditText,
    val etWebsite: TextInputEditText,
    val ivAppIcon: ImageView,
    val ivSelectedImage: ImageView,
    val ivVideoIcon: ImageView,
    val toolbar: DetailsBinding,
    val layoutInstallApp: ConstraintLayout,
    val layoutPickMedia: ConstraintLayout,
    val layoutScroll: ScrollView,
    val layoutSelectedMedia: ConstraintLayout,
    val layoutVisitWebsite: ConstraintLayout,
    val tilAndroidAppId: TextInputLayout,
    val tilAttachments: TextInputLayout,
    val tilBrandName: TextInputLayout,
    val tilHeadline: TextInputLayout,
    val tilWebsite: TextInputLayout,
    val tvAdContentRemainingCount: TextView,
    val tvBrandNameRemainingCount: TextView,
    val tvWarning: AppCompatTextView,
) : ViewBinding {

    /**
     * Returns the root ConstraintLayout as a View. Nothing here inflates or looks up views, so the
     * caller owns building them.
     */
    override fun getRoot(): View = rootView
}
