/*
 * Gson TypeToken subclass capturing MyAdsFilter as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.MyAdsFilter

import com.google.gson.reflect.TypeToken

class MyAdsFilterType: TypeToken<MyAdsFilter>()
