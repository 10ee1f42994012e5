/*
 * Declares the Retrofit service for the backend: sign-in by one-time code or password, the user
 * profile, ads on Facebook and Snapchat with their targeting lookups, wallet, refunds and coupons,
 * image and video templates, text-suggestion calls, and waiting lists. Each method is a suspend
 * function. Retrofit turns it into one HTTP request, built from its verb annotation, a relative
 * path constant in the companion object, and its parameter annotations. Every call returns
 * Response<BaseResponse<T>>, so the caller reads the status and the parsed envelope itself.
 * Several paths carry a fixed limit in their query string, and Retrofit appends each call's own
 * query parameters after it.
 */
package co.melnoDex.app.data.remote.apis

import co.melnoDex.app.data.remote.AcceptCashbackRequest
import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.AdSuggestions
import co.melnoDex.app.data.remote.AddAutoReplyRequest
import co.melnoDex.app.data.remote.AdminLoginRequest
import co.melnoDex.app.data.remote.Announcement
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.AutoReplyTemplatesResponse
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.BudgetRequest
import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.CancelRefundRequest
import co.melnoDex.app.data.remote.CashbackTerms
import co.melnoDex.app.data.remote.CategoryResponse
import co.melnoDex.app.data.remote.ChangeReplyStatusRequest
import co.melnoDex.app.data.remote.ChangeStatusRequest
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.ConnectChannelRequest
import co.melnoDex.app.data.remote.ConnectionDetails
import co.melnoDex.app.data.remote.CountryResponse
import co.melnoDex.app.data.remote.CreateAdRequest
import co.melnoDex.app.data.remote.CreateAdResponse
import co.melnoDex.app.data.remote.EmailVerified
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.data.remote.FinishReason
import co.melnoDex.app.data.remote.FirebaseTokenRequest
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.MatchRequest
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.data.remote.Media
import co.melnoDex.app.data.remote.MessageResponse
import co.melnoDex.app.data.remote.MobileCheck
import co.melnoDex.app.data.remote.MultiAccount
import co.melnoDex.app.data.remote.MyAccounts
import co.melnoDex.app.data.remote.MyAds
import co.melnoDex.app.data.remote.MyAdsFilter
import co.melnoDex.app.data.remote.NotificationItem
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.data.remote.Otp
import co.melnoDex.app.data.remote.PageItem
import co.melnoDex.app.data.remote.PaymentsData
import co.melnoDex.app.data.remote.PostsResponse
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.PromoCodeRequest
import co.melnoDex.app.data.remote.ReachEstimateRequest
import co.melnoDex.app.data.remote.ReachEstimateResponse
import co.melnoDex.app.data.remote.RechargeResponse
import co.melnoDex.app.data.remote.RefreshTokenResponse
import co.melnoDex.app.data.remote.RefundRequest
import co.melnoDex.app.data.remote.RefundSummaryDetails
import co.melnoDex.app.data.remote.RefundSummaryResponse
import co.melnoDex.app.data.remote.RejectionReason2
import co.melnoDex.app.data.remote.ReviewRequest
import co.melnoDex.app.data.remote.SendOtpResponse
import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.TargetsResponse
import co.melnoDex.app.data.remote.UpdateDurationAndBudget
import co.melnoDex.app.data.remote.UserAutoReplyResponse
import co.melnoDex.app.data.remote.UserDataRequest
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.WalletResponse
import co.melnoDex.app.data.remote.adLeads.LeadFormData
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import co.melnoDex.app.data.remote.tallaNo.ReviewAdRequest
import co.melnoDex.app.data.remote.conversionPost.CollectedProductData
import co.melnoDex.app.data.remote.conversionPost.GeneratePostContentBody
import co.melnoDex.app.data.remote.conversionPost.GetProductDataRequest
import co.melnoDex.app.data.remote.conversionPost.SuggestContentData
import co.melnoDex.app.data.remote.coupon.CalculateRequest
import co.melnoDex.app.data.remote.coupon.CalculateResponse
import co.melnoDex.app.data.remote.coupon.CouponData
import co.melnoDex.app.data.remote.deleteAccount.AccountDeactivated
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountReasonsData
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountRequestBody
import co.melnoDex.app.data.remote.imageCreation.CreatedImage
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate
import co.melnoDex.app.data.remote.imageCreation.ImageTemplateData
import co.melnoDex.app.data.remote.snapchat.CreateSnapchatAdRequest
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import co.melnoDex.app.data.remote.snapchat.SnapchatCountriesResponse
import co.melnoDex.app.data.remote.validations.Validations
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import co.melnoDex.app.data.remote.videoCreation.VideoTemplateData

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * Unlike most sign-in calls below, this one sends a JSON body serialized by the converter
     * registered on the Retrofit instance, not form fields.
     */
    @POST(API_ADMIN_LOGIN)
    suspend fun adminLogin(
        @Body loginRequest: AdminLoginRequest
    ): Response<BaseResponse<UserResponse>>

    /**
     * Both fields are nullable. A null mobileNumber produces a body with only countryCode=..., and
     * a null in both produces an empty form body.
     */
    @FormUrlEncoded
    @POST(API_MOBILE_CHECK)
    suspend fun mobileCheck(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?
    ): Response<BaseResponse<MobileCheck>>

    /**
     * countryCode is non-null here while mobileNumber may be null. A caller can therefore never
     * drop the country code from this request, but can drop the number.
     */
    @FormUrlEncoded
    @POST(API_SEND_OTP)
    suspend fun sendOtp(
        @Field("countryCode") countryCode: String,
        @Field("mobileNumber") mobileNumber: String?
    ): Response<BaseResponse<SendOtpResponse>>

    /**
     * Sends the same two form fields as sendOtp to a different path and parses the reply as Otp
     * rather than SendOtpResponse.
     */
    @FormUrlEncoded
    @POST(API_GET_FIREBASE_OTP)
    suspend fun getFirebaseOtp(
        @Field("countryCode") countryCode: String,
        @Field("mobileNumber") mobileNumber: String?
    ): Response<BaseResponse<Otp>>

    @POST(API_VERIFY_OTP)
    @FormUrlEncoded
    suspend fun verifyOtp(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?
    ): Response<BaseResponse<Otp>>

    /**
     * Same three fields and reply type as verifyOtp, sent to a separate verification path. Which
     * of the two to call is decided by the caller.
     */
    @POST(API_VERIFY_OTP_TWILIO)
    @FormUrlEncoded
    suspend fun verifyTwilioOtp(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?
    ): Response<BaseResponse<Otp>>

    /**
     * Uses POST rather than GET because the code travels in the form body. multiAccountsLogin
     * sends these same three fields plus the Facebook user id and access token.
     */
    @POST(API_V2_MULTI_ACCOUNTS)
    @FormUrlEncoded
    suspend fun getMultiAccounts(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?
    ): Response<BaseResponse<List<MultiAccount>>>

    /**
     * API_GET_FACEBOOK_PAGES already holds ?limit=50, so getFbPages("abc") requests
     * v2/users/facebook/pages?limit=50&facebookAccessToken=abc. A null token sends only the limit.
     */
    @GET(API_GET_FACEBOOK_PAGES)
    suspend fun getFbPages(
        @Query("facebookAccessToken") accessToken: String?
    ): Response<BaseResponse<ArrayList<PageItem>>>

    /**
     * Shares the GET path constant, so the PUT URL also carries limit=50. The category and page
     * ids go in the form body.
     */
    @PUT(API_GET_FACEBOOK_PAGES)
    @FormUrlEncoded
    suspend fun updatePage(
        @Field("categoryId") categoryId: String?,
        @Field("facebookPageId") facebookPageId: String?
    ): Response<BaseResponse<Any>>

    /**
     * Returns the same UserResponse envelope as the other login and registration calls.
     */
    @POST(API_V2_MULTI_ACCOUNTS_LOGIN)
    @FormUrlEncoded
    suspend fun multiAccountsLogin(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("facebookUserId") facebookUserId: String?,
        @Field("facebookAccessToken") facebookAccessToken: String?
    ): Response<BaseResponse<UserResponse>>

    /**
     * Same path as isEmailVerified. Only the HTTP verb separates sending the address (POST) from
     * reading the verified state (GET).
     */
    @POST(API_VERIFY_EMAIL)
    @FormUrlEncoded
    suspend fun verifyEmail(
        @Field("email") email: String?
    ): Response<BaseResponse<Any>>

    @GET(API_VERIFY_EMAIL)
    suspend fun isEmailVerified(): Response<BaseResponse<EmailVerified>>

    /**
     * The token and any other fields are serialized from FirebaseTokenRequest as a JSON body.
     */
    @POST(API_FIREBASE_TOKEN)
    suspend fun saveFirebaseToken(
        @Body firebaseTokenRequest: FirebaseTokenRequest
    ): Response<BaseResponse<Any>>

    /**
     * A POST with no parameters. Retrofit still attaches an empty request body, because POST
     * requires one.
     */
    @POST(API_V2_LOGOUT)
    suspend fun logout(): Response<BaseResponse<Any>>

    @POST(API_ADD_REPLY)
    suspend fun addAutoReply(
        @Body addAutoReplyRequest: AddAutoReplyRequest
    ): Response<BaseResponse<Any>>

    /**
     * {id} in the path constant is replaced with id. Retrofit URL-encodes path values by default,
     * so a slash inside id becomes %2F rather than a new segment.
     */
    @PATCH(API_CHANGE_REPLY_STATUS)
    suspend fun changeReplyStatus(
        @Path("id") id: String,
        @Body changeReplyStatusRequest: ChangeReplyStatusRequest
    ): Response<BaseResponse<Any>>

    /**
     * API_POSTS fixes limit=10. getPosts("7", 20, null) requests
     * posts?limit=10&channel_id=7&offset=20, and next is added only when non-null.
     */
    @GET(API_POSTS)
    suspend fun getPosts(
        @Query("channel_id") channel_id: String?,
        @Query("offset") offset: Int,
        @Query("next") next: String?
    ): Response<BaseResponse<PostsResponse>>

    /**
     * Shares ads/{id} with getAdDetails. PATCH with a ChangeStatusRequest body updates the ad,
     * while the GET below reads it.
     */
    @PATCH(API_AD_DETAILS)
    suspend fun changeAdStatus(
        @Path("id") id: String,
        @Body changeStatusRequest: ChangeStatusRequest
    ): Response<BaseResponse<Any>>

    @GET(API_AD_DETAILS)
    suspend fun getAdDetails(
        @Path("id") id: String?
    ): Response<BaseResponse<AdDetailsResponse>>

    /**
     * Unlike the baked-in limits elsewhere, the page size is a parameter here. Null status,
     * objective or channelId are dropped from the query.
     */
    @GET(API_GET_MY_ADS)
    suspend fun getAds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("objective") objective: String?,
        @Query("channelId") channelId: Int?
    ): Response<BaseResponse<MyAds>>

    @GET(API_MY_ADS_FILTER)
    suspend fun getMyAdsFilter(): Response<BaseResponse<MyAdsFilter>>

    /**
     * The string template is built from two const vals, so it is still a compile-time constant and
     * resolves to ads/{ad_id}/leads. Paging uses the after cursor string rather than an offset.
     */
    @GET("$PATH_ADS/{ad_id}/$PATH_LEADS")
    suspend fun getLeadGenerationForms(
        @Path("ad_id") id: String?,
        @Query("limit") limit: Int,
        @Query("after") after: String?,
    ): Response<BaseResponse<LeadFormData>>

    /**
     * Offset/limit paging over v2/images/user. The reply parses as a List<CreatedImage>.
     */
    @GET(GET_USER_CREATED_IMAGES)
    suspend fun getUserZenmeRio(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<List<CreatedImage>>>

    /**
     * The same paging pattern over v2/videos/user, parsed as a List<CreatedVideo>.
     */
    @GET(GET_USER_CREATED_VIDEOS)
    suspend fun getUserFenleTec(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<List<CreatedVideo>>>

    /**
     * Pages the video template list. The id of each returned item is what getVideoTemplateDetails
     * takes as template_id.
     */
    @GET(VIDEO_CREATION_TEMPLATE)
    suspend fun getVideoTemplates(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<List<VideoTemplate>>>

    /**
     * The Long id is written into the path with toString(), so 42 becomes v2/videos/templates/42.
     */
    @GET("$VIDEO_CREATION_TEMPLATE/{template_id}")
    suspend fun getVideoTemplateDetails(
        @Path("template_id") id: Long
    ): Response<BaseResponse<VideoTemplateData>>

    /**
     * Pages v2/images/templates and parses the data as an ArrayList<ImageTemplate>.
     */
    @GET(IMAGE_CREATION_TEMPLATE)
    suspend fun getIxneDor(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<ArrayList<ImageTemplate>>>

    /**
     * The image counterpart of getVideoTemplateDetails, with the id in the path.
     */
    @GET("$IMAGE_CREATION_TEMPLATE/{template_id}")
    suspend fun getImageTemplateDetails(
        @Path("template_id") id: Long
    ): Response<BaseResponse<ImageTemplateData>>


    /**
     * Shares its path with setUserData. GET reads the profile and PUT replaces it. Both return
     * UserResponse.
     */
    @GET(API_V2_USER_DATA)
    suspend fun getUserData(): Response<BaseResponse<UserResponse>>


    @PUT(API_V2_USER_DATA)
    suspend fun setUserData(
        @Body userDataRequest: UserDataRequest
    ): Response<BaseResponse<UserResponse>>

    @POST(CREATE_VIDEO)
    @Multipart
    suspend fun createVideo(
        @Part("creatomateTemplateId") templateId: RequestBody?,
        @Part images: List<MultipartBody.Part>?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>,
    ): Response<BaseResponse<CreatedVideo>>

    /**
     * A null images part is skipped, so the request then carries only the templateId part.
     */
    @POST(CREATED_NEW_IMAGE)
    @Multipart
    suspend fun createImage(
        @Part("templateId") templateId: RequestBody,
        @Part images: MultipartBody.Part?,
    ): Response<BaseResponse<Any>>

    @GET(API_GET_CATEGORIES)
    suspend fun getCategories(): Response<BaseResponse<ArrayList<CategoryResponse>>>

    @GET(API_CHANNELS)
    suspend fun getChannels(): Response<BaseResponse<List<ChannelItem>>>

    /**
     * Posts only the ad id as a form field. The reply data is untyped (Any).
     */
    @POST(API_DOWNLOAD_LEADS)
    @FormUrlEncoded
    suspend fun downloadLeads(
        @Field("adId") adId: String?
    ): Response<BaseResponse<Any>>

    /**
     * A POST with a RefundRequest JSON body that returns RefundSummaryDetails, the detail type
     * rather than the summary returned by getRefundSummary.
     */
    @POST(API_GET_REFUND)
    suspend fun getRefund(
        @Body refundRequest: RefundRequest
    ): Response<BaseResponse<RefundSummaryDetails>>

    /**
     * Page size is fixed at 20 by the path, so offset 40 yields
     * users/blocked/amount?limit=20&offset=40.
     */
    @GET(API_BLOCKED_AMOUNT)
    suspend fun getBlockedAmount(
        @Query("offset") offset: Int
    ): Response<BaseResponse<WalletResponse>>

    /**
     * Retrofit repeats an iterable query once per element and skips null elements. A two-entry
     * list gives two transactionType[]= pairs after limit=20, and a null list adds none.
     */
    @GET(API_WALLET_TRANSACTIONS)
    suspend fun getWalletTransactions(
        @Query("offset") offset: Int,
        @Query("transactionType[]") transactionType: ArrayList<String?>?,
        @Query("transaction") transaction: String?
    ): Response<BaseResponse<WalletResponse>>

    @GET(API_REFUND_SUMMARY)
    suspend fun getRefundSummary(): Response<BaseResponse<RefundSummaryResponse>>

    /**
     * PUT with the shared UpdateDurationAndBudget body. garteTia and repeatSnapchatAd below post
     * the same body type to their own paths.
     */
    @PUT(API_UPDATE_BUDGET)
    suspend fun updateBudgetAndDuration(
        @Body updateDurationAndBudget: UpdateDurationAndBudget
    ): Response<BaseResponse<Any>>

    /**
     * POSTs UpdateDurationAndBudget to v2/ads/repeat. The reply data is untyped.
     */
    @POST(API_V2_REPEAT_AD)
    suspend fun garteTia(
        @Body updateDurationAndBudget: UpdateDurationAndBudget
    ): Response<BaseResponse<Any>>

    /**
     * The Snapchat path takes the same body type as garteTia, so one request object can serve
     * either channel.
     */
    @POST(API_SNAPCHAT_REPEAT_AD)
    suspend fun repeatSnapchatAd(
        @Body updateDurationAndBudget: UpdateDurationAndBudget
    ): Response<BaseResponse<Any>>

    @GET(API_AUTO_REPLY_TEMPLATES)
    suspend fun getAutoReplyTemplates(): Response<BaseResponse<AutoReplyTemplatesResponse>>

    /**
     * Page size is fixed at 20 by API_USER_AUTO_REPLIES, and offset selects the page.
     */
    @GET(API_USER_AUTO_REPLIES)
    suspend fun getUserAutoReplies(
        @Query("offset") offset: Int
    ): Response<BaseResponse<UserAutoReplyResponse>>

    /**
     * The Kotlin default null for searchText is filled in before the proxy runs, so getCities("5",
     * 0) requests cities?limit=20&countryId=5&offset=0 with no q.
     */
    @GET(API_CITIES)
    suspend fun getCities(
        @Query("countryId") countryId: String?,
        @Query("offset") offset: Int,
        @Query("q") searchText: String? = null
    ): Response<BaseResponse<ArrayList<City>>>

    /**
     * The path constant starts with {id}, so the id is the first segment: getAreas("12", 20)
     * requests 12/areas?limit=20&offset=20.
     */
    @GET(API_AREAS)
    suspend fun getAreas(
        @Path("id") id: String?,
        @Query("offset") offset: Int,
        @Query("q") searchText: String? = null
    ): Response<BaseResponse<ArrayList<Area>>>

    /**
     * preSelected[] is repeated once per non-null element after limit=20, offset and q.
     */
    @GET(API_V2_INTERESTS)
    suspend fun getInterests(
        @Query("offset") offset: Int,
        @Query("q") search: String?,
        @Query("preSelected[]") preSelected: ArrayList<String?>?
    ): Response<BaseResponse<ArrayList<Targets>>>

    /**
     * No offset is sent, so this call has no client-side paging. Behaviors below work the same
     * way.
     */
    @GET(API_V2_DEMOGRAPHICS)
    suspend fun getDemographics(
        @Query("q") search: String?,
        @Query("preSelected[]") preSelected: ArrayList<String?>?
    ): Response<BaseResponse<ArrayList<TargetsResponse>>>

    @GET(API_V2_BEHAVIOURS)
    suspend fun getBehaviors(
        @Query("q") search: String?,
        @Query("preSelected[]") preSelected: ArrayList<String?>?
    ): Response<BaseResponse<ArrayList<TargetsResponse>>>


    @GET(API_COUNTRIES)
    suspend fun getCountries(): Response<BaseResponse<CountryResponse>>


    @GET(API_VALIDATIONS)
    suspend fun getValidations(): Response<BaseResponse<Validations>>

    /**
     * CreateAdRequest is sent as JSON. createSnapchatAd returns the same CreateAdResponse type
     * from its own path.
     */
    @POST(API_V2_AD)
    suspend fun createAd(
        @Body createAdRequest: CreateAdRequest
    ): Response<BaseResponse<CreateAdResponse>>

    @POST(API_SNAPCHAT_CREATE_AD)
    suspend fun createSnapchatAd(
        @Body body: CreateSnapchatAdRequest
    ): Response<BaseResponse<CreateAdResponse>>

    /**
     * Reads one Snapchat ad by id from the path. As with other path parameters, the id must be
     * non-null when called.
     */
    @GET(API_SNAPCHAT_AD_DETAILS)
    suspend fun getSnapchatAdDetails(
        @Path("id") id: String?
    ): Response<BaseResponse<SnapchatAdDetails>>

    /**
     * The 20-item page size is fixed in API_SNAPCHAT_COUNTRIES.
     */
    @GET(API_SNAPCHAT_COUNTRIES)
    suspend fun getSnapchatCountries(
        @Query("offset") offset: Int
    ): Response<BaseResponse<SnapchatCountriesResponse>>

    @GET(API_SNAPCHAT_CITIES)
    suspend fun getSnapchatCities(
        @Query("countryId") countryId: String?,
        @Query("offset") offset: Int
    ): Response<BaseResponse<ArrayList<City>>>

    /**
     * Same query shape as getInterests plus countryId: limit=20 from the path, then offset,
     * countryId, q and one preSelected[] per non-null element.
     */
    @GET(API_SNAPCHAT_INTERESTS)
    suspend fun getSnapchatInterests(
        @Query("offset") offset: Int,
        @Query("countryId") countryId: String?,
        @Query("q") search: String?,
        @Query("preSelected[]") preSelected: ArrayList<String?>?
    ): Response<BaseResponse<ArrayList<Targets>>>

    /**
     * Reads the path constant APT_GOALS, which resolves to goals.
     */
    @GET(APT_GOALS)
    suspend fun getGoals(): Response<BaseResponse<List<Goal>>>

    @GET(API_GET_SNAPCHAT_GOALS)
    suspend fun getSnapchatGoals(): Response<BaseResponse<List<Goal>>>

    @GET(API_V2_CALL_TO_ACTIONS)
    suspend fun getCallToActions(): Response<BaseResponse<List<CallToActions>>>

    @GET(API_V2_OPTIMIZATION_EVENTS)
    suspend fun getOptimizationEvents(): Response<BaseResponse<List<OptimizationEvents>>>

    @GET(API_V2_REJECTION_REASONS)
    suspend fun getHomeRejectionReasons(): Response<BaseResponse<List<RejectionReason2>>>

    @GET(API_GET_ANNOUNCEMENT)
    suspend fun getAnnouncements(): Response<BaseResponse<Announcement>>

    /**
     * API_NOTIFICATIONS fixes limit=10, so offsets advance in steps of ten to reach each following
     * page.
     */
    @GET(API_NOTIFICATIONS)
    suspend fun getNotifications(
        @Query("offset") offset: Int
    ): Response<BaseResponse<ArrayList<NotificationItem>>>

    /**
     * Form post to ad/finish. reasonId is written with toString(), so 3 is sent as "3". Null
     * reasonMessage, reasonId or channelId are left out, and id is always sent.
     */
    @POST(API_FINISH_AD)
    @FormUrlEncoded
    suspend fun dorlaNo(
        @Field("id") id: String,
        @Field("reasonMessage") reasonMessage: String?,
        @Field("reasonId") reasonId: Int?,
        @Field("channelId") channelId: String?
    ): Response<BaseResponse<DorlaNoResponse>>

    @GET(API_GET_FINISH_REASONS)
    suspend fun getFinishReason(): Response<BaseResponse<ArrayList<FinishReason>>>

    @GET(API_GET_CONNECTION_CHANNELS)
    suspend fun getConnectionChannels(): Response<BaseResponse<MyAccounts>>

    /**
     * Sends a ConnectChannelRequest as JSON to v2/channels/connect, which is different from the
     * GET path used by getConnectionChannels.
     */
    @POST(API_CONNECT_TO_CHANNEL)
    suspend fun connectToChannel(
        @Body connectChannelRequest: ConnectChannelRequest
    ): Response<BaseResponse<Any>>

    @GET(API_GET_CONNECTION_DETAILS)
    suspend fun getConnectionDetails(): Response<BaseResponse<ConnectionDetails>>


    /**
     * Sends the old password, the new one and its confirmation as form fields, and returns an
     * updated UserResponse.
     */
    @FormUrlEncoded
    @POST(CHANGE_PASSWORD)
    suspend fun changePassword(
        @Field("oldPassword") oldPassword: String?,
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?,
    ): Response<BaseResponse<UserResponse>>

    /**
     * First of two createPassword overloads. Kotlin picks it by its two arguments. It posts to
     * v2/users/old/password/update without any code.
     */
    @FormUrlEncoded
    @POST(CREATE_PASSWORD_WITHOUT_OTP)
    suspend fun createPassword(
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?,
    ): Response<BaseResponse<UserResponse>>

    /**
     * PUT with a form body carrying the new number and its code. The reply data is untyped.
     */
    @FormUrlEncoded
    @PUT(API_UPDATE_PHONE)
    suspend fun updatePhone(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
    ): Response<BaseResponse<Any>>

    /**
     * Five-argument overload. It adds country code, number and code, and posts to a different path
     * from the two-argument version.
     */
    @FormUrlEncoded
    @POST(CREATE_PASSWORD_OLD_USERS)
    suspend fun createPassword(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?,
    ): Response<BaseResponse<UserResponse>>

    /**
     * Paged 20 at a time through the fixed limit in API_PREVIOUS_INTERESTS.
     */
    @GET(API_PREVIOUS_INTERESTS)
    suspend fun getPreviousInterests(
        @Query("offset") offset: Int
    ): Response<BaseResponse<ArrayList<PrecedentInterest>>>

    /**
     * Posts a CalculateRequest JSON body and parses the reply as CalculateResponse.
     */
    @POST(CALCULATE_SUMMARY)
    suspend fun calculateSummary(
        @Body body: CalculateRequest
    ): Response<BaseResponse<CalculateResponse>>

    @POST(API_RECHARGE)
    suspend fun recharge(
        @Body budgetRequest: BudgetRequest
    ): Response<BaseResponse<RechargeResponse>>

    @GET(API_PAYMENTS)
    suspend fun getPayments(): Response<BaseResponse<PaymentsData>>

    @POST(REVIEW_AD)
    suspend fun reviewAd(
        @Body body: ReviewAdRequest
    ): Response<BaseResponse<Any>>

    /**
     * The data parses as a map from string keys to lists of TallaNoTemplate. The keys are kept
     * exactly as the server sends them.
     */
    @GET(AD_REVIEW_TEMPLATES)
    suspend fun getReviewTemplates(): Response<BaseResponse<Map<String, List<TallaNoTemplate>>>>

    @POST(API_REVIEW)
    suspend fun addReview(
        @Body reviewRequest: ReviewRequest
    ): Response<BaseResponse<Any>>

    /**
     * GET and the acceptCashBackTerms POST below share cash-back/terms, separated only by verb.
     */
    @GET(API_CASH_BACK_TERMS)
    suspend fun getCashBackTerms(): Response<BaseResponse<CashbackTerms>>

    @POST(API_CASH_BACK_TERMS)
    suspend fun acceptCashBackTerms(
        @Body request: AcceptCashbackRequest
    ): Response<BaseResponse<Any>>


    /**
     * A PUT with no parameters. Retrofit attaches an empty body, as it does for every body-less
     * POST here.
     */
    @PUT(AD_DEMO_VIEWED)
    suspend fun adDemoViewed(): Response<BaseResponse<Any>>


    @GET(API_V2_FAQS)
    suspend fun getFaqs(): Response<BaseResponse<List<Faq>>>

    /**
     * The id is an Int path value, so 7 requests v2/faqs/7. The reply still parses as a list.
     */
    @GET(API_V2_FAQ_BY_ID)
    suspend fun getFaqById(
        @Path("id") id: Int
    ): Response<BaseResponse<List<Faq>>>

    /**
     * pixelId is non-null, so this form body always contains exactly one field.
     */
    @FormUrlEncoded
    @POST(API_V2_CONNECT_PIXEL)
    suspend fun connectPixel(
        @Field("pixelId") pixelId: String
    ): Response<BaseResponse<Any>>

    /**
     * PATCH with a DeleteAccountRequestBody to the deactivate path. The reply parses as
     * AccountDeactivated.
     */
    @PATCH(API_V2_DEACTIVATE)
    suspend fun deleteAccount(
        @Body body: DeleteAccountRequestBody
    ): Response<BaseResponse<AccountDeactivated>>

    @GET(API_V2_DELETE_ACCOUNT_REASONS)
    suspend fun getDeleteAccountReasons(): Response<BaseResponse<DeleteAccountReasonsData>>

    @FormUrlEncoded
    @POST(API_WAITING_LIST_CHANNELS)
    suspend fun addWaitingListChannels(
        @Field("channelId") channelId: Int?
    ): Response<BaseResponse<Any>>

    /**
     * hasPixel is an Int that is dropped when null. website and spendAverage are non-null and are
     * always sent.
     */
    @FormUrlEncoded
    @POST(API_WAITING_LIST_CONVERSION)
    suspend fun addWaitingListConversion(
        @Field("hasPixel") hasPixel: Int?,
        @Field("website") website: String,
        @Field("spendAverage") spendAverage: String
    ): Response<BaseResponse<Any>>

    /**
     * Takes no arguments and posts an empty body. addWaitingListFlyerzStudio below does the same
     * to its own path.
     */
    @POST(API_WAITING_LIST_LEAD_GENERATION)
    suspend fun addWaitingListLeadGeneration (): Response<BaseResponse<Any>>

    @POST(API_WAITING_LIST_FLYERZ_STUDIO)
    suspend fun addWaitingListFlyerzStudio (): Response<BaseResponse<Any>>

    /**
     * All three fields are optional. Only non-null ones reach the form body.
     */
    @FormUrlEncoded
    @POST(API_V2_SUGGESTIONS_COMPLAINTS)
    suspend fun createSuggestionComplaint (
        @Field("type") type: String?,
        @Field("message") message: String?,
        @Field("adId") adId: String?
    ): Response<BaseResponse<Any>>


    /**
     * Same five fields as the createPassword overload that takes a code, sent to
     * v2/auth/password/forgot.
     */
    @FormUrlEncoded
    @POST(FORGOT_PASSWORD)
    suspend fun forgotPassword (
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?,
    ): Response<BaseResponse<UserResponse>>


    /**
     * The only login here that sends a password without a code.
     */
    @FormUrlEncoded
    @POST(LOGIN_WITH_PASSWORD)
    suspend fun loginWithPassword (
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("password") password: String?,
    ): Response<BaseResponse<UserResponse>>

    /**
     * Ten optional form fields. Each null one is omitted, so the server receives only the fields
     * the caller filled.
     */
    @POST(API_V2_REGISTRATION)
    @FormUrlEncoded
    suspend fun register(
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("firstName") firstName: String?,
        @Field("lastName") lastName: String?,
        @Field("countryId") countryId: String?,
        @Field("advertisingId") advertisingId: String?,
        @Field("appsflyerId") appsflyerId: String?,
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?
    ): Response<BaseResponse<UserResponse>>

    /**
     * Posts code and password fields together to v2/auth/login, and returns UserResponse like the
     * other sign-in calls.
     */
    @FormUrlEncoded
    @POST(API_V2_LOGIN)
    suspend fun normalLogin (
        @Field("countryCode") countryCode: String?,
        @Field("mobileNumber") mobileNumber: String?,
        @Field("otp") otp: String?,
        @Field("password") password: String?,
        @Field("passwordConfirmation") passwordConfirmation: String?,
    ): Response<BaseResponse<UserResponse>>

    /**
     * The Kotlin parameter is named text but goes out as the adContent form field.
     */
    @FormUrlEncoded
    @POST(API_V2_GET_AD_SUGGESTIONS)
    suspend fun getAiSuggestions (
        @Field("adContent") text: String
    ): Response<BaseResponse<AdSuggestions>>

    /**
     * applyInvitationCode, applyPromoCode and editInvitationCode all take a PromoCodeRequest. Only
     * this one parses its reply as MessageResponse.
     */
    @POST(API_V2_INVITATION_CODE)
    suspend fun applyInvitationCode (
        @Body promoCodeRequest: PromoCodeRequest
    ): Response<BaseResponse<MessageResponse>>

    @POST(API_APPLY_PROMO_CODE)
    suspend fun applyPromoCode (
        @Body promoCodeRequest: PromoCodeRequest
    ): Response<BaseResponse<Any>>

    /**
     * Same path as applyInvitationCode. PATCH instead of POST edits the code rather than applying
     * it.
     */
    @PATCH(API_V2_INVITATION_CODE)
    suspend fun editInvitationCode (
        @Body promoCodeRequest: PromoCodeRequest
    ): Response<BaseResponse<Any>>

    @POST(API_V2_ASSIGN)
    suspend fun assign (): Response<BaseResponse<Any>>

    @GET(API_GET_SPECIAL_CATEGORIES)
    suspend fun getSpecialCategories (): Response<BaseResponse<List<SpecialCategory>>>

    @GET(GET_COUPON)
    suspend fun getCoupon (): Response<BaseResponse<CouponData>>

    /**
     * A PATCH with no parameters, so an empty body is sent.
     */
    @PATCH(VIEW_COUPON)
    suspend fun viewCoupon (): Response<BaseResponse<Any>>

    /**
     * Overload that appends ?channelId= to the shared path. A null channelId is omitted, which
     * makes the request identical to the single-argument overload below.
     */
    @POST(API_MATCH_AD_SUGGESTIONS)
    suspend fun matchAdSuggestions (
        @Body matchRequest: MatchRequest, @Query("channelId") channelId: String?,
    ): Response<BaseResponse<MatchResponse>>


    /**
     * Posts only the MatchRequest body to the same path as the overload above.
     */
    @POST(API_MATCH_AD_SUGGESTIONS)
    suspend fun matchAdSuggestions (
           @Body matchRequest: MatchRequest,
    ): Response<BaseResponse<MatchResponse>>

    /**
     * type becomes a part named type. file must already carry its own name and filename headers,
     * because it is added as a raw MultipartBody.Part.
     */
    @POST(UPLOAD_USER_MEDIA)
    @Multipart
    suspend fun executeUploadFile(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Media>>

    @POST(API_REFRESH_FACEBOOK_TOKEN)
    @FormUrlEncoded
    suspend fun refreshFacebookToken (
        @Field("facebookAccessToken") facebookAccessToken : String?,
    ) : Response<BaseResponse<Any>>

    /**
     * A GET to token with no parameters. The reply parses as RefreshTokenResponse.
     */
    @GET(API_REFRESH_TOKEN)
    suspend fun refreshToken () : Response<BaseResponse<RefreshTokenResponse>>

    /**
     * The Instagram and Facebook post paths have no limit in them, unlike API_POSTS. The page size
     * is whatever the server applies.
     */
    @GET(API_V2_GET_INSTAGRAM_POSTS)
    suspend fun getInstagramPosts (
        @Query("offset") offset : Int,
        @Query("next") next : String?,
    ) : Response<BaseResponse<PostsResponse>>

    /**
     * from and to are passed as plain strings exactly as given. A null one is not sent.
     */
    @GET(API_V2_GET_FACEBOOK_POSTS)
    suspend fun getFacebookPosts (
        @Query("offset") offset : Int,
        @Query("next") next : String?,
        @Query("from") dateFrom : String?,
        @Query("to") dateTo : String?,
    ) : Response<BaseResponse<PostsResponse>>

    /**
     * The suggestion calls here send JSON bodies, while getAiSuggestions sends a form field.
     */
    @POST(GENERATE_CONTENT_BY_AI)
    suspend fun generatePostSuggestionByAI(
        @Body body: GeneratePostContentBody
    ):Response<BaseResponse<SuggestContentData>>

    @POST(GET_PRODUCT_DATA_BY_URL)
    suspend fun getProductDataFromUrl(
        @Body body: GetProductDataRequest
    ):Response<BaseResponse<CollectedProductData>>

    /**
     * PATCH with a CancelRefundRequest JSON body. The reply data is untyped.
     */
    @PATCH(PATH_CANCEL_REFUNDS)
    suspend fun cancelRefundRequest(
        @Body refundRequest: CancelRefundRequest
    ): Response<BaseResponse<Any>>

    /**
     * Posts a ReachEstimateRequest JSON body and parses the reply as ReachEstimateResponse.
     */
    @POST(API_REACH_ESTIMATE)
    suspend fun reachEstimate(
        @Body reachEstimateRequest: ReachEstimateRequest
    ): Response<BaseResponse<ReachEstimateResponse>>

    companion object {
        const val API_ADD_REPLY = "auto-replies"
        const val API_ADMIN_LOGIN = "v2/flyerz-admin-login"
        // The {id} name must match @Path("id") in both changeAdStatus and getAdDetails, or
        // Retrofit fails when it builds those methods.
        const val API_AD_DETAILS = "ads/{id}"
        const val API_APPLY_PROMO_CODE = "promo-codes/apply"
        // The placeholder is the first path segment, so the value passed to getAreas sits directly
        // under the base URL.
        const val API_AREAS = "{id}/areas?limit=20"
        const val API_AUTO_REPLY_TEMPLATES = "auto-replies/templates"
        const val API_BLOCKED_AMOUNT = "users/blocked/amount?limit=20"
        const val API_CASH_BACK_TERMS = "cash-back/terms"
        const val API_CHANGE_REPLY_STATUS = "auto-replies/templates/{id}"
        const val API_CHANNELS = "channels"
        const val API_CITIES = "cities?limit=20"
        const val API_CONNECT_TO_CHANNEL = "v2/channels/connect"
        const val API_COUNTRIES = "countries"
        const val API_DOWNLOAD_LEADS = "ads/leads/download"
        const val API_FINISH_AD = "ad/finish"
        const val API_FIREBASE_TOKEN = "push-token"
        const val API_GET_ANNOUNCEMENT = "announcements"
        const val API_GET_CATEGORIES = "categories"
        const val API_GET_CONNECTION_CHANNELS = "v2/channels"
        const val API_GET_CONNECTION_DETAILS = "v2/users/connections/details"
        // The limit=50 applies to both getFbPages and updatePage, since the two share this
        // constant.
        const val API_GET_FACEBOOK_PAGES = "v2/users/facebook/pages?limit=50"
        const val API_GET_FINISH_REASONS = "ad/finish-reasons"
        const val API_GET_FIREBASE_OTP = "mobile-verification/firebase/verify"
        const val API_GET_MY_ADS = "v2/ads"
        const val API_GET_REFUND = "users/refund/request"
        const val API_GET_SNAPCHAT_GOALS = "v2/snap-chat/objectives"
        const val API_GET_SPECIAL_CATEGORIES = "v2/ad/special-categories"
        const val API_MATCH_AD_SUGGESTIONS = "v2/ai/match-ad-suggestions"
        const val API_MOBILE_CHECK = "v2/auth/mobile-check"
        const val API_MY_ADS_FILTER = "v2/ads/filters"
        // With limit=10, offset 30 asks for the fourth page of notifications.
        const val API_NOTIFICATIONS = "notifications?limit=10"
        const val API_PAYMENTS = "payments"
        const val API_POSTS = "posts?limit=10"
        const val API_PREVIOUS_INTERESTS = "previous/interests?limit=20"
        const val API_REACH_ESTIMATE = "v2/reach-estimate"
        const val API_RECHARGE = "recharge"
        const val API_REFRESH_FACEBOOK_TOKEN = "v2/users/facebook/token/refresh"
        const val API_REFRESH_TOKEN = "token"
        const val API_REFUND_SUMMARY = "users/refund/summary"
        const val API_REVIEW = "review"
        const val API_SEND_OTP = "mobile-verification/send"
        const val API_SNAPCHAT_AD_DETAILS = "v2/snap-chat/ad/{id}"
        const val API_SNAPCHAT_CITIES = "v2/snap-chat/cities?limit=20"
        const val API_SNAPCHAT_COUNTRIES = "v2/snap-chat/countries?limit=20"
        const val API_SNAPCHAT_CREATE_AD = "v2/snap-chat/ad"
        const val API_SNAPCHAT_INTERESTS = "v2/snap-chat/interests?limit=20"
        const val API_SNAPCHAT_REPEAT_AD = "v2/snap-chat/ad/repeat"
        const val API_UPDATE_BUDGET = "ads/update"
        const val API_UPDATE_PHONE = "phone/update"
        const val API_USER_AUTO_REPLIES = "auto-replies/selected-templates?limit=20"
        const val API_V2_AD = "v2/ad"
        const val API_V2_ASSIGN = "v2/users/facebook/assign"
        const val API_V2_BEHAVIOURS = "v2/behaviors"
        const val API_V2_CALL_TO_ACTIONS = "v2/conversions/call-to-actions"
        const val API_V2_CONNECT_PIXEL = "v2/pixel/connect"
        const val API_V2_DEACTIVATE = "v2/users/deactivate"
        const val API_V2_DELETE_ACCOUNT_REASONS = "v2/delete-account-reasons"
        const val API_V2_DEMOGRAPHICS = "v2/demographics"
        const val API_V2_FAQS = "v2/faqs"
        const val API_V2_FAQ_BY_ID = "v2/faqs/{id}"
        const val API_V2_GET_AD_SUGGESTIONS = "v2/ai/create-ad-suggestions"
        const val API_V2_GET_FACEBOOK_POSTS = "v2/users/facebook/pages/posts"
        const val API_V2_GET_INSTAGRAM_POSTS = "v2/users/instagram/posts"
        const val API_V2_INTERESTS = "v2/interests?limit=20"
        const val API_V2_INVITATION_CODE= "v2/promo-code/invitation"
        const val API_V2_LOGIN = "v2/auth/login"
        const val API_V2_LOGOUT = "v2/auth/logout"
        const val API_V2_MULTI_ACCOUNTS = "v2/auth/multi/accounts"
        const val API_V2_MULTI_ACCOUNTS_LOGIN = "v2/auth/multi/accounts/login"
        const val API_V2_OPTIMIZATION_EVENTS = "v2/conversions/optimization-events"
        const val API_V2_REGISTRATION = "v2/auth/registration"
        const val API_V2_REJECTION_REASONS = "v2/rejection-reasons"
        const val API_V2_REPEAT_AD = "v2/ads/repeat"
        const val API_V2_SUGGESTIONS_COMPLAINTS = "v2/complaint-or-suggestion"
        const val API_V2_USER_DATA = "v2/users/data"
        const val API_VALIDATIONS = "v2/validations"
        const val API_VERIFY_EMAIL = "users/email/verify"
        const val API_VERIFY_OTP = "mobile-verification/verify"
        const val API_VERIFY_OTP_TWILIO = "mobile-verification/twilio/verify"
        const val API_WAITING_LIST_CHANNELS = "v2/info/new-channels"
        const val API_WAITING_LIST_CONVERSION= "v2/info/conversion"
        const val API_WAITING_LIST_FLYERZ_STUDIO= "v2/info/flyerz-studio"
        const val API_WAITING_LIST_LEAD_GENERATION= "v2/info/lead-generation"
        const val API_WALLET_TRANSACTIONS = "users/wallet/transactions?limit=20"
        const val APT_GOALS = "goals"
        const val CALCULATE_SUMMARY = "v2/redeem/code/calculate"
        const val CHANGE_PASSWORD = "v2/users/password/update"
        const val CREATED_NEW_IMAGE = "v2/images/create"
        const val CREATE_PASSWORD_OLD_USERS = "v2/auth/old/password/login"
        const val CREATE_PASSWORD_WITHOUT_OTP  = "v2/users/old/password/update"
        const val CREATE_VIDEO = "v2/videos/create"
        const val FORGOT_PASSWORD = "v2/auth/password/forgot"
        const val GENERATE_CONTENT_BY_AI = "v2/ai/suggest-content"
        const val GET_COUPON = "v2/redeem/in-app/code"
        const val GET_PRODUCT_DATA_BY_URL = "v2/ai/product-url"
        const val GET_USER_CREATED_IMAGES = "v2/images/user"
        const val GET_USER_CREATED_VIDEOS = "v2/videos/user"
        const val IMAGE_CREATION_TEMPLATE = "v2/images/templates"
        const val LOGIN_WITH_PASSWORD = "v2/auth/password/login"
        // PATH_ADS and PATH_LEADS are combined into ads/{ad_id}/leads by the template in
        // getLeadGenerationForms.
        const val PATH_ADS = "ads"
        const val PATH_CANCEL_REFUNDS = "v2/refunds/cancel"
        const val PATH_LEADS = "leads"
        const val REVIEW_AD = "user/ad-review"
        const val UPLOAD_USER_MEDIA = "v2/users/media"
        const val VIDEO_CREATION_TEMPLATE = "v2/videos/templates"
        const val VIEW_COUPON = "v2/redeem/in-app/code/viewed"
        const val AD_DEMO_VIEWED = "v2/users/try-demo-ad"
        // Backs getReviewTemplates. Like every constant here, it is a relative path with no query
        // string.
        const val AD_REVIEW_TEMPLATES = "ad-review/templates"

    }
}
