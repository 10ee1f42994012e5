/*
 * Gson TypeToken subclass capturing Slider as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.local.entities.Slider

import com.google.gson.reflect.TypeToken

class SliderType: TypeToken<Slider>()
