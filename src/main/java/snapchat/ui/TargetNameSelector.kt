package snapchat.ui

import co.melnoDex.app.data.remote.Targets

// Maps a target to its name when targets are joined into a text
class TargetNameSelector : Function1<Targets, CharSequence> {

    override fun invoke(targets: Targets): CharSequence {
        return targets.name
    }

    /**
     * Both instances behave identically and can be reused for every join.
     */
    companion object {
        @JvmField
        val ITEM_NAME_FIRST = TargetNameSelector()

        @JvmField
        val ITEM_NAME_SECOND = TargetNameSelector()
    }
}
