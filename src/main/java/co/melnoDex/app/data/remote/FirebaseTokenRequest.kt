package co.melnoDex.app.data.remote

import yp.b_2

/*{ "token": "string", "devise_type": "string" }*/
data class FirebaseTokenRequest(
    @b_2("token") var token: String?,
    @b_2("devise_type") var devise_type: String?

)
