/*
 * Builds a SocialUser from a Facebook Graph profile response and the login's access token, then
 * passes it to `onSuccess`.
 */
package app.social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult

class FacebookProfileCallback(
  private val loginResult: LoginResult,
  private val onSuccess: (SocialUser) -> Unit
) : GraphRequest.Callback {

  override fun onCompleted(response: GraphResponse) {
    var name = ""
    // A missing "name" or "email" key leaves an empty string rather than null.
    if (response.jsonObject?.has("name") == true) {
      name = response.jsonObject?.getString("name").orEmpty()
    }

    val userDetails = loginResult.accessToken
    val socialId = userDetails.userId
    val userEmail = when {
      response.jsonObject?.has("email") == true -> {
        response.jsonObject?.getString("email").orEmpty()
      }
      else -> ""
    }
    val accessToken = userDetails.token

    var gender = ""

    // `emailVerified` is fixed to true and the token secret, gender and liked pages to empty
    // strings. The picture URL is built from the user id.
    val socialUser = SocialUser(
      sId = socialId,
      email = userEmail,
      emailVerified = true,
      accessToken = accessToken,
      accessTokenSecret = "",
      sName = name,
      gender = gender,
      imageUrl = "http://graph.facebook.com/${socialId}/picture?type=large",
      likedPages = ""
    )

    onSuccess(socialUser)
  }
}
