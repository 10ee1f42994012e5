/*
 * Picks the screen to open after the splash delay, checking in order the first-open flag, the
 * intro flag and the session token. For a signed-in user with a loaded currentUser, it first
 * queues a profile identify task with the push messaging SDK. When the stored profile changes, it
 * also queues deletion of the old device token. It then sends an identify event to the analytics
 * client. Because invoke is suspend, it must be called from a coroutine, and the delay suspends
 * without blocking.
 */
package splash

import android.content.SharedPreferences
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.intro.IntroActivity
import co.melnoDex.app.ui.intro.chooseCountry.ChooseCountryActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import co.melnoDex.app.ui.splash.SplashActivity
import io.customer.sdk.queue.taskdata.DeletePushNotificationQueueTaskData
import io.customer.sdk.queue.taskdata.IdentifyProfileQueueTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashFlowAction(private val activity: SplashActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Holds the splash screen for 2000 ms before any check runs.
        delay(2000)
        // A missing is-first-time-open key counts as true, so a fresh install goes to the country
        // chooser; a missing is-intro-done key counts as false.
        if ((activity.splashViewModel.appStatus.repository.dataManager().session.store.sharedPreferences as SharedPreferences)
                .getBoolean("is-first-time-open", true)
        ) {
            ChooseCountryActivity.start(activity, true)
        } else if (!(activity.splashViewModel.repository.dataManager().session.store.sharedPreferences as SharedPreferences)
                .getBoolean("is-intro-done", false)
        ) {
            IntroActivity.start(activity, true)
        } else if (activity.splashViewModel.loginStatus.repository.dataManager().session.getToken() != null) {
            // With currentUser null, the identify and analytics steps are skipped, but
            // MainActivity still opens.
            activity.splashViewModel.userManager.currentUser?.let { response ->
                val user = response.user
                val identifier = user?.identifier ?: ""
                // Null parts are rendered as the text null, e.g. a null countryCode with number
                // 5551234 gives null5551234.
                val profileAttributes = mutableMapOf(
                    "user_id" to user?.identifier.toString(),
                    "phone_number" to "${user?.mobileNumber?.countryCode}${user?.mobileNumber?.number}"
                )

                // Identify the profile with the push messaging SDK
                val customerIo = eq.a_2.k()
                val diGraph = customerIo.a
                // An instance registered under the simple name of us.c_2 is used when present;
                // otherwise a new one is built from the graph's members.
                val override = diGraph.a.get(us.c_2::class.java.simpleName)
                val identifyClient = override as? us.c_2 ?: us.c_2(
                    diGraph.d(),
                    diGraph.f.value as vs.d_2,
                    diGraph.i(),
                    diGraph.h(),
                    diGraph.f()
                )
                val logger = identifyClient.d as ws.f_2
                logger.c("identify profile $identifier")
                logger.a("identify profile $identifier, $profileAttributes")
                // A blank identifier only logs and queues nothing, and the stored identifier stays
                // unchanged.
                if (identifier.isBlank()) {
                    logger.a("Profile cannot be identified: Identifier is blank. Please retry with a valid, non-empty identifier.")
                } else {
                    val preferenceStore = identifyClient.b as vs.e_2
                    val currentIdentifier = preferenceStore.B()
                    // Example: stored A and new B gives isChangingProfile true; A and A gives
                    // false; nothing stored gives isFirstIdentify true.
                    val isChangingProfile = currentIdentifier != null && currentIdentifier != identifier
                    val isFirstIdentify = currentIdentifier == null
                    val pushRepository = identifyClient.a
                    if (currentIdentifier != null && isChangingProfile) {
                        logger.c("changing profile from id $currentIdentifier to $identifier")
                        logger.a("deleting device token before identifying new profile")
                        val pushLogger = pushRepository.f as ws.f_2
                        pushLogger.c("deleting device token request made")
                        val pushStore = pushRepository.c as vs.e_2
                        val deviceToken = try {
                            pushStore.o().getString("device_token", null)
                        } catch (e: Exception) {
                            null
                        }
                        if (deviceToken == null) {
                            pushLogger.c("no device token exists so ignoring request to delete")
                        } else {
                            val profileId = pushStore.B()
                            // The deletion is queued against the profile id still stored, so this
                            // must run before the new identifier is written below.
                            if (profileId != null) {
                                val pushQueue = pushRepository.d as ss.d_2
                                pushQueue.a(
                                    ts.f_2.DeletePushToken,
                                    DeletePushNotificationQueueTaskData(profileId, deviceToken),
                                    null,
                                    listOf(ts.d_2(deviceToken))
                                )
                            } else {
                                pushLogger.c("no profile identified so not removing device token from profile")
                            }
                        }
                    }
                    val queue = identifyClient.c as ss.d_2
                    // A first identify gets blockingTask ts.c_2(identifier) and no blockedBy; the
                    // same profile gets only blockedBy on the current id; a profile change gets
                    // both. currentIdentifier!! is reached only when this is not a first identify,
                    // so it is non-null there.
                    val blockingTask = if (!isFirstIdentify && !isChangingProfile) null else ts.c_2(identifier)
                    val blockedBy = if (!isFirstIdentify) listOf(ts.c_2(currentIdentifier!!)) else null
                    // When the result's a field is false, the identifier is not stored and no
                    // token is re-registered.
                    if (!queue.a(
                            ts.f_2.IdentifyProfile,
                            IdentifyProfileQueueTaskData(identifier, profileAttributes),
                            blockingTask,
                            blockedBy
                        ).a
                    ) {
                        logger.a("failed to add identify task to queue")
                    } else {
                        logger.a("storing identifier on device storage $identifier")
                        preferenceStore.o().edit().putString("identifier", identifier).apply()
                        identifyClient.e.a(qs.b_2())
                        if (isFirstIdentify || isChangingProfile) {
                            logger.a("first time identified or changing identified profile")
                            val existingToken = try {
                                preferenceStore.o().getString("device_token", null)
                            } catch (e: Exception) {
                                null
                            }
                            // The stored device token is re-registered only for a first or changed
                            // profile.
                            if (existingToken != null) {
                                logger.a("automatically registering device token to newly identified profile")
                                pushRepository.a(existingToken)
                            }
                        }
                    }
                }

                // Send an identify event with the user's properties to the analytics client
                val identify: hh.b_2 = zg.a_2()
                identify.a("name", user?.getUserName() ?: "")
                identify.a("email", user?.email ?: "")
                identify.a("identifier", user?.identifier ?: "")
                val analytics = MelnoDexApplication.analytics
                if (analytics != null) {
                    val event = hh.c_2()
                    // The backslash keeps the literal text $identify instead of starting a string
                    // template.
                    event.Q = "\$identify"
                    // The copy is made while locked on identify, and nested maps are copied one
                    // level deep, so the event holds its own maps while deeper nesting stays
                    // shared.
                    val userProperties = synchronized(identify) {
                        val properties = identify.b.toMutableMap()
                        for ((key, value) in properties) {
                            if (value is Map<*, *>) {
                                properties[key] = value.toMutableMap()
                            }
                        }
                        properties
                    }
                    event.N = userProperties
                    analytics.d(event)
                }
            }
            // Passes the launch intent's type extra, which may be null.
            MainActivity.start(activity, activity.intent.getStringExtra("type"))
        } else {
            MobileNumberActivity.start(activity)
        }
    }
}
