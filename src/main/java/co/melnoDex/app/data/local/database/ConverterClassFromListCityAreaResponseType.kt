/*
 * TypeToken subclass giving Gson the generic type List<City?>? at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.City
import com.google.gson.reflect.TypeToken

class ConverterClassFromListCityAreaResponseType : TypeToken<List<City?>?>()
