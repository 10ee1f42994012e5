/*
 * Gson type token capturing ArrayList<Targets>, so the elements deserialize as Targets.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.Targets

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class TargetListType: TypeToken<ArrayList<Targets>>()
