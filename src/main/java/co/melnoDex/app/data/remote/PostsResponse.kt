package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both values are nullable but have no defaults, so every constructor call must pass them.
 */
data class PostsResponse(@b_2("posts") var posts:ArrayList<PostItem>?,
                         @b_2("next") var next:String?)
