/*
 * Gson TypeToken subclass capturing Phone as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.Phone

import com.google.gson.reflect.TypeToken

class PhoneType: TypeToken<Phone>()
