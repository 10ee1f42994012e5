package app.editprofile

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.binding.AdReferenceBinding

import androidx.lifecycle.lifecycleScope


import co.melnoDex.app.ui.main.settings.editProfile.EditProfileActivity
import co.melnoDex.app.ui.main.settings.faqs.FaqsActivity
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.facebook.VerifyFacebookActivity
import co.melnoDex.app.ui.pritedor.loginWithPassword.LoginWithPasswordActivity
import co.melnoDex.app.ui.pritedor.multiaccounts.MultiAccountsActivity
import co.melnoDex.app.ui.pritedor.multiaccounts.layoutError

/* Left out: Clarity internals (not served); see README
import com.microsoft.clarity.workers.BaseWorker
*/

import errortype.FacebookVerifyError

import fragments.ErrorMessageFragment
import fragments.ErrorTextFragment

/* Left out: kotlinx.serialization internals (not served); see README
import fw.n_2
*/

/* Left out: kotlinx.serialization internals (not served); see README
import hw.a0_2
import hw.b0_2
*/

import `in`.converted.flyerz.R

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

import kotlinx.coroutines.launch

/* Left out: kotlinx.serialization internals (not served); see README
import rv.l_2
*/

import state.ErrorState
import state.ErrorType

/* Left out: OkHttp internals (Http2Connection, internal to OkHttp); see README
import sw.o_2
import sw.u_2
import sw.y_2
*/

/* Left out: OkHttp internals (internal to OkHttp); see README
import tw.m_2
*/

import verifyfacebook.VerifyFacebookErrorBottomSheet

/* Left out: customer.io internals (not served); see README
import z0.f1_2
*/

/**
 * Function object whose work is picked by [selector]; [firstArg] and [secondArg]
 * are the values captured for that work.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val selector: Int, val firstArg: Any?, val secondArg: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /* Left out: kotlinx.serialization internals (not served); see README
    /**
     * Selector 23 reuses serializer.d when it is set; otherwise it builds a descriptor named by
     * secondArg, with one element per value in values order. This result is not written back to
     * serializer.d.
     */
    fun buildDescriptor(): fw.g_2 {
        return when (selector) {
            23 -> {
                val serializer = firstArg as b0_2<*>
                var descriptor = serializer.d
                if (descriptor == null) {
                    val name = secondArg as String
                    val values = serializer.c
                    val enumDescriptor = a0_2(name, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                }
                descriptor
            }
            else -> mn.b_2.d(firstArg as String, n_2.d, arrayOf<fw.g_2>(), l_2(secondArg as b0_2<*>, 5))
        }
    }
    */

    /**
     * Selectors 0–7 and any selector not listed here run runAction and return Unit.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                runAction()
                Unit
            }
            /* Left out: Clarity internals (not served); see README
            8 -> {
                val ref = firstArg as Ref.ObjectRef<Any?>
                val worker = secondArg as BaseWorker
                // Attempt count plus one is checked against 3. With c = 2 the sum is 3 and the
                // work runs. With c = 3 the sum is 4, so the limit message is sent to h and
                // k8.n_2() is stored instead.
                ref.element = if (worker.b.c + 1 > 3) {
                    worker.h(d.a_2("Worker has surpassed the retrial limit!", 2))
                    k8.n_2()
                } else {
                    worker.g()
                }
                Unit
            }
            */
            /* Left out: customer.io internals (not served); see README
            9 -> {
                // Lookup is keyed by the simple class name. A missing entry or one of another type
                // falls back to a new vs.c_2.
                val stored = (firstArg as os.d_2).a.get(vs.b_2::class.java.simpleName)
                (stored as? vs.b_2) ?: vs.c_2(secondArg as Context)
            }
            */
            /* Left out: customer.io and kotlin-reflect internals (not served / private in kotlin-reflect); see README
            10, 11 -> buildText()
            */
            /* Left out: kotlin-reflect internals (private in kotlin-reflect); see README
            12 -> {
                val factory = firstArg as JvmBuiltInClassDescriptorFactory
                val module = factory.a
                val containingDeclaration = factory.b.invoke(module)
                val storageManager = secondArg as StorageManager
                val descriptor = ClassDescriptorImpl(
                    containingDeclaration,
                    JvmBuiltInClassDescriptorFactory.g,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    cq.l_2.m0(module.builtIns.e()),
                    storageManager
                )
                // The scope is attached before the descriptor is returned, with no supertypes.
                descriptor.G0(CloneableClassScope(storageManager, descriptor), emptySet(), null)
                descriptor
            }
            13 -> {
                val descriptor = firstArg as LazyJavaClassDescriptor
                val additionalSupertype = secondArg as ClassDescriptor
                val context = descriptor.l
                val components = context.a
                // Same components, copied into a new instance
                val copiedComponents = JavaResolverComponents(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                val copiedContext = LazyJavaResolverContext(copiedComponents, context.b, context.c)
                // The copy differs from the original only by the extra supertype.
                LazyJavaClassDescriptor(copiedContext, descriptor.containingDeclaration, descriptor.j, additionalSupertype)
            }
            14 -> (firstArg as ScopesHolderForClass<*>).b.invoke(secondArg as KotlinTypeRefiner)
            15 -> (firstArg as LazyJavaResolverContext).a.o.builtIns
                .i((secondArg as JavaAnnotationDescriptor).fqName).defaultType
            16 -> {
                val context = firstArg as LazyJavaResolverContext
                context.a.q.b(context.d.value, (secondArg as ClassOrPackageFragmentDescriptor).annotations)
            }
            17 -> {
                val context = firstArg as LazyJavaResolverContext
                context.a.q.b(context.d.value, secondArg as Annotations)
            }
            18 -> LazyJavaPackageFragment((firstArg as LazyJavaPackageFragmentProvider).a, secondArg as JavaPackage)
            19 -> {
                (firstArg as LazyJavaResolverContext).a.b.c((secondArg as LazyJavaPackageScope).o.e)
                // Only the side effect matters; the result is always null.
                null
            }
            20 -> buildTypes()
            21 -> (firstArg as KotlinTypeRefiner).f((secondArg as LazyWrappedType).c.invoke())
            22 -> buildTypes()
            */
            /* Left out: kotlinx.serialization internals (not served); see README
            23, 24 -> buildDescriptor()
            */
            else -> {
                runAction()
                Unit
            }
        }
    }

    /* Left out: customer.io and kotlin-reflect internals (not served / private in kotlin-reflect); see README
    fun buildText(): String {
        return when (selector) {
            // With package "a.b" and c.b "x", the result is "io.customer.sdk.a.b.x".
            10 -> f1_2.f("io.customer.sdk.", (firstArg as Context).packageName, ".", (secondArg as vs.e_2).c.b)
            else -> {
                val annotationClass = firstArg as Class<*>
                val values = secondArg as Map<*, *>
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    // Entries follow the class name, joined by ", " inside parentheses.
                    st.f_2.l1(values.entries, this, ", ", "(", ")", iu.b_2.a, 48)
                }
            }
        }
    }
    */

    /* Left out: kotlin-reflect internals (private in kotlin-reflect); see README
    fun buildTypes(): List<*> {
        return when (selector) {
            // This branch never returns a list and always ends in NullPointerException once a()
            // has run.
            20 -> {
                firstArg as kv.a_2
                (secondArg as AbstractTypeConstructor).a()
                // The refiner given to the type mapping is always null here
                throw NullPointerException("<this>")
            }
            else -> {
                // Unset supertypes count as empty, so the result is then an empty list.
                val supertypes = (firstArg as NewCapturedTypeConstructor).e.value ?: emptyList()
                val refiner = secondArg as KotlinTypeRefiner
                supertypes.map { it.N0(refiner) }
            }
        }
    }
    */

    fun runAction() {
        when (selector) {
            0 -> {
                val activity = firstArg as EditProfileActivity
                // Loading is hidden before any error UI is shown, so the spinner never stays over
                // the message.
                activity.dismissProgress()
                val state = secondArg as ErrorState
                activity.showError(state.message)
                // A retry action is offered only for RetryableError; other errors just show the
                // message.
                if (state.type == ErrorType.RETRYABLE) {
                    activity.setRetryAction(EditProfileRetryAction(activity, 1))
                }
            }
            1 -> {
                val activity = firstArg as FaqsActivity
                activity.dismissProgress()
                val state = secondArg as ErrorState
                var message = state.message
                val type = state.type
                val errorLayout = activity.binding.fbBtn as AdReferenceBinding
                // The error panel is made visible before its text is set.
                errorLayout.clError.visibility = View.VISIBLE
                // A network error replaces any server message. A null message falls back to the
                // generic text, so the !! below cannot fail.
                if (type == ErrorType.NETWORK_ERROR) {
                    message = activity.getString(R.string.check_internet_connection)
                } else if (message == null) {
                    message = activity.getString(R.string.error_unknown)
                }
                (errorLayout.subtitleView as TextView).text = message!!
                if (type == ErrorType.RETRYABLE) {
                    activity.setRetryAction { activity.viewModel.loadFaqs() }
                }
            }
            2 -> {
                val activity = firstArg as ChangePasswordActivity
                activity.dismissProgress()
                val code = (secondArg as ErrorState).code
                // Only code 14 ends the session. Launching in lifecycleScope cancels the call if
                // the screen is destroyed first. Other codes only hide loading.
                if (code != null && code == 14) {
                    activity.lifecycleScope.launch { activity.logout() }
                }
            }
            3 -> {
                val activity = firstArg as VerifyFacebookActivity
                activity.dismissProgress()
                val state = secondArg as ErrorState
                val message = state.message
                // A null or blank message shows no sheet at all.
                if (message != null && !message.isBlank()) {
                    val sheet = VerifyFacebookErrorBottomSheet()
                    sheet.errorType = FacebookVerifyError
                    sheet.message = state.message
                    sheet.show(activity.supportFragmentManager, "VerifyFacebookErrorBottomSheet")
                }
            }
            4 -> {
                val activity = firstArg as LoginWithPasswordActivity
                activity.dismissProgress()
                val code = (secondArg as ErrorState).code
                // Same rule as selector 2: only code 14 ends the session.
                if (code != null && code == 14) {
                    activity.lifecycleScope.launch { activity.logout() }
                }
            }
            5 -> {
                val activity = firstArg as MultiAccountsActivity
                activity.dismissProgress()
                val type = (secondArg as ErrorState).type
                val errorLayout = activity.binding.layoutError
                errorLayout.clError.visibility = View.VISIBLE
                // The server message is ignored here; only the network and generic texts are
                // shown.
                errorLayout.tvError.text = if (type == ErrorType.NETWORK_ERROR) {
                    activity.getString(R.string.check_internet_connection)
                } else {
                    activity.getString(R.string.error_unknown)
                }
            }
            6 -> {
                val fragment = firstArg as ErrorMessageFragment
                val message = (secondArg as ErrorState).message
                fragment.dismissProgress()
                // The binding must still exist; running this after the fragment view is gone
                // throws.
                val binding = fragment.binding!!
                binding.tvMessage.text = message ?: fragment.getString(R.string.error_unknown)
            }
            7 -> {
                val fragment = firstArg as ErrorTextFragment
                fragment.dismissProgress()
                // Throws if the fragment view has already been destroyed.
                val messageView = fragment.binding!!.tvMessage
                val message = (secondArg as ErrorState).message
                messageView.text = message ?: fragment.getString(R.string.error_unknown)
            }
            /* Left out: OkHttp internals (Http2Connection, internal to OkHttp); see README
            25 -> {
                val connection = firstArg as o_2
                // The ref must already hold a y_2 when this runs.
                connection.b.a(connection, (secondArg as Ref.ObjectRef<*>).element as y_2)
            }
            else -> {
                try {
                    (firstArg as o_2).b.b(secondArg as u_2)
                } catch (e: IOException) {
                    // A listener IOException is logged here instead of reaching the caller.
                    m_2.i(4, "Http2Connection.Listener failure for " + (firstArg as o_2).d, e)
                    val stream = secondArg as u_2
                    try {
                        // The stream is closed with PROTOCOL_ERROR. A second IOException while
                        // closing is dropped, so failure handling itself never throws.
                        stream.c(sw.b_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
            */
        }
    }
}
