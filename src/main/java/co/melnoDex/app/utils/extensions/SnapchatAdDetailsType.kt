/*
 * Gson TypeToken subclass capturing SnapchatAdDetails as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails

import com.google.gson.reflect.TypeToken

class SnapchatAdDetailsType: TypeToken<SnapchatAdDetails>()
