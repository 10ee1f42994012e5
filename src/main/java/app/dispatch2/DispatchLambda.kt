package app.dispatch2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
/* Left out: imports of the left-out library cases below (not served); see README
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
*/
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.di.dataSourceModule
import app.di.networkModule
import app.di.preferencesModule
import app.di.repositoryModule
import app.di.useCaseModule
import app.di.viewModelModule
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.RefreshTokenResponse
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingSelectPostFragment
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingTargetsFragment
import co.melnoDex.app.ui.adCreationOnboarding.budget.AdOnboardingBudgetFragment
/* Left out: imports of the left-out library cases below (not served); see README
import g2.i2_2
import g2.j1_2
*/
import `in`.converted.flyerz.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
/* Left out: imports of the left-out library cases below (not served); see README
import m7.g4_2
import m7.i4_2
import m7.w0_2
import m7.y0_2
*/
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/** One-argument callbacks; [kind] selects the behaviour applied to [receiver]. */
class DispatchLambda(
    val receiver: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Shows the current onboarding step number in the receiving fragment. */
    fun updateStepLabel(step: Int?) {
        // A null step is shown as the text "null", since Int?.toString() gives that for null.
        when (kind) {
            27 -> {
                val fragment = receiver as AdOnboardingSelectPostFragment
                val binding = fragment.binding!!
                (binding.reasonsRecycler as TextView).text =
                    fragment.getString(R.string.step_n, step.toString())
                return
            }
            28 -> {
                val fragment = receiver as AdOnboardingTargetsFragment
                val binding = fragment.binding!!
                (binding.labelThree as TextView).text =
                    fragment.getString(R.string.step_n, step.toString())
                return
            }
            else -> {
                val fragment = receiver as AdOnboardingBudgetFragment
                val binding = fragment.binding!!
                (binding.subtitleView as TextView).text =
                    fragment.getString(R.string.step_n, step.toString())
                return
            }
        }
    }

    /**
     * Kinds without a case of their own, including any value above 28, take the last branch and
     * need an AdOnboardingBudgetFragment receiver.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            /* Left out: Compose runtime internals (DisposableEffect; not served); see README
            0 -> return invoke(p1 as DisposableEffectScope)
            */
            /* Left out: Compose ui internals (pointer icon; not served); see README
            1 -> {
                var icon = p1 as a2.n_2?
                val view = receiver as g2.t_2
                // A null icon falls back to the default a2.w_2.a before it is applied.
                if (icon == null) {
                    icon = a2.w_2.a
                }
                // Below API 24 the icon is never applied, yet the call still returns Unit.
                if (Build.VERSION.SDK_INT >= 24) {
                    g2.l0_2.a.a(view.a, icon)
                }
                return Unit
            }
            */
            /* Left out: Compose ui internals (pointer input continuation; not served); see README
            2 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            */
            /* Left out: Compose ui internals (obfuscated l1/a1 nodes; not served); see README
            3 -> {
                val node = p1 as l1.n_2
                (receiver as a1.h_2).b(node)
                return true
            }
            */
            /* Left out: Compose ui internals (snapshot observation of layout nodes; not served); see README
            4 -> {
                val node = p1 as i2_2
                val view = receiver as g2.j0_2
                // The node is only observed while its b collection still contains it.
                if (node.b.contains(node)) {
                    val snapshotObserver = view.a.snapshotObserver
                    val callback = a.c_2(24, node, view)
                    snapshotObserver.a(node, view.G, callback)
                }
                return Unit
            }
            */
            /* Left out: Compose runtime internals (DisposableEffect; not served); see README
            5 -> return invoke(p1 as DisposableEffectScope)
            */
            /* Left out: coroutines internals (channel send; obfuscated vv.m_2); see README
            6 -> {
                val channel: vv.b0_2 = receiver as vv.m_2
                channel.n(Unit)
                return Unit
            }
            */
            /* Left out: Compose ui internals (obfuscated l2 nodes; not served); see README
            7 -> {
                val node = p1 as l2.v_2
                l2.t_2.d(node, (receiver as l2.g_2).a)
                return Unit
            }
            */
            /* Left out: Compose ui text internals (font resolver; not served); see README
            8 -> {
                val request = p1 as s2.m0_2
                val resolver = receiver as s2.t_2
                val c = request.c
                val d = request.d
                val e = request.e
                val weight = request.b
                // The request is rebuilt with its first field set to null and b, c, d and e kept,
                // and only the resolved value is returned.
                return resolver.a(s2.m0_2(null, weight, c, d, e)).value
            }
            */
            /* Left out: library internals (obfuscated unnamed.c_2 settings; no app class); see README
            9 -> {
                unnamed.c_2.w(p1)
                Intrinsics.checkNotNullParameter(null, "setting")
                throw NullPointerException()
            }
            */
            10 -> {
                val container: View = p1 as FragmentContainerView
                val manager = receiver as FragmentManager?
                var fragment: Fragment? = null
                if (manager != null) {
                    fragment = manager.findFragmentById(container.id)
                }
                // The fragment can only be non-null when the manager was non-null, so the !! here
                // cannot fail.
                if (fragment != null && !manager!!.isStateSaved) {
                    val transaction = manager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commit()
                }
                return Unit
            }
            /* Left out: Compose ui internals (layout node density; not served); see README
            11 -> {
                val density = p1 as z2.b_2
                (receiver as androidx.compose.ui.node.a_2).T(density)
                return Unit
            }
            */
            /* Left out: Compose constraintlayout internals (layer transform; not served); see README
            12 -> {
                val scope = p1 as q1.y_2
                val transform = receiver as h3.f_2
                // NaN marks a field as unset. A pivot is written if either coordinate is set, and
                // the missing one becomes 0.5, so d=0.2 and e=NaN give (0.2, 0.5).
                if (!transform.d.isNaN() || !transform.e.isNaN()) {
                    val origin = androidx.compose.ui.graphics.a_2.g(
                        if (transform.d.isNaN()) 0.5f else transform.d,
                        if (!transform.e.isNaN()) transform.e else 0.5f
                    )
                    (scope as q1.j0_2).m = origin
                }
                // An unset field leaves the layer's current value unchanged.
                if (!transform.f.isNaN()) {
                    (scope as q1.j0_2).i = transform.f
                }
                if (!transform.g.isNaN()) {
                    (scope as q1.j0_2).j = transform.g
                }
                if (!transform.h.isNaN()) {
                    (scope as q1.j0_2).k = transform.h
                }
                if (!transform.i.isNaN()) {
                    (scope as q1.j0_2).d = transform.i
                }
                if (!transform.j.isNaN()) {
                    (scope as q1.j0_2).e = transform.j
                }
                if (!transform.k.isNaN()) {
                    (scope as q1.j0_2).f = transform.k
                }
                // A missing scale axis becomes 1.0, so l=2 and m=NaN give a=2 and b=1.
                if (!transform.l.isNaN() || !transform.m.isNaN()) {
                    val scaleX = if (transform.l.isNaN()) 1.0f else transform.l
                    val layer = scope as q1.j0_2
                    layer.a = scaleX
                    layer.b = if (!transform.m.isNaN()) transform.m else 1.0f
                }
                if (!transform.n.isNaN()) {
                    (scope as q1.j0_2).c = transform.n
                }
                return Unit
            }
            */
            /* Left out: DataStore internals (active file release; private in androidx.datastore); see README
            13 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            */
            /* Left out: navigation internals (NavDeepLink query check; private in androidx.navigation); see README
            14 -> {
                val key = p1 as String
                val deepLink = receiver as i7.z_2
                val pathArguments = deepLink.d
                // This returns true only when the key is not a parameter name, a path argument or
                // an entry of k. For example, with names [id], path arguments [slug] and k [page],
                // the key "q" gives true and "id" gives false.
                val parameters = (deepLink.h.value as Map<*, *>).values
                val names = ArrayList<Any?>()
                for (parameter in parameters as Iterable<i7.w_2>) {
                    st.d_2.Q0(parameter.b, names)
                }
                val combined = st.f_2.w1(names, pathArguments)
                return !st.f_2.w1(deepLink.k.value as List<*>, combined).contains(key)
            }
            */
            /* Left out: navigation-compose internals (rememberNavController saver; not served); see README
            15 -> {
                val bundle = p1 as Bundle?
                val controller = androidx.navigation.NavHostController(receiver as Context)
                controller.restoreState(bundle)
                // The bundle is passed on even when it is null, and the controller is returned
                // after s has run.
                return controller
            }
            */
            /* Left out: navigation-compose internals (not served); see README
            16 -> {
                val entry = p1 as i7.m_2
                val owner = receiver as l7.k_2
                return d4.q_2(2, owner, entry)
            }
            */
            /* Left out: paging internals (private in androidx.paging); see README
            17 -> {
                val item = p1 as m7.a_2
                val target = receiver as y0_2
                // This compares identity, not equals, so an equal but distinct target does not
                // match.
                return item.a === target
            }
            */
            /* Left out: coroutines internals (job completion; obfuscated f0.l_2/wv.j1_2); see README
            18 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            */
            /* Left out: paging internals (flow completion; private in androidx.paging); see README
            19 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            */
            /* Left out: paging internals (load states; private in androidx.paging); see README
            20 -> {
                val loadStates = p1 as m7.w_2
                (receiver as w0_2).b(loadStates.c)
                return Unit
            }
            */
            /* Left out: concurrent-futures internals (ListenableFuture completion; obfuscated k8.m_2); see README
            21 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            */
            22 -> {
                val application = p1 as KoinApplication
                application.androidContext(receiver as MelnoDexApplication)
                // All six modules are registered in one call on the same application.
                application.modules(
                    listOf(
                        *arrayOf<Module>(
                            networkModule, repositoryModule, viewModelModule,
                            useCaseModule, dataSourceModule, preferencesModule
                        )
                    )
                )
                return Unit
            }
            23 -> {
                val activity = receiver as BaseActivity
                activity.showError(activity.getString(R.string.check_internet_connection))
                return Unit
            }
            24 -> {
                val fragment = receiver as BaseFragment
                fragment.showError(fragment.getString(R.string.check_internet_connection))
                return Unit
            }
            25 -> {
                val response = p1 as BaseResponse<*>?
                val viewModel = receiver as BaseViewModel
                // Nothing is saved when no user is stored. A response without data sets the user's
                // token to null, and that null token is then saved.
                val user = viewModel.appState.getCurrentUser()
                val tokenResponse = response as BaseResponse<RefreshTokenResponse>
                user?.apiToken = tokenResponse.data?.token
                user?.let {
                    viewModel.appState.saveUser(it)
                }
                return Unit
            }
            26 -> {
                val intValue = (p1 as Number).toInt()
                val adOnboardingActivity = receiver as AdOnboardingActivity
                // Fails when the activity's binding is not initialized yet
                adOnboardingActivity.binding
                // Highlights the indicators of the steps before the current one
                when (intValue) {
                    // Step n colours the first n-1 indicators, so step 3 colours two of them.
                    // Values outside 1 to 5 leave every indicator as it was.
                    1 -> AdOnboardingActivity.setStepColors(
                        adOnboardingActivity,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD
                    )
                    2 -> AdOnboardingActivity.setStepColors(
                        adOnboardingActivity,
                        R.color.color_FEC84B,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD
                    )
                    3 -> AdOnboardingActivity.setStepColors(
                        adOnboardingActivity,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B,
                        R.color.color_D0D5DD,
                        R.color.color_D0D5DD
                    )
                    4 -> AdOnboardingActivity.setStepColors(
                        adOnboardingActivity,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B,
                        R.color.color_D0D5DD
                    )
                    5 -> AdOnboardingActivity.setStepColors(
                        adOnboardingActivity,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B,
                        R.color.color_FEC84B
                    )
                }
                return Unit
            }
            27 -> {
                updateStepLabel(p1 as Int?)
                return Unit
            }
            28 -> {
                updateStepLabel(p1 as Int?)
                return Unit
            }
            else -> {
                updateStepLabel(p1 as Int?)
                return Unit
            }
        }
    }

    /* Left out: Compose runtime internals (DisposableEffect; not served); see README
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            // Kind 0 wraps a z0.d0_2 receiver, and every other kind wraps a j1_2.
            0 -> return s.c_2(receiver as z0.d0_2, 6)
            else -> return s.c_2(receiver as j1_2, 8)
        }
    }
    */

    /* Left out: Compose ui / DataStore / coroutines / paging / concurrent-futures internals (obfuscated a2, m4, f0, m7, k8 classes; private or not served); see README
    /**
     * Handles the completion kinds 2, 13, 18 and 19. Every other kind, such as 21, ends up in the
     * future branch.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            2 -> {
                val node = receiver as a2.p0_2
                val continuation = node.c
                continuation?.w(e)
                // Clearing c after resuming stops a later call from resuming the same continuation
                // again.
                node.c = null
                return
            }
            13 -> {
                // A failure is passed to g only when there is one, but the path entry is removed
                // on every completion.
                if (e != null) {
                    (receiver as m4.h0_2).g.j(m4.j_2(e))
                }
                val lock = m4.h0_2.k
                val store = receiver as m4.h0_2
                // j is shared across instances, so it is only changed while holding k.
                synchronized(lock) {
                    m4.h0_2.j.remove(store.d().absolutePath)
                }
                return
            }
            18 -> {
                ((receiver as f0.l_2).b as wv.j1_2).d(null)
                return
            }
            19 -> {
                val flow = receiver as g4_2
                (flow as i4_2).h(null)
                return
            }
            else -> {
                val future = receiver as k8.m_2
                if (e == null) {
                    // Normal completion requires the future to be done already. Otherwise require
                    // throws IllegalArgumentException.
                    require(future.a.isDone)
                } else if (e is CancellationException) {
                    // Cancellation is passed on by cancelling the future with interruption
                    // allowed.
                    future.a.cancel(true)
                } else {
                    val result = future.a
                    val cause = e.cause
                    // The wrapped cause is reported when one exists, and otherwise e itself is
                    // reported.
                    result.k(cause ?: e)
                }
                return
            }
        }
    }
    */
}
