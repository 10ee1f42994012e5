/*
 * Reacts to the ResultState of two requests made from SnapChatSummaryActivity, with kind selecting
 * which one. For kind 0, the user request, a success compares the wallet with the ad budget and
 * either sends a CreateSnapchatAdRequest or opens NoBudgetSheetFragment. For any other kind, the
 * ad creation, a success opens AdCreatedActivity. Both kinds show progress while loading and pass
 * errors to handleError with an action that dismisses progress.
 */
package app.roles

import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

import app.sheet.NoBudgetSheetFragment

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.snapchat.CreateSnapchatAdRequest
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity

class CreateAdResultHandler(private val activity: SnapChatSummaryActivity, private val kind: Int) : (ResultState) -> Unit {
    override fun invoke(result: ResultState) {
        when (kind) {
            0 -> when (result) {
                is LoadingState -> activity.showProgress()
                is SuccessState -> {
                    val data = (result.data as BaseResponse<*>?)?.data as UserResponse?
                    activity.dismissProgress()
                    // A missing wallet or budget counts as 0.0: a wallet of 50.0 with a budget of
                    // 40 creates the ad, a null wallet with a budget of 10 shows the sheet, and no
                    // budget always passes.
                    if ((data?.user?.wallet ?: 0.0) >= (activity.adDraft.snapChatAdEntity?.budget?.toDouble() ?: 0.0)) {
                        val adEntity = activity.adDraft.snapChatAdEntity
                        // App-install ads send the iOS identifier, package name and app name but
                        // no website; every other creative type sends only the website.
                        val appInstall = adEntity?.selectedCreativeType?.key == "APP_INSTALL"
                        val campaignRequest = CreateSnapchatAdRequest(
                            adEntity?.brandName,
                            adEntity?.budget.toString(),
                            adEntity?.cities,
                            adEntity?.selectedCountry?.snpId,
                            adEntity?.duration.toString(),
                            adEntity?.gender,
                            adEntity?.headLine,
                            adEntity?.selectedInterests?.map { it.id },
                            adEntity?.maxAge.toString(),
                            adEntity?.minAge.toString(),
                            adEntity?.goal?.id,
                            adEntity?.selectedDevices,
                            adEntity?.userUploadedMedia?.id,
                            adEntity?.selectedCreativeType?.key,
                            adEntity?.selectedCallToAction?.key,
                            if (!appInstall) adEntity?.website else null,
                            if (appInstall) adEntity?.iosIdentifier else null,
                            if (appInstall) adEntity?.androidPackageName else null,
                            if (appInstall) adEntity?.appName else null,
                            adEntity?.userUploadedAppIcon?.id
                        )
                        val viewModel = activity.snapchatViewModel
                        // The creation result is posted to eventState.
                        viewModel.launchRequest(CreateAdBlock(viewModel, campaignRequest), viewModel.eventState)
                    } else {
                        val onRecharge = SnapChatSummaryAction(activity, 0)
                        NoBudgetSheetFragment().apply {
                            // Recharging from the sheet opens RechargeSheet.
                            onRechargeClick = onRecharge
                        }.show(activity.supportFragmentManager, "NoBudgetSheet")
                    }
                }
                is ErrorState -> {
                    activity.handleError(result, true, SnapChatSummaryAction(activity, 1))
                }

            }
            else -> when (result) {
                is LoadingState -> activity.showProgress()
                is SuccessState -> {
                    activity.dismissProgress()
                    AdCreatedActivity.launch(activity, 4)
                }
                is ErrorState -> {
                    activity.handleError(result, true, SnapChatSummaryAction(activity, 2))
                }
            }
        }
    }
}
