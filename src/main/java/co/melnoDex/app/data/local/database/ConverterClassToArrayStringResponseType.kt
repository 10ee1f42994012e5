/*
 * TypeToken subclass giving Gson the generic type ArrayList<String?>? at runtime.
 */
package co.melnoDex.app.data.local.database

import com.google.gson.reflect.TypeToken

class ConverterClassToArrayStringResponseType : TypeToken<ArrayList<String?>?>()
