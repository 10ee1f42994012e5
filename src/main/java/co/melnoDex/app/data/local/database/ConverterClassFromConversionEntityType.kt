/*
 * TypeToken subclass that hands Gson the ConversionEntity type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.local.entities.ConversionEntity
import com.google.gson.reflect.TypeToken

class ConverterClassFromConversionEntityType : TypeToken<ConversionEntity>()
