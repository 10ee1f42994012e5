/*
 * TypeToken subclass that hands Gson the Goal type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.Goal
import com.google.gson.reflect.TypeToken

class ConverterClassFromGoalResponseType : TypeToken<Goal>()
