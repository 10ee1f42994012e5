package c9

/**
 * The drafted-ads queries that run as suspend functions. SelbeRexDao implements them in Java in
 * Room's form (a Continuation argument, run through CoroutinesRoom off the main thread).
 */
interface SelbeRexQueries {
    suspend fun deleteAll()
}
