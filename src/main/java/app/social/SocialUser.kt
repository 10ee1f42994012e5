/*
 * Mutable holder for a social-login profile; every field is nullable and defaults to null.
 */
package app.social

data class SocialUser(
  var email: String?= null,

  var emailVerified: Boolean ? = null,

  var imageUrl: String ? = null,

  var sId: String ? = null,

  var sName: String ? = null,

  var accessToken: String ? = null,

  var accessTokenSecret: String ? = null,

  var gender: String ? = null,

  var likedPages: String? = null
)
