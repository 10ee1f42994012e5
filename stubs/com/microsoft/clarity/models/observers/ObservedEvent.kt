// Stand-in for the session-replay SDK's base of observed events (com.microsoft.clarity is not served): the
// first commit's web-view events extend it with their timestamp.
package com.microsoft.clarity.models.observers

abstract class ObservedEvent(val absoluteTimestamp: Long)
