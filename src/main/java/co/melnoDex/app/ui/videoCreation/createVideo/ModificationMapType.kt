/*
 * Gson type token for a nullable map from Int keys to nullable ModificationRequest values.
 */
package co.melnoDex.app.ui.videoCreation.createVideo

import co.melnoDex.app.data.remote.videoCreation.ModificationRequest

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ModificationMapType : TypeToken<HashMap<Int?, ModificationRequest?>?>()
