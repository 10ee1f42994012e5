package co.melnoDex.app.data.remote

import serialization.JsonName

// Api Model for Metrics

data class CostPerActionType(
    @JsonName("postEngagement")
    var postEngagement: Double?,

    @JsonName("pageEngagement")
    var pageEngagement: Double?,

    @JsonName("linkClick")
    var linkClick: Double?,

    @JsonName("videoView")
    var videoView: Double?,

    @JsonName("like")
    var like: Double?,

    @JsonName("messagingConversationStarted7d")
    var messagingConversationStarted7d: Double?,

    @JsonName("messagingFirstReply")
    var messagingFirstReply: Double?,

    )
