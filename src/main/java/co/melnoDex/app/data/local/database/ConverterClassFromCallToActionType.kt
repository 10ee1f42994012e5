/*
 * TypeToken subclass that hands Gson the CallToActions type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.CallToActions
import com.google.gson.reflect.TypeToken

class ConverterClassFromCallToActionType : TypeToken<CallToActions>()
