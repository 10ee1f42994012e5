/*
 * Read-only holder describing one work item's state, output, scheduling and retry settings, tags
 * and progress, with value-based equality. Construction passes backoffPolicy to
 * EnumSupport.checkPresent. equals and hashCode both cover the same seventeen fields. toString
 * renders backoffPolicy through EnumSupport.backoffPolicyName instead of as a raw int.
 */
package app.work

import enums.EnumSupport
import hashing.IntEnumHashes
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo.State as WorkInfoState

/**
 * Snapshot of a work item: its state, output, scheduling settings, tags and progress.
 */
class WorkInfoPojo(
    val workId: String,
    val state: WorkInfoState,
    val output: Data,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: Constraints,
    val runAttemptCount: Int,
    val backoffPolicy: Int,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val periodCount: Int,
    val generation: Int,
    val nextScheduleTimeOverride: Long,
    val stopReason: Int,
    tags: ArrayList<*>,
    progress: ArrayList<*>,
) {
    /**
     * This block runs before tags and progress below are assigned, because Kotlin initializes in
     * textual order, so code added here must not read them.
     */
    init {
        // Validates the int-coded backoff policy
        EnumSupport.checkPresent(backoffPolicy, "backoffPolicy")
    }

    /**
     * The caller's lists are stored, not copies; the List type only hides mutation. Later changes
     * made through the original ArrayList alter these values and the results of equals and
     * hashCode.
     */
    val tags: List<*> = tags
    val progress: List<*> = progress

    /**
     * The same reference returns true at once, and null or any other type returns false. After
     * that, fields are compared in declaration order, with tags and progress compared element by
     * element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkInfoPojo) return false

        if (workId != other.workId) return false
        if (state != other.state) return false
        if (output != other.output) return false
        if (initialDelay != other.initialDelay) return false
        if (intervalDuration != other.intervalDuration) return false
        if (flexDuration != other.flexDuration) return false
        if (constraints != other.constraints) return false
        if (runAttemptCount != other.runAttemptCount) return false
        if (backoffPolicy != other.backoffPolicy) return false
        if (backoffDelayDuration != other.backoffDelayDuration) return false
        if (lastEnqueueTime != other.lastEnqueueTime) return false
        if (periodCount != other.periodCount) return false
        if (generation != other.generation) return false
        if (nextScheduleTimeOverride != other.nextScheduleTimeOverride) return false
        if (stopReason != other.stopReason) return false
        if (tags != other.tags) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Starts from workId's hash, then for each later field in equals' order multiplies by 31 and
     * adds that field's hash, wrapping on Int overflow. For example, a result of 1 followed by a
     * state hash of 2 gives 33. Int fields are added directly, Long fields through hashCode, and
     * backoffPolicy through IntEnumHashes.hashOf.
     */
    override fun hashCode(): Int {
        var result = workId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + output.hashCode()
        result = 31 * result + initialDelay.hashCode()
        result = 31 * result + intervalDuration.hashCode()
        result = 31 * result + flexDuration.hashCode()
        result = 31 * result + constraints.hashCode()
        result = 31 * result + runAttemptCount
        result = 31 * result + IntEnumHashes.hashOf(backoffPolicy)
        result = 31 * result + backoffDelayDuration.hashCode()
        result = 31 * result + lastEnqueueTime.hashCode()
        result = 31 * result + periodCount
        result = 31 * result + generation
        result = 31 * result + nextScheduleTimeOverride.hashCode()
        result = 31 * result + stopReason
        result = 31 * result + tags.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    /**
     * Prints workId under the label id and backoffPolicy by name. tags and progress use the lists'
     * own string form.
     */
    override fun toString() = StringBuilder()
        .append("WorkInfoPojo(id=").append(workId)
        .append(", state=").append(state)
        .append(", output=").append(output)
        .append(", initialDelay=").append(initialDelay)
        .append(", intervalDuration=").append(intervalDuration)
        .append(", flexDuration=").append(flexDuration)
        .append(", constraints=").append(constraints)
        .append(", runAttemptCount=").append(runAttemptCount)
        .append(", backoffPolicy=").append(EnumSupport.backoffPolicyName(backoffPolicy))
        .append(", backoffDelayDuration=").append(backoffDelayDuration)
        .append(", lastEnqueueTime=").append(lastEnqueueTime)
        .append(", periodCount=").append(periodCount)
        .append(", generation=").append(generation)
        .append(", nextScheduleTimeOverride=").append(nextScheduleTimeOverride)
        .append(", stopReason=").append(stopReason)
        .append(", tags=").append(tags)
        .append(", progress=").append(progress).append(')')
        .toString()
}
