package cart

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class CartRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
