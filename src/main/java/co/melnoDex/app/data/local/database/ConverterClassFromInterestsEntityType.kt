/*
 * TypeToken subclass that hands Gson the InterestsEntity type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.local.entities.InterestsEntity
import com.google.gson.reflect.TypeToken

class ConverterClassFromInterestsEntityType : TypeToken<InterestsEntity>()
