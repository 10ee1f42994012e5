package co.melnoDex.app.data.remote

import yp.b_2

/**
 * There are no defaults, so all three values are required arguments, each nullable.
 */
data class AdminLoginRequest( @b_2("actAs")
                              var actAs:String?,
                              @b_2("username")
                              var username:String?,
                              @b_2("password")
                              var password:String?)
