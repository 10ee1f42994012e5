/*
 * Gson TypeToken subclass capturing InterestsEntity as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.local.entities.InterestsEntity

import com.google.gson.reflect.TypeToken

class InterestsEntityType: TypeToken<InterestsEntity>()
