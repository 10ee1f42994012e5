package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both fields are non-null with no defaults, so every instance needs a name and key.
 */
data class GoalCallToActions(
    @b_2("name")
    var name: String,
    @b_2("key")
    var key: String
)
