/*
 * TypeToken subclass that hands Gson the PostItem type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.PostItem
import com.google.gson.reflect.TypeToken

class ConverterClassFromPostItemType : TypeToken<PostItem>()
