package app.posts

/** A post row's click callback in the form SelectPostLambda writes it: an object whose onCallback gets the post. */
interface PostClickCallback<T> : (T?) -> Unit {
    fun onCallback(data: T?)

    override fun invoke(data: T?) = onCallback(data)
}
