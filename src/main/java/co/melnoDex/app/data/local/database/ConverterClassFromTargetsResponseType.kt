/*
 * TypeToken subclass that hands Gson the Targets type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.Targets
import com.google.gson.reflect.TypeToken

class ConverterClassFromTargetsResponseType : TypeToken<Targets>()
