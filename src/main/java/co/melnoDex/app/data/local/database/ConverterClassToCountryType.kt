/*
 * TypeToken subclass for CountryItem; the Kotlin nullable mark has no runtime effect.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.CountryItem
import com.google.gson.reflect.TypeToken

class ConverterClassToCountryType : TypeToken<CountryItem?>()
