/*
 * TypeToken subclass that hands Gson the SpecialCategory type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.SpecialCategory
import com.google.gson.reflect.TypeToken

class ConverterClassToSpecialCategoryType : TypeToken<SpecialCategory>()
