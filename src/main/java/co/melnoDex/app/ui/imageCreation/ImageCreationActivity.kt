/*
 * Hosts the image-creation screens in a single fragment container and picks the first screen from
 * the launching intent's action. onCreate inflates the layout, looks up the container and builds
 * the binding before calling super.onCreate, then shows the layout. Activity results that reach
 * this activity are passed on to its fragments.
 */
package co.melnoDex.app.ui.imageCreation

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.PhoneVerificationBinding2
import app.imagecreation.ImageCreationContainerFragment
import app.imagecreation.StartImageCreationFragment
import `in`.converted.flyerz.R

class ImageCreationActivity : BaseActivity() {

    private lateinit var binding: PhoneVerificationBinding2

    override fun getViewModel(): BaseViewModel? = null

    override fun setupObservers() {

    }

    override fun setupViews() {

    }

    override fun loadData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to each fragment attached directly to the support fragment manager;
        // child fragments nested inside them are not in this list.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.image_creation_activity, null, false)
        // A layout without the container fails at once with the missing resource's name, rather
        // than later with a null view.
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.fragment_container)
            )
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = PhoneVerificationBinding2(view as ConstraintLayout, fragmentContainer, 2)

        // The binding is assigned first, so anything that reads it during super.onCreate finds it
        // initialized.
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        // Runs only on first creation; on recreation the restored fragment is kept. Only the
        // "go_to_my_images" action opens the container fragment with the flag
        // set; any other or null action opens the start screen.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().also { ft ->
            if (intent.action == "go_to_my_images") {
                val bundle = Bundle()
                bundle.putBoolean("is_go_to_my_images", true)
                ft.replace(
                    R.id.fragment_container,
                    ImageCreationContainerFragment().also { it.arguments = bundle }
                )
            } else ft.replace(R.id.fragment_container, StartImageCreationFragment())
        }.commit()

    }

}
