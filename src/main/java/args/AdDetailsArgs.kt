/*
 * Turns the JSON strings stored under fixed EXTRA_ keys back into objects, using a new Gson for
 * each call and the type object of the matching Type class. An absent key gives a null string,
 * which Gson turns into null, so the getters return null rather than throwing. Text that is not
 * valid JSON makes Gson throw instead.
 */
package args

import android.os.Bundle
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.Phone
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import co.melnoDex.app.utils.extensions.AdDetailsResponseType
import co.melnoDex.app.utils.extensions.InterestsEntityType
import co.melnoDex.app.utils.extensions.PhoneType
import co.melnoDex.app.utils.extensions.PostItemType
import co.melnoDex.app.utils.extensions.SnapchatAdDetailsType
import com.google.gson.Gson

/**
 * Reads the values screens pass each other in extras and arguments; objects travel as JSON strings.
 */
object AdDetailsArgs {
    fun fromBundle(bundle: Bundle): AdDetailsResponse? =
        Gson().fromJson(bundle.getString("EXTRA_AD_DETAILS"), AdDetailsResponseType().type)

    fun getSnapchatAdDetails(bundle: Bundle): SnapchatAdDetails? =
        Gson().fromJson(bundle.getString("EXTRA_SNAPCHAT_AD_DETAILS"), SnapchatAdDetailsType().type)

    /**
     * The id travels as plain text, so it is returned without parsing.
     */
    fun getAdId(bundle: Bundle): String? = bundle.getString("EXTRA_ID_STRING")

    fun getInterestsEntity(bundle: Bundle): InterestsEntity? =
        Gson().fromJson(bundle.getString("EXTRA_INTERESTS_ENTITY"), InterestsEntityType().type)

    /**
     * Gives the same result as getInterestsEntity.
     */
    fun getInterests(bundle: Bundle): InterestsEntity? = getInterestsEntity(bundle)

    fun getPostItem(bundle: Bundle): PostItem? =
        Gson().fromJson(bundle.getString("EXTRA_POST_ITEM"), PostItemType().type)

    fun getPhone(bundle: Bundle): Phone? =
        Gson().fromJson(bundle.getString("EXTRA_PHONE"), PhoneType().type)
}
