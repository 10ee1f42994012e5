/*
 * TypeToken subclass that hands Gson the CreateAdEntity type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.local.entities.CreateAdEntity
import com.google.gson.reflect.TypeToken

class ConverterClassFromDraftedAdType : TypeToken<CreateAdEntity>()
