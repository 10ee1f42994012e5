package demography

import androidx.fragment.app.Fragment

/** Demography step; pulling to refresh reloads its data (TaggedCallback kind 22). */
abstract class DemographyFragment : Fragment() {
    abstract fun getDemographyViewModel(): DemographyViewModel

    interface DemographyViewModel {
        fun reload()
    }
}
