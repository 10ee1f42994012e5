/*
 * Holds one notification: its id, user, title, body, read flag and creation time. The createdAt
 * property is read from the JSON key "createAt", and user_id keeps the snake-case key name. All
 * fields are mutable, so a notification can be changed after parsing.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class NotificationItem(
        @SerializedName("id")
        var id: String,
        @SerializedName("user_id")
        var user_id: String?,
        @SerializedName("title")
        var title: String,
        @SerializedName("body")
        var body: String?,
        @SerializedName("isRead")
        var isRead: Boolean?,
        @SerializedName("createAt")
        var createdAt: String?
)
