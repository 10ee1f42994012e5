package app.work

/**
 * A tag name paired with an optional second value.
 *
 * @property tagName The name of the tag.
 * @property tagValue The value paired with the tag.
 */
class WorkTag(val tagName: String, val tagValue: String?)
