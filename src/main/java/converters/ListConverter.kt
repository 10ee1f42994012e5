/*
 * Converts string and Targets lists to Gson JSON text and back, for example ["a","b"] to the text
 * ["a","b"]. Each call builds a new Gson, and the ConverterClass type objects supply the generic
 * list type, so Gson rebuilds elements as String or Targets rather than as untyped maps.
 */
package converters

import co.melnoDex.app.data.local.database.ConverterClassFromArrayStringResponseType
import co.melnoDex.app.data.local.database.ConverterClassFromArrayTargetsResponseType
import co.melnoDex.app.data.local.database.ConverterClassToArrayStringResponseType
import co.melnoDex.app.data.local.database.ConverterClassToArrayTargetsResponseType
import co.melnoDex.app.data.remote.Targets
import com.google.gson.Gson

/**
 * Room type converter for the list columns of the drafted-ads table, stored as Gson JSON text.
 * A null value stays null both ways.
 */
class ListConverter {
    fun fromStringList(list: ArrayList<String>?): String? =
        list?.let { Gson().toJson(it, ConverterClassFromArrayStringResponseType().type) }

    fun fromObjectList(list: ArrayList<Targets>?): String? =
        list?.let { Gson().toJson(it, ConverterClassFromArrayTargetsResponseType().type) }

    companion object {
        @JvmStatic
        fun toStringList(value: String?): ArrayList<String>? =
            value?.let { Gson().fromJson(it, ConverterClassToArrayStringResponseType().type) }

        @JvmStatic
        fun toObjectList(value: String?): ArrayList<Targets>? =
            value?.let { Gson().fromJson(it, ConverterClassToArrayTargetsResponseType().type) }
    }
}
