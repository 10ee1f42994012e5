package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

// Api Model for Metrics

data class CostPerActionType(
    @SerializedName("postEngagement")
    var postEngagement: Double?,

    @SerializedName("pageEngagement")
    var pageEngagement: Double?,

    @SerializedName("linkClick")
    var linkClick: Double?,

    @SerializedName("videoView")
    var videoView: Double?,

    @SerializedName("like")
    var like: Double?,

    @SerializedName("messagingConversationStarted7d")
    var messagingConversationStarted7d: Double?,

    @SerializedName("messagingFirstReply")
    var messagingFirstReply: Double?,

    )
