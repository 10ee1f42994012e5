/*
 * Gson TypeToken subclass capturing Faq as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.Faq

import com.google.gson.reflect.TypeToken

class FaqType: TypeToken<Faq>()
