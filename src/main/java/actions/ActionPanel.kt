package actions

/** A panel whose action button calls [onActionClick] (SwitchClickListener kind 23). */
interface ActionPanel {
    fun onActionClick()
}
