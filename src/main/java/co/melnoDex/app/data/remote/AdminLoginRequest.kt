/*
 * Gson request body for a login that sends an actAs value alongside the username and password.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable and nullable but have no defaults, so all three must be given.
 */
data class AdminLoginRequest( @SerializedName("actAs")
                              var actAs:String?,
                              @SerializedName("username")
                              var username:String?,
                              @SerializedName("password")
                              var password:String?)
