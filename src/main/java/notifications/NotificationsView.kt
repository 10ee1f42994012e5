package notifications

/** The screen that lists the notifications; the adapter draws its rows for it. */
interface NotificationsView
