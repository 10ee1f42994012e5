// Stand-in for the messaging SDK's background task queue (not served): it keeps the tasks in memory
// and sends none.
package ss

class d_2 {
    class Task(val type: ts.f_2, val data: Any, val groupStart: ts.e_2?, val blockingGroups: List<ts.e_2>?)

    /** The result of adding a task; [a] tells whether it was added. */
    class Result(val a: Boolean)

    val tasks = mutableListOf<Task>()

    fun a(type: ts.f_2, data: Any, groupStart: ts.e_2?, blockingGroups: List<ts.e_2>?): Result {
        tasks.add(Task(type, data, groupStart, blockingGroups))
        return Result(true)
    }
}
