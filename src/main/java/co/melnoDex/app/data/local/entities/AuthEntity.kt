/*
 * Holds, in one mutable data class, authentication values: phone and promo details, the chosen
 * page, category and cities with their option lists, a social user, and tokens and codes.
 */
package co.melnoDex.app.data.local.entities

import co.melnoDex.app.data.remote.CategoryResponse
import co.melnoDex.app.data.remote.CitiesResponse
import co.melnoDex.app.data.remote.PageItem
import app.social.SocialUser

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be created and
 * then filled field by field.
 */
data class AuthEntity (
    var phoneCode:String? = null,
    var phone:String? = null,
    var promoCode:String? = null,

    var selectedPage: PageItem? = null,
    var selectedWorkType: String? = null,
    var selectedCategory: CategoryResponse? = null,
    var categories: ArrayList<CategoryResponse>? = null,
    var pages: ArrayList<PageItem>? = null,
    var selectedCities: List<CitiesResponse>? = null,
    var cities: List<CitiesResponse>? = null,

    var socialUser: SocialUser? = null,
    var advertiserId: String? = null,
    var apiToken: String? = null,
    var facebookAccessToken: String? = null,
    var flowCode: String? = null,
    var verifiedCode: String? = null
)
