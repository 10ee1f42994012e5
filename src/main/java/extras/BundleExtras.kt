package extras

import android.os.Bundle
import co.melnoDex.app.data.remote.Targets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The targets a sheet was opened with, sent as a JSON list under "EXTRA_TARGET_LIST". */
fun Bundle.getTargetList(): ArrayList<Targets>? =
    getString("EXTRA_TARGET_LIST")?.let { Gson().fromJson(it, object : TypeToken<ArrayList<Targets>>() {}.type) }
