package app.ads.create

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import c9.SelbeRexDao

/**
 * Advertisement Repository
 *
 * Data Source : API (Remote),
 *               Database (Local)
 */
class AdRepository(
    val apiCalls: UserApiCalls,
    val selbeRex: SelbeRexDao
) : KoinBaseComponent()
