/*
 * Runs a database block on a pooled connection as a resumable coroutine, adding a transaction and
 * a tracker sync and refresh only when inTransaction is set. The fields step, state and value
 * carry the transaction type, resume point and connection or result across suspensions. create
 * copies the action and flags into a fresh instance for each run, and invoke starts that copy at
 * state 0 with the connection as its value.
 */
package unnamed

class SuspendedFlowAction(
        completion: SuspendCompletion?,
        val action: ConnectionBlock,
        val retryPolicy: AppDatabase,
        val retryOnEmpty: Boolean,
        val inTransaction: Boolean
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * value holds the connection until state 3 finishes, then the transaction's result while state
     * 4 waits.
     */
    var step: TransactionType? = null
    var state: Int = 0
    var value: Any? = null

    /**
     * Each run gets its own instance, so the state fields of one call are never shared with
     * another.
     */
    override fun create(value: Any?, completion: SuspendCompletion): SuspendCompletion {
        val retryPolicy = this.retryPolicy
        val task = SuspendedFlowAction(completion, action, retryPolicy, retryOnEmpty, inTransaction)
        task.value = value
        return task
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as DbConnection, p2 as SuspendCompletion) as SuspendedFlowAction).invokeSuspend(UnitValue.INSTANCE)
    }

    /* Resumable steps: 1-2 wait for the tracker sync, 3 runs the transaction, 4 checks whether a transaction is still open. */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val label = this.state
        val action = this.action
        if (label != 0) {
            val retryPolicy = this.retryPolicy
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            var returnValue: Any? = null
            var connection: DbConnection? = null
            var transactionType: TransactionType? = null
            val phase: Int
            when (label) {
                1 -> {
                    transactionType = this.step
                    connection = this.value as DbConnection
                    RuntimeHelpers.throwOnFailure(outcome)
                    // At state 1 the outcome tells whether a transaction is already open. Only
                    // when none is open does the tracker sync run, resuming at state 2.
                    if (!(outcome as Boolean)) {
                        val tracker = retryPolicy.getTracker()
                        this.value = connection
                        this.step = transactionType
                        this.state = 2
                        if (tracker.sync(this) === suspended) {
                            return suspended
                        }
                    }
                    phase = 0
                }
                2 -> {
                    transactionType = this.step
                    connection = this.value as DbConnection
                    RuntimeHelpers.throwOnFailure(outcome)
                    phase = 0
                }
                3 -> {
                    connection = this.value as DbConnection
                    RuntimeHelpers.throwOnFailure(outcome)
                    phase = 1
                }
                4 -> {
                    returnValue = this.value
                    RuntimeHelpers.throwOnFailure(outcome)
                    phase = 2
                }
                else -> {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (phase == 0) {
                val block = TransactionBlock(action, null)
                this.value = connection
                this.step = null
                this.state = 3
                // withTransaction runs a TransactionBlock around the action; if it suspends, state
                // 3 resumes with its result.
                outcome = connection!!.withTransaction(transactionType, block, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            if (phase <= 1) {
                // With retryOnEmpty set, the result returns straight after the transaction,
                // skipping the open-transaction check and the tracker refresh.
                if (retryOnEmpty) {
                    return outcome
                }
                this.value = outcome
                this.state = 4
                // Stores the result first so that state 4 can return it after this check resumes.
                val inTransaction = connection!!.inTransaction(this)
                if (inTransaction === suspended) {
                    return suspended
                }
                returnValue = outcome
                outcome = inTransaction
            }
            // The tracker's observer refreshes only when no transaction remains open, so a run
            // nested in an outer transaction skips it.
            if (!(outcome as Boolean)) {
                val tracker = retryPolicy.getTracker()
                tracker.observer.refresh(tracker.startCallback, tracker.doneCallback)
            }
            return returnValue
        }
        // At state 0 without inTransaction the action runs straight on the raw connection,
        // without a transaction or tracker sync.
        RuntimeHelpers.throwOnFailure(outcome)
        val connection = this.value as DbConnection
        if (!inTransaction) {
            return action.invoke((connection as PooledConnection).rawConnection())
        }
        // Otherwise a write first checks for an open transaction (state 1), while a read-only
        // call goes straight to its deferred transaction (state 2).
        this.step = if (retryOnEmpty) TransactionType.DEFERRED else TransactionType.IMMEDIATE
        this.state = if (retryOnEmpty) 2 else 1
        val open = if (retryOnEmpty) UnitValue.INSTANCE else connection.inTransaction(this)
        if (open === CoroutineState.COROUTINE_SUSPENDED) {
            return open
        }
        // Continues at state 1 or 2 with open as the result, the same path a later resume would
        // take.
        return invokeSuspend(open)
    }
}
