/*
 * TypeToken subclass giving Gson the generic type ArrayList<Targets>? at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.Targets
import com.google.gson.reflect.TypeToken

class ConverterClassToArrayTargetsResponseType : TypeToken<ArrayList<Targets>?>()
