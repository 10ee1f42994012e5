/*
 * TypeToken subclass giving Gson the generic type List<Point?>? at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.Point
import com.google.gson.reflect.TypeToken

class ConverterClassFromListPointType : TypeToken<List<Point?>?>()
