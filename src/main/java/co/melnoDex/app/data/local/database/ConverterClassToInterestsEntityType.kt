/*
 * TypeToken subclass for InterestsEntity; the Kotlin nullable mark has no runtime effect.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.local.entities.InterestsEntity
import com.google.gson.reflect.TypeToken

class ConverterClassToInterestsEntityType : TypeToken<InterestsEntity?>()
