/*
 * Hosts the video creation screens in a single fragment container. On first launch the intent
 * action picks the fragment: a container fragment flagged with go_to_my_videos, or a start
 * fragment. Activity results are passed on to the hosted fragments, and the base-class hooks stay
 * empty.
 */
package co.melnoDex.app.ui.videoCreation

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel

import `in`.converted.flyerz.R

import app.data.repository.StartVideoCreationFragment
import app.data.repository.VideoCreationContainerFragment

class VideoCreationActivity : BaseActivity() {
    override fun getViewModel(): BaseViewModel? = null
    override fun setupObservers() {}
    override fun setupViews() {}
    override fun loadData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends each result to every fragment attached to this manager, so the fragment that made
        // the request still gets it. Nested child fragments are not reached here.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_creation_activity)

        // After recreation the FragmentManager restores its own fragments, and adding them again
        // would put a second copy in the container.
        if (savedInstanceState != null) return
        if (intent.action == "go_to_my_videos") {
            supportFragmentManager.commit {
                add(R.id.fragment_container, VideoCreationContainerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("go_to_my_videos", true)
                    }
                })
            }
        } else {
            supportFragmentManager.commit {
                add(R.id.fragment_container, StartVideoCreationFragment().apply {
                    arguments = Bundle()
                })
            }
        }
    }
}
