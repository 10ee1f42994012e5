/*
 * TypeToken subclass that hands Gson the City type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.City
import com.google.gson.reflect.TypeToken

class ConverterClassToCityAreaDataType : TypeToken<City>()
