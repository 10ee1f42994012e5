/*
 * TypeToken subclass giving Gson the List<SpecialCategory?>? type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.SpecialCategory
import com.google.gson.reflect.TypeToken

class ConverterClassFromListSpecialCategoryType : TypeToken<List<SpecialCategory?>?>()
