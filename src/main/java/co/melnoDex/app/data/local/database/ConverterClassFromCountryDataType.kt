/*
 * TypeToken subclass that hands Gson the CountryItem type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.CountryItem
import com.google.gson.reflect.TypeToken

class ConverterClassFromCountryDataType : TypeToken<CountryItem>()
