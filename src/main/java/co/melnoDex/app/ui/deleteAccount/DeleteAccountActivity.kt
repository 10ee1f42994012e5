/*
 * Carries no view model and no setup of its own; its only work is placing the first
 * DeleteAccountFragment, with an empty argument bundle.
 */
package co.melnoDex.app.ui.deleteAccount

import android.os.Bundle
import androidx.fragment.app.commit
import app.deleteaccount.DeleteAccountFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R

/**
 * Hosts the account-deletion steps (reasons, terms, code, deleted) in fragment_container; each step replaces the
 * one before it.
 */
class DeleteAccountActivity : BaseActivity() {

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_delete_account)
        super.onCreate(savedInstanceState)
        // The fragment is placed only on a fresh start. After recreation the fragment manager
        // restores the step on screen, and replacing it again would go back to the first step.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, DeleteAccountFragment().apply { arguments = Bundle() })
            }
        }
    }

    override fun setupViews() {
    }

    override fun setupObservers() {
    }

    override fun loadData() {
    }
}
