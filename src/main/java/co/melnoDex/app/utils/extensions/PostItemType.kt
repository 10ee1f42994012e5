/*
 * Gson TypeToken subclass capturing PostItem as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.PostItem

import com.google.gson.reflect.TypeToken

class PostItemType: TypeToken<PostItem>()
