package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/*{ "token": "string", "devise_type": "string" }*/
data class FirebaseTokenRequest(
    @SerializedName("token") var token: String?,
    @SerializedName("devise_type") var devise_type: String?

)
