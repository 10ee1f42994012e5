/*
 * Gson TypeToken subclass capturing Pixel as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.Pixel

import com.google.gson.reflect.TypeToken

class PixelType: TypeToken<Pixel>()
