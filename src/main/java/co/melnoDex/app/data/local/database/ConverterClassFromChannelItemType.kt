/*
 * TypeToken subclass that hands Gson the ChannelItem type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.ChannelItem
import com.google.gson.reflect.TypeToken

class ConverterClassFromChannelItemType : TypeToken<ChannelItem>()
