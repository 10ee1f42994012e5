package app.intro.country

import android.view.View

/** Click handler of the country field once the server has fixed the country: the choice stays. */
class ContainerClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
