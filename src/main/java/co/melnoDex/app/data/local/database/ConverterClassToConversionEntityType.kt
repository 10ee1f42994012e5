/*
 * TypeToken subclass for ConversionEntity; the Kotlin nullable mark has no runtime effect.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.local.entities.ConversionEntity
import com.google.gson.reflect.TypeToken

class ConverterClassToConversionEntityType : TypeToken<ConversionEntity?>()
