package interests

import android.app.Activity
import android.content.Intent
import android.view.View
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.ui.createAd.facebook.ai.show.interests.SelectInterestsActivity
import com.google.android.material.tabs.TabLayout
import interests2.SuggestedInterestsFragment
import precedent.interests.BriraRoFragment
import ui.LiveDataExtensions

/**
 * Clicks of SelectInterestsActivity: 0 the toolbar back button, any other action the save button,
 * which returns the interests of both tabs (EXTRA_INTERESTS_ENTITY) and which tab was chosen.
 */
class SelectInterestsClickListener(private val activity: SelectInterestsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> {
                // The pager adapter hands back the two fragments it built, not new ones.
                val suggested = activity.adapter.createFragment(0) as SuggestedInterestsFragment
                val history = activity.adapter.createFragment(1) as BriraRoFragment
                val selectedAd = history.adapter.snapshot().items.firstOrNull { it.isSelected }
                val entity = InterestsEntity(
                    isSuggestedSelected = (activity.binding.tertiaryView as TabLayout).selectedTabPosition == 0,
                    selectedAdId = selectedAd?.ad?.id,
                    suggestedInterests = suggested.adapter.list,
                    oldInterests = selectedAd?.interests ?: arrayListOf(),
                )
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("EXTRA_INTERESTS_ENTITY", LiveDataExtensions.toJson(entity))
                )
                activity.finish()
            }
        }
    }
}
