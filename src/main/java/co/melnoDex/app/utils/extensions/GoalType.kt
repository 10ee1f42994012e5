/*
 * Gson TypeToken subclass capturing Goal as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.Goal

import com.google.gson.reflect.TypeToken

class GoalType: TypeToken<Goal>()
