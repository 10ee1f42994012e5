/*
 * Mutable holder for phone, country code, advertiser, flow and verification codes, names, ids and
 * a password pair, with every field nullable and null by default.
 */
package co.melnoDex.app.data.local.entities

data class PriteDorEntity(
    var phoneCode: String? = null,
    var phone: String? = null,
    var countryNameCode: String? = null,
    var advertiserId: String? = null,
    var flowCode: String? = null,
    var verifiedCode: String? = null,
    var facebookUserId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var uniqueId: String? = null,
    var password: String? = null,
    var passwordConfirmation: String? = null
)
