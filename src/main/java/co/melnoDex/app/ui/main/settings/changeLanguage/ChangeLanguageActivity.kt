/*
 * Lets the user choose English, Arabic or Portuguese and apply the choice. setupViews loads a
 * Language from the view model and checks the radio button for its current id. Each row click
 * records its id as the selected one, and Save either closes the screen or applies the new
 * language and finishes every activity in the task.
 */
package co.melnoDex.app.ui.main.settings.changeLanguage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.changelanguage.ChangeLanguageViewModel
import co.melnoDex.app.data.remote.Language
import databinding.ActivityChangeLanguageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageActivity : BaseActivity() {

    private val changeLanguageViewModel: ChangeLanguageViewModel by viewModel()
    /**
     * Nullable holder behind binding; reading binding while it is still null throws a
     * NullPointerException.
     */
    private var _binding: ActivityChangeLanguageBinding? = null
    val binding get() = _binding!!
    /**
     * Set in setupViews, so reading language or clicking Save before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentLanguage: Language
    val language: Language get() = currentLanguage

    override fun loadData() {
    }

    override fun setupViews() {
        currentLanguage = changeLanguageViewModel.fetchLanguage()

        when (currentLanguage.currentLanguageId) {
            "en" -> binding.rbEnglish.isChecked = true
            "ar" -> binding.rbArabic.isChecked = true
            "pt" -> binding.rbPortuguese.isChecked = true
        }
    }

    override fun setupObservers() {
        binding.lToolbar.backButton.setOnClickListener {
            finish()
        }

        binding.btnSave.setOnClickListener {

            // Example: current "en" and selected "pt" give indices 1 and 3, which differ, so
            // setLanguage("pt") runs; an id missing from languageIndex gives null.
            val oldIndex = languageIndex[currentLanguage.currentLanguageId]
            val newIndex = languageIndex[currentLanguage.selectedLanguageId]

            // An unknown selection, or one equal to the current language, only closes this screen
            // without changing anything.
            if (newIndex == null || oldIndex == newIndex) {
                finish()
            } else {
                setLanguage(currentLanguage.selectedLanguageId)
                finishAffinity()
            }
        }

        binding.clEnglish.setOnClickListener {
            binding.rbEnglish.isChecked = true
            currentLanguage.selectedLanguageId = "en"
        }

        binding.clArabic.setOnClickListener {
            binding.rbArabic.isChecked = true
            currentLanguage.selectedLanguageId = "ar"
        }

        binding.clPortuguese.setOnClickListener {
            binding.rbPortuguese.isChecked = true
            currentLanguage.selectedLanguageId = "pt"
        }

    }

    override fun getViewModel(): BaseViewModel {
        return changeLanguageViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding is already non-null for anything the base
        // onCreate triggers.
        _binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(activity: Activity, fromIntro: Boolean) {
            activity.startActivity(Intent(activity, ChangeLanguageActivity::class.java).putExtra("from_intro", fromIntro))
        }

        /**
         * Only these three ids count as valid choices when Save compares the old and new language.
         */
        private val languageIndex = mapOf(
            "en" to 1,
            "ar" to 2,
            "pt" to 3
        )
    }
}
