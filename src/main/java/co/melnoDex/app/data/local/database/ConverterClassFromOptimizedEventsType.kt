/*
 * TypeToken subclass that hands Gson the OptimizationEvents type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.OptimizationEvents
import com.google.gson.reflect.TypeToken

class ConverterClassFromOptimizedEventsType : TypeToken<OptimizationEvents>()
