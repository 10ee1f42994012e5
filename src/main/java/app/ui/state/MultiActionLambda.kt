/*
 * Packs many small callbacks into one Function1: kind picks the behaviour and value is the single
 * captured string, so invoke writes semantics, adds an Intent extra, edits a response body,
 * compares p1 with value, or concatenates. It returns Unit for side effects, Boolean for
 * comparisons and String for the fallback; a p1 of the wrong type, or a null where the cast is
 * non-null, makes the cast throw.
 */
package app.ui.state

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.Otp
import io.customer.sdk.queue.type.QueueTaskMetadata

internal class MultiActionLambda(
    private val kind: Int,
    private val value: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            // Kinds 0 to 3 go to the semantics overload below, which checks kind again.
            0 -> {
                this.invoke(
                    p1 as SemanticsPropertyReceiver,
                )
                return Unit
            }
            1 -> {
                this.invoke(
                    p1 as SemanticsPropertyReceiver,
                )
                return Unit
            }
            2 -> {
                this.invoke(
                    p1 as SemanticsPropertyReceiver,
                )
                return Unit
            }
            3 -> {
                this.invoke(
                    p1 as SemanticsPropertyReceiver,
                )
                return Unit
            }
            // Compares by equality, not identity, so value "ab" matches a separate "ab" string.
            4 -> {
                return (p1 as String) == this.value
            }
            // Only the pair's first element is compared: ("x", 1) matches value "x".
            5 -> {
                return (p1 as Pair<*, *>).first ==
                    this.value
            }
            7 -> {
                // A null response is skipped; otherwise its data is replaced by a new Otp holding
                // value.
                val baseResponse = p1 as BaseResponse<Otp>?
                baseResponse?.data = Otp(value)
                return Unit
            }
            // Kinds 8 and 10 to 15 go to the Intent overload, which adds one string extra.
            8 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }
            9 -> {
                // Rebuilds the goal list: every goal has isSelected set by an id match, but only
                // enabled goals are copied. With goals a (enabled) and b (disabled) and value "b",
                // b is marked selected yet dropped, which leaves [a] unselected. Null data stays
                // null.
                val baseResponse = p1 as BaseResponse<List<Goal>>?
                baseResponse?.let { myBaseResponse ->
                    myBaseResponse.data = (myBaseResponse.data as List<Goal>?)?.let { goals ->
                        ArrayList<Goal>().also { newList ->
                            for (goal in goals) {
                                goal.isSelected = goal.id == value
                                if (goal.enabled)
                                    newList.add(goal)
                            }
                        }
                    }
                }

                return Unit
            }
            10 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }
            11 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }
            12 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }

            13 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }

            14 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }
            15 -> {
                this.invoke(
                    p1 as Intent,
                )
                return Unit
            }

            // True when the task's persisted id equals value.
            16 -> {
                return (p1 as QueueTaskMetadata).taskPersistedId ==
                        this.value
            }
            else -> {
                // Kind 6 and every unlisted kind land here: value "ab" with p1 "c" gives "abc".
                return value + (p1 as String)
            }
        }
    }

    private operator fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        // Kinds 0 and 1 set the same two properties.
        if (kind == 0) {
            semantics.contentDescription = value
            semantics.role = Role.Image
        }
        if (kind == 1) {
            semantics.contentDescription = value
            semantics.role = Role.Image
        }
        if (kind == 2) {
            semantics.testTag = value
        }
        if (kind == 3) {
            semantics.contentDescription = value
        }

    }

    /**
     * Each kind wraps value in a one-entry Bundle and merges it into the intent, which replaces
     * any existing extra under the same key. Kinds 10 and 11 use the same key, as do kinds 14 and
     * 15.
     */
    private operator fun invoke(
        intent: Intent,
    ) {
        if (kind == 8) {
            val bundle = Bundle()
            bundle.putString("EXTRA_BUSINESS_ID", value)
            intent.putExtras(bundle)
        }
        if (kind == 10) {
            val bundle = Bundle()
            bundle.putString("EXTRA_ID_STRING", value)
            intent.putExtras(bundle)
        }
        if (kind == 11) {
            val bundle = Bundle()
            bundle.putString("EXTRA_ID_STRING", value)
            intent.putExtras(bundle)
        }
        if (kind == 12) {
            // Bundle(0) only sets an initial capacity, so the result matches the other kinds.
            val bundle = Bundle(0)
            bundle.putString("EXTRA_CHANNEL_ID", value)
            intent.putExtras(bundle)
        }
        if (kind == 13) {
            val bundle = Bundle()
            bundle.putString("BUDGET", value)
            intent.putExtras(bundle)
        }
        if (kind == 14) {
            val bundle = Bundle()
            bundle.putString("Iframe", value)
            intent.putExtras(bundle)
        }
        if (kind == 15) {
            val bundle = Bundle()
            bundle.putString("Iframe", value)
            intent.putExtras(bundle)
        }
    }
}
