/*
 * Wraps the Retrofit `UserApi` in suspend functions, most of which pass their arguments straight
 * through and return the raw `Response`. Every call that returns a `UserResponse` (logins,
 * registration, password flows, admin login, user data read and write) goes through
 * `saveUserAndGetLimits`. That method stores the user under "user" in the session preferences and
 * then fetches and stores "validations". `getChannels` and `getGoals` filter the server lists and
 * set waiting-list flags from that stored user, so their flags reflect whichever user was saved
 * last. `getAds` and `getChannels` fill drawable IDs through `handleChannelImage`, and
 * `uploadFile` builds the multipart body itself.
 */
package co.melnoDex.app.data.remote.apiCalls

import co.melnoDex.app.data.remote.AcceptCashbackRequest
import co.melnoDex.app.data.remote.AddAutoReplyRequest
import co.melnoDex.app.data.remote.AdminLoginRequest
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.BudgetRequest
import co.melnoDex.app.data.remote.CancelRefundRequest
import co.melnoDex.app.data.remote.ChangeReplyStatusRequest
import co.melnoDex.app.data.remote.ChangeStatusRequest
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.ConnectChannelRequest
import co.melnoDex.app.data.remote.CreateAdRequest
import co.melnoDex.app.data.remote.EmailVerified
import co.melnoDex.app.data.remote.FirebaseTokenRequest
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.MatchRequest
import co.melnoDex.app.data.remote.Media
import co.melnoDex.app.data.remote.MyAds
import co.melnoDex.app.data.remote.PostsResponse
import co.melnoDex.app.data.remote.PromoCodeRequest
import co.melnoDex.app.data.remote.ReachEstimateRequest
import co.melnoDex.app.data.remote.RefreshTokenResponse
import co.melnoDex.app.data.remote.RefundRequest
import co.melnoDex.app.data.remote.ReviewRequest
import co.melnoDex.app.data.remote.UpdateDurationAndBudget
import co.melnoDex.app.data.remote.UserDataRequest
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.tallaNo.ReviewAdRequest
import co.melnoDex.app.data.remote.apis.DorlaNoResponse
import co.melnoDex.app.data.remote.apis.UserApi
import co.melnoDex.app.data.remote.conversionPost.GeneratePostContentBody
import co.melnoDex.app.data.remote.conversionPost.GetProductDataRequest
import co.melnoDex.app.data.remote.coupon.CalculateRequest
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountRequestBody
import co.melnoDex.app.data.remote.snapchat.CreateSnapchatAdRequest

import core.AppSession as SharedPreferencesUtils

import `in`.converted.flyerz.R

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * Client-side layer over `userApi`. `sharedPreferencesUtils` is `core.AppSession` under an alias;
 * its `preferences` hold the cached "user" read by `getChannels`, `getGoals` and
 * `isEmailVerified`, and written by `saveUserAndGetLimits` and `isEmailVerified`.
 */
class UserApiCalls (
    private val userApi: UserApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils) {


    /**
     * Wraps the single flag in an `AcceptCashbackRequest` body.
     */
    suspend fun acceptCashBackTerms(accept: Boolean) =
        userApi.acceptCashBackTerms(AcceptCashbackRequest(accept))

    /**
     * The title is always the fixed text "First review". `review` may be null, and `stars` is sent
     * as `rate` without any range check here.
     */
    suspend fun addReview(review:String?, stars:Int) =
        userApi.addReview(
            ReviewRequest(
                title = "First review",
                review = review,
                rate = stars
            ))

    /**
     * The caller must already have turned the template id into a `RequestBody`. A null image part
     * is forwarded as is.
     */
    suspend fun createImage(templateId : RequestBody, image : MultipartBody.Part?) =
        userApi.createImage(templateId,image)

    /**
     * Phone-and-OTP variant of password creation. The response is returned whether or not it
     * succeeded; it is persisted only when its body carries user data.
     */
    suspend fun createPassword(
        countryCode : String?,
        mobileNumber:String?,
        otp: String?,
        password :String? ,
        passwordConfirmation:String?
    ): Response<BaseResponse<UserResponse>> {
         val response = userApi.createPassword(
            countryCode, mobileNumber,otp ,password,passwordConfirmation
        )
        // Persisting before returning means the caller can read the updated "user" and
        // "validations" from preferences as soon as this returns.
        saveUserAndGetLimits(response)
        return response
    }

    /**
     * `map` carries extra form parts keyed by part name, and its values may be null. `templateId`
     * and `images` may also be null, and all of them are forwarded unchanged.
     */
    suspend fun createVideo(
        templateId : RequestBody?,
        images : List<MultipartBody.Part>?,
        map: Map<String,RequestBody?>
    ) =
        userApi.createVideo(templateId,images,map)


    /**
     * Fetches a page of ads, then mutates each `statistics` entry in place so the returned body
     * already carries a drawable. For example, `channelId` 5 gives `ic_tiktok` and a null id gives
     * `ic_placeholder`.
     */
    suspend fun getAds(offset:Int, limit:Int,status:String?,objective:String?, channelId:Int?): Response<BaseResponse<MyAds>> {
        val response = userApi.getAds(offset,limit,status,objective, channelId)
        // The safe calls skip the loop when the body, `data` or `statistics` is null, for example
        // on an error response.
        response.body()?.data?.statistics?.forEach {
            it.image = handleChannelImage(it.channelId)
        }
        return response
    }


    /**
     * Replaces the body's list in place. Each channel gets an icon from its type id and a
     * waiting-list flag, and inactive channels are removed. When the body is null the assignment
     * does nothing.
     */
    suspend fun getChannels(): Response<BaseResponse<List<ChannelItem>>> {
        val response = userApi.getChannels()
        // A channel goes on the waiting list when its feature is explicitly disabled for the user;
        // only active channels are kept.
        response.body()?.data = response.body()?.data?.mapNotNull { channelItem ->
            channelItem.image = handleChannelImage(channelItem.type?.id)
            // Read inside the lambda, so the stored user is loaded once per channel item rather
            // than once per call.
            val userResponse = sharedPreferencesUtils.preferences.getUser()
            // The comparisons use `== false`. A missing stored user or a null flag therefore gives
            // `false`. Example: type id 5 with `isTiktokEnabled` null leaves the channel off the
            // waiting list.
            val waitingList =  when(channelItem.type?.id)  {
                4 -> {
                    userResponse != null  && userResponse.isSnapchatEnabled == false
                }
                5 -> {
                    userResponse != null  && userResponse.isTiktokEnabled == false
                }
                6 -> {
                    userResponse != null && userResponse.isGoogleEnabled == false
                }
                else -> {
                    false
                }
            }
            channelItem.isWaitingList = waitingList

            // Only `isActive == 1` keeps the item, and any other value, including null, drops it.
            // Dropped items were still given an image and a flag before being discarded.
            if (channelItem.isActive == 1) channelItem
            else null
        }
        return response
    }

    /**
     * Unlike `getChannels`, this reads the stored user once and uses it for every goal.
     */
    suspend fun getGoals():  Response<BaseResponse<List<Goal>>> {
        val response = userApi.getGoals()
        val userData = sharedPreferencesUtils.preferences.getUser()
        // A goal goes on the waiting list when its feature is explicitly disabled for the user.
        response.body()?.data = response.body()?.data?.mapNotNull { goal ->
            val waitingList = when (goal.type) {
                "LEAD_GENERATION" -> {
                    // With no stored user, `userData?.…` is null, and null `== false` is false, so
                    // the goal is not on the waiting list.
                    userData?.isFacebookLeadGenerationAdsEnabled == false
                }
                "OUTCOME_SALES" -> {
                    userData?.isFacebookConversionAdsEnabled == false
                }
                else -> {
                    false
                }
            }
            goal.isWaitingList = waitingList
            // A goal with `enabled` false is removed whatever its waiting-list flag is.
            if (goal.enabled) {
                goal
            } else {
                null
            }
        }
        return response
    }


    /**
     * Updates the cache only when the server reports `true`. A `false` or null answer leaves the
     * stored user untouched, even if it is marked verified.
     */
    suspend fun isEmailVerified(): Response<BaseResponse<EmailVerified>> {
        val response = userApi.isEmailVerified()
        val isEmailVerified = response.body()?.data?.isEmailVerified
        if (isEmailVerified == true)
        {
            val userResponse = sharedPreferencesUtils.preferences.getUser()
            // If the stored user has no nested user or email, the safe calls skip the flag. The
            // record is still written back below.
            userResponse?.user?.email?.isVerified = true
            if (userResponse != null) {
                // Writes the edited copy back under "user", so later reads of the cached user see
                // the verified email.
                sharedPreferencesUtils.preferences.put("user", userResponse)
            }

        }
        return response
    }
     /**
      * Overload that also forwards a channel id. The other overload sends only the request.
      */
     suspend fun matchAdSuggestions( matchRequest: MatchRequest,channelId:String?) =  userApi.matchAdSuggestions(matchRequest,channelId)

    /**
     * Sends `type` both as a text part and as the selector for the file's media type.
     */
    suspend fun uploadFile(type : String, file: File) : Response<BaseResponse<Media>> {
        val typeBody = type.toRequestBody()
        val requestFile = if (type == "video") {
            file.asRequestBody("video/*".toMediaTypeOrNull())
        } else {
            file.asRequestBody("image/*".toMediaTypeOrNull())
        }
        // The multipart field is named "file" and keeps the local file's name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return userApi.executeUploadFile(typeBody, body)
    }


    /**
     * Overload without phone number or OTP. It has the same persist-then-return behaviour as the
     * other `createPassword`.
     */
    suspend fun createPassword(
        password :String? ,
        passwordConfirmation:String?
    ): Response<BaseResponse<UserResponse>> {
        val response = userApi.createPassword(
            password,passwordConfirmation
        )
        saveUserAndGetLimits(response)
        return response
    }

    /**
     * Overload without a channel id.
     */
    suspend fun matchAdSuggestions(matchRequest: MatchRequest) = userApi.matchAdSuggestions(matchRequest)

    /**
     * Maps an id to a drawable. 0 gives `ic_active_ads`, 1 to 6 give the platform logos below, and
     * null or any other id gives `ic_placeholder`. `getAds` passes a statistic's `channelId`, and
     * `getChannels` passes a channel's type id.
     */
    private fun handleChannelImage(id: Int?) : Int{
        return when(id){
            1 -> {
                R.drawable.ic_facebook_logo

            }2 -> {
                R.drawable.ic_instagram_logo

            }3 -> {
                R.drawable.ic_instagram_facebook_logo

            }
            4 -> {
                R.drawable.ic_snapchat
            }
            5 -> {
                R.drawable.ic_tiktok
            }
            6 -> {
                R.drawable.ic_google_ads_logo
            }0 -> {
                R.drawable.ic_active_ads
            }
            else -> {
                R.drawable.ic_placeholder
            }
        }
    }

    suspend fun adDemoViewed() = userApi.adDemoViewed()

    suspend fun addAutoReply(autoReplyRequest: AddAutoReplyRequest) =
        userApi.addAutoReply(autoReplyRequest)

    suspend fun addWaitingListChannels(channelId: Int?) =
        userApi.addWaitingListChannels(channelId)

    /**
     * `hasPixel` is a nullable Int, while `website` and `spendAverage` must be non-null strings.
     */
    suspend fun addWaitingListConversion(hasPixel: Int?, website: String, spendAverage: String) =
        userApi.addWaitingListConversion(hasPixel, website, spendAverage)

    suspend fun addWaitingListFlyerzStudio() = userApi.addWaitingListFlyerzStudio()

    suspend fun addWaitingListLeadGeneration() = userApi.addWaitingListLeadGeneration()

    /**
     * The `UserResponse` the server returns for this request is persisted like any other login,
     * replacing the cached user.
     */
    suspend fun adminLogin(
        actAs:String?,
        userName:String?,
        password:String?
    ): Response<BaseResponse<UserResponse>> {
        // `actAs`, `userName` and `password` are packed in that order into `AdminLoginRequest`.
        val response = userApi.adminLogin(AdminLoginRequest(actAs,userName,password))
        saveUserAndGetLimits(response)
        return response
    }
    suspend fun applyInvitationCode(promoCodeRequest: PromoCodeRequest) =
        userApi.applyInvitationCode(promoCodeRequest)

    suspend fun applyPromoCode(promoCodeRequest: PromoCodeRequest) =
        userApi.applyPromoCode(promoCodeRequest)

    suspend fun assign() = userApi.assign()

    suspend fun calculateSummary(request: CalculateRequest) =
        userApi.calculateSummary(request)

    /**
     * Forwards to the API method named `cancelRefundRequest`.
     */
    suspend fun cancelRefund(cancelRefundRequest: CancelRefundRequest) =
        userApi.cancelRefundRequest(cancelRefundRequest)

    /**
     * A successful password change also refreshes the cached user and validations.
     */
    suspend fun changePassword(currentPassword:String?,
                               password :String?,
                               passwordConfirmation:String?
    ): Response<BaseResponse<UserResponse>> {
        val response = userApi.changePassword(currentPassword, password, passwordConfirmation)
        saveUserAndGetLimits(response)
        return response
    }

    /**
     * The id travels beside the body, and the body holds only the active flag.
     */
    suspend fun changeReplyStatus(id: String, isActive: Boolean) =
        userApi.changeReplyStatus(id, ChangeReplyStatusRequest(isActive))

    suspend fun connectPixel(pixelId: String) =
        userApi.connectPixel(pixelId)

    suspend fun connectToChannel(connectChannelRequest: ConnectChannelRequest) =
        userApi.connectToChannel(connectChannelRequest)

    suspend fun  createAd(createAdRequest: CreateAdRequest) =
        userApi.createAd(createAdRequest)

    suspend fun createSnapchatAd(request: CreateSnapchatAdRequest) =
        userApi.createSnapchatAd(request)

    suspend fun  createSuggestionComplaint(type: String, message: String?, adId: String?) =
        userApi.createSuggestionComplaint(type, message, adId)

    suspend fun deleteAccount(body: DeleteAccountRequestBody) =
        userApi.deleteAccount(body)

    suspend fun downloadLeads(adId: String?) = userApi.downloadLeads(adId)

    suspend fun editInvitationCode(promoCodeRequest: PromoCodeRequest) =
        userApi.editInvitationCode(promoCodeRequest)

    /**
     * Forwards all four values unchanged. Unlike the login calls, it stores nothing.
     */
    suspend fun dorlaNo(
        id: String,
        reasonMessage: String?,
        reasonId: Int?,
        channelId: String?
    ): Response<BaseResponse<DorlaNoResponse>> {
        return userApi.dorlaNo(id, reasonMessage, reasonId, channelId)
    }

    /**
     * Resets the password with phone and OTP, and persists the returned user as if the user had
     * logged in.
     */
    suspend fun forgotPassword(
        countryCode : String?,
        mobileNumber: String?,
        otp: String?,
        password: String?,
        passwordConfirmation: String?
    ) : Response<BaseResponse<UserResponse>> {
        val response = userApi.forgotPassword(
            countryCode, mobileNumber, otp, password, passwordConfirmation
        )
        saveUserAndGetLimits(response)
        return response
    }

    suspend fun generatePostSuggestionByAI(body: GeneratePostContentBody) =
        userApi.generatePostSuggestionByAI(body)

    /**
     * The ad id is sent twice: as the first argument and inside `ChangeStatusRequest` along with
     * the flag.
     */
    suspend fun changeAdStatus(id: String, isActive: Boolean) =
        userApi.changeAdStatus(id, ChangeStatusRequest(id, isActive))

    suspend fun  getAdDetails(id: String?) =
        userApi.getAdDetails(id)

    suspend fun getAiSuggestions(text: String) =
        userApi.getAiSuggestions(text)

    suspend fun  getAnnouncements() =
        userApi.getAnnouncements()

    /**
     * `searchText` defaults to null, so callers can page areas without a search term.
     */
    suspend fun  getAreas(
        id: String,
        offset: Int,
        searchText : String? = null
    ) = userApi.getAreas( id, offset, searchText)

    suspend fun getAutoReplyTemplates() = userApi.getAutoReplyTemplates()

    /**
     * Forwards to `getBehaviors`. `preSelected` may be null or contain null entries.
     */
    suspend fun getBehaviours(
        search: String,
        preSelected: ArrayList<String?>?,
    ) = userApi.getBehaviors(search,preSelected)

    suspend fun getBlockedAmount(offset: Int) = userApi.getBlockedAmount(offset)

    suspend fun getCallToActions() = userApi.getCallToActions()

    suspend fun getCashBackTerms() = userApi.getCashBackTerms()

    suspend fun getCategories() = userApi.getCategories()

    /**
     * `searchText` defaults to null, like in `getAreas`.
     */
    suspend fun getCities(
        countryId: String,
        offset: Int,
        searchText: String? = null,
    ) = userApi.getCities(countryId, offset, searchText)

    suspend fun getConnectionChannels() = userApi.getConnectionChannels()

    suspend fun getConnectionDetails() = userApi.getConnectionDetails()

    suspend fun getCountries() = userApi.getCountries()

    suspend fun getCoupon() = userApi.getCoupon()

    suspend fun getDeleteAccountReasons() = userApi.getDeleteAccountReasons()

    suspend fun getDemographics(search:String, preSelected:ArrayList<String?>?) =
        userApi.getDemographics(search, preSelected)

    suspend fun getFaqById(id: Int) =
        userApi.getFaqById(id)

    suspend fun getFaqs() = userApi.getFaqs()

    suspend fun getFbPages(accessToken: String?) =
        userApi.getFbPages(accessToken)

    suspend fun getFinishReason() = userApi.getFinishReason()

    suspend fun getFirebaseOtp(countryCode: String, mobileNumber: String?) =
        userApi.getFirebaseOtp(countryCode, mobileNumber)

    suspend fun  getHomeRejectionReasons() =
        userApi.getHomeRejectionReasons()

    suspend fun getImageTemplateDetails(id : Long) = userApi.getImageTemplateDetails(id)

    /**
     * Paged by `offset` and `limit`, both forwarded unchanged.
     */
    suspend fun getIxneDor(offset: Int, limit : Int) =
        userApi.getIxneDor(offset, limit)

    suspend fun getInterests(
        offset : Int,
        search : String?,
        preSelected: ArrayList<String?>?,
    ) = userApi.getInterests(offset, search, preSelected)

    suspend fun getLeadGenerationForms(
        adId: String?,
        limit : Int,
        after : String?,
    ) = userApi.getLeadGenerationForms(adId,limit, after)

    suspend fun getMultiAccounts(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
    ) = userApi.getMultiAccounts(countryCode,mobileNumber,otp)

    suspend fun getMyAdsFilter() = userApi.getMyAdsFilter()

    suspend fun getNotifications(offset: Int) = userApi.getNotifications(offset)

    suspend fun getOptimizationEvents() = userApi.getOptimizationEvents()

    /** The first row of the user's ads; its data.count is the number of ads. */
    suspend fun getAdsCount() = getAds(0, 1, null, null, null)

    /** The first page of a channel's posts. */
    suspend fun getChannelPages(channelId: Int?) = userApi.getPosts(channelId?.toString(), 0, null)

    /** The user's Facebook pages; a null token leaves the token query out. */
    suspend fun getFacebookPages(channelId: Int?) = userApi.getFbPages(null)

    suspend fun getPayments() = userApi.getPayments()

    /**
     * `next` is passed alongside `offset`; this layer does not combine or check the two.
     */
    suspend fun getPosts(channelId : String?,offset: Int, next: String?) =
        userApi.getPosts(channelId, offset, next)

    /**
     * `dateFrom` and `dateTo` reach only the non-Instagram branch.
     */
    suspend fun getPostsAccordingToChannelId(
        channelType: Int,
        offset: Int,
        next: String?,
        dateFrom: String?,
        dateTo: String?
    ): Response<BaseResponse<PostsResponse>> {
        // Channel type 2 is Instagram; every other type reads Facebook posts.
        return if (channelType == 2) {
            // The date range is not sent on this branch.
            userApi.getInstagramPosts(offset, next)
        } else {
            userApi.getFacebookPosts(offset, next, dateFrom, dateTo)
        }
    }

    suspend fun getPreviousInterests(offset: Int) = userApi.getPreviousInterests(offset)

    suspend fun getProductDataFromUrl(body: GetProductDataRequest) =
        userApi.getProductDataFromUrl(body)

    suspend fun getRefund(refundRequest: RefundRequest) =
        userApi.getRefund(refundRequest)

    suspend fun getRefundSummary() = userApi.getRefundSummary()

    suspend fun getReviewTemplates() = userApi.getReviewTemplates()

    suspend fun getSnapchatAdDetails(id: String?) =
        userApi.getSnapchatAdDetails(id)

    suspend fun getSnapchatCities(
        countryId: String?,
        offset: Int,
    )  = userApi.getSnapchatCities( countryId , offset)

    suspend fun getSnapchatCountries(offset: Int) = userApi.getSnapchatCountries( offset)

    suspend fun getSnapchatGoals() = userApi.getSnapchatGoals()

    suspend fun getSnapchatInterests(
        offset: Int,
        countryId: String?,
        search: String?,
        preSelected: ArrayList<String?>?,
    ) = userApi.getSnapchatInterests(offset, countryId, search, preSelected)

    suspend fun getSpecialCategories() = userApi.getSpecialCategories()

    suspend fun getUserAutoReplies(offset: Int) = userApi.getUserAutoReplies(offset)

    suspend fun getUserZenmeRio(offset: Int, limit : Int) =
        userApi.getUserZenmeRio(offset, limit)

    suspend fun getUserFenleTec(offset: Int, limit : Int) =
        userApi.getUserFenleTec(offset, limit)

    /**
     * Refetches the user and overwrites the cached "user" and "validations" when the body has
     * data.
     */
    suspend fun getUserData(): Response<BaseResponse<UserResponse>> {
        val response= userApi.getUserData()
        saveUserAndGetLimits(response)
        return response
    }

    suspend fun getVideoTemplateDetails(id : Long) = userApi.getVideoTemplateDetails(id)

    suspend fun getVideoTemplates(offset: Int, limit : Int) =
        userApi.getVideoTemplates(offset, limit)

    /**
     * `transactionType` is a nullable list of nullable strings, sent as is.
     */
    suspend fun getWalletTransactions(
        offset : Int,
        transactionType: ArrayList<String?>?,
        transaction: String?,
    ) = userApi.getWalletTransactions(offset, transactionType, transaction)

    /**
     * Persists the user returned by a password login.
     */
    suspend fun loginWithPassword(
        countryCode: String?,
        mobileNumber: String?,
        password: String?,
    ): Response<BaseResponse<UserResponse>> {
        val response = userApi.loginWithPassword(
            countryCode, mobileNumber, password
        )
        saveUserAndGetLimits(response)
        return response
    }

    /**
     * Only calls the API. Nothing in this class removes the cached "user" or "validations" here.
     */
    suspend fun logout() =  userApi.logout()

    suspend fun mobileCheck(
        countryCode: String?,
        mobileNumber: String?,
    ) = userApi.mobileCheck(countryCode, mobileNumber)


    /**
     * The Facebook user id and token are forwarded with the phone login fields, and the result is
     * persisted like a normal login.
     */
    suspend fun multiAccountsLogin(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
        facebookUserId: String?,
        facebookAccessToken: String?
    ): Response<BaseResponse<UserResponse>> {
        val response = userApi.multiAccountsLogin(countryCode, mobileNumber,otp, facebookUserId, facebookAccessToken)
        saveUserAndGetLimits(response)
        return response
    }

    /**
     * Forwards all five values and persists any returned user.
     */
    suspend fun normalLogin(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
        password: String?,
        passwordConfirmation: String?
    ) : Response<BaseResponse<UserResponse>> {
        val response = userApi.normalLogin(countryCode, mobileNumber, otp, password, passwordConfirmation)
        saveUserAndGetLimits(response)
        return response
    }


       suspend fun reachEstimate(reachEstimateRequest: ReachEstimateRequest)  = userApi.reachEstimate(reachEstimateRequest)

    /**
     * `BudgetRequest` takes its arguments as budget, code, phone, `paymentId`, `countryCode`. That
     * order differs from this method's parameters, so the argument order matters when editing.
     */
    suspend fun recharge(
        budget : Int,
        code : Int?,
        phone : String?,
        countryCode : String?,
        paymentId : String?
    ) = userApi.recharge(BudgetRequest(budget, code, phone, paymentId, countryCode))

    suspend fun refreshFacebookToken(facebookAccessToken: String?) =
        userApi.refreshFacebookToken(facebookAccessToken)

    /**
     * Returns the token response without storing anything in preferences.
     */
    suspend fun refreshToken(): Response<BaseResponse<RefreshTokenResponse>>{
        return userApi.refreshToken()
    }

    /**
     * `advertisingId` and `appsflyerId` are sent with the sign-up fields, and the new user is
     * persisted on success.
     */
    suspend fun registration(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
        firstName: String?,
        lastName: String?,
        countryId: String?,
        advertisingId: String?,
        appsflyerId: String?,
        password: String?,
        passwordConfirmation: String?
    ) : Response<BaseResponse<UserResponse>> {
        val response = userApi.register(
            countryCode, mobileNumber, otp, firstName, lastName, countryId
            ,advertisingId, appsflyerId, password, passwordConfirmation
        )
        saveUserAndGetLimits(response)
        return  response
    }

    suspend fun repeatSnapchatAd(updateDurationAndBudget: UpdateDurationAndBudget) =
        userApi.repeatSnapchatAd(updateDurationAndBudget)

    suspend fun reviewAd(body: ReviewAdRequest) = userApi.reviewAd(body)

    suspend fun saveFirebaseToken(firebaseTokenRequest: FirebaseTokenRequest) =
        userApi.saveFirebaseToken(firebaseTokenRequest)

    /**
     * `countryCode` is non-null here, unlike most other phone calls in this class.
     */
    suspend fun sendOtp(
        countryCode: String,
        mobileNumber: String?,
    ) = userApi.sendOtp(countryCode, mobileNumber)

    /**
     * The server's copy of the edited user replaces the cached one, rather than the request the
     * caller sent.
     */
    suspend fun setUserData(userDataRequest: UserDataRequest): Response<BaseResponse<UserResponse>> {
        val response = userApi.setUserData(userDataRequest)
        saveUserAndGetLimits(response)
        return  response
    }

    /**
     * isGarteTia picks the endpoint: true creates a repeat of the ad, false edits the existing
     * ad's budget and duration. Both use the same request body.
     */
    suspend fun updateBudgetAndDuration(isGarteTia: Boolean, updateDurationAndBudget: UpdateDurationAndBudget) =
        if (isGarteTia) {
            // Same body as the other branch, sent to a different endpoint.
            userApi.garteTia(updateDurationAndBudget)
        } else {
            userApi.updateBudgetAndDuration(updateDurationAndBudget)
        }

    suspend fun updatePage(
        categoryId: String?,
        facebookPageId: String?,
    ) = userApi.updatePage(categoryId, facebookPageId)

    suspend fun  updatePhone(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
    ) = userApi.updatePhone(countryCode,mobileNumber,otp)

    suspend fun  verifyEmail(email: String?) =
        userApi.verifyEmail(email)

    /**
     * The flag only chooses between the two verification endpoints, and the same three values go
     * to either one.
     */
    suspend fun  verifyOtp(
        verifyTwilio: Boolean,
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
    ) = if (verifyTwilio) {
        userApi.verifyTwilioOtp(countryCode, mobileNumber, otp)
    } else {
        userApi.verifyOtp(countryCode, mobileNumber, otp)
    }

    suspend fun  viewCoupon() =
        userApi.viewCoupon()

    /**
     * Runs only when the body has user data. The user is stored first, then a second request
     * fetches validations. If validations come back without data, the previously stored
     * "validations" stay. If that second request throws, the exception leaves the calling method
     * after "user" has already been written.
     */
    private suspend fun saveUserAndGetLimits(response: Response<BaseResponse<UserResponse>>){
        val userResponse = response.body()?.data
        if (userResponse != null) {
            sharedPreferencesUtils.preferences.put("user", userResponse)
            val validations = userApi.getValidations().body()?.data
            if (validations != null) {
                sharedPreferencesUtils.preferences.put("validations", validations)
            }
        }
    }


}
