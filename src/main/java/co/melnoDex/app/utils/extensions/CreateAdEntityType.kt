/*
 * Gson TypeToken subclass capturing CreateAdEntity as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.local.entities.CreateAdEntity

import com.google.gson.reflect.TypeToken

class CreateAdEntityType: TypeToken<CreateAdEntity>()
