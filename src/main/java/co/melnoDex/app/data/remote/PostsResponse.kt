/*
 * Holds a nullable list of posts and a nullable next value.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PostsResponse(@SerializedName("posts") var posts:ArrayList<PostItem>?,
                         @SerializedName("next") var next:String?)
