package app.dialog

import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.local.entities.CreateSnapChatAdEntity

/**
 * The ad being created, shared (one instance) by the screens of the creation flow: the Facebook ad
 * in [entity], the Snapchat ad in [snapChatAdEntity]. Set when a goal is confirmed on the channels
 * screen.
 */
class CreateAdState {
    var entity: CreateAdEntity? = null
    val createAdEntity: CreateAdEntity? get() = entity
    val value: CreateAdEntity? get() = entity
    val adEntity: CreateAdEntity? get() = entity
    val createAd: CreateAdEntity? get() = entity
    var draft: CreateAdEntity?
        get() = entity
        set(value) { entity = value }
    var snapChatAdEntity: CreateSnapChatAdEntity? = null
}
