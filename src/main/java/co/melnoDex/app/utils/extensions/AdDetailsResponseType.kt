/*
 * Gson TypeToken subclass capturing AdDetailsResponse as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.AdDetailsResponse

import com.google.gson.reflect.TypeToken

class AdDetailsResponseType: TypeToken<AdDetailsResponse>()
