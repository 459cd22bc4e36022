/*
 * Maps one input object to a result, with the mapping picked by kind. Kinds 0 to 3 are small
 * helpers: format a map entry as text, test for null, test whether a weak reference has been
 * cleared, and name an object's class. Kind 4, kind 5 and any other value treat the input as a
 * database connection and run one workspec query each. They return a list of ids or of ThemeCache
 * records built from every column. Any Throwable raised inside is rethrown unchanged, without
 * wrapping.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

public final class WorkSpecMapper implements Callback {
    /**
     * Fixed at construction; 0 to 5 select the matching case, and every other value runs the
     * default query.
     */
    public final int kind;

    public WorkSpecMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try block covers every branch, so checked exceptions from the statement calls leave
        // through sneakyThrow.
        try {
            switch (this.kind) {
                case 0: {
                    Map.Entry entry = (Map.Entry) obj;
                    // Throws NullPointerException for a null entry before the key is read.
                    entry.getClass();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    // The builder starts from the key and the " : " separator; the value is
                    // appended below.
                    StringBuilder builder = MathUtils.builder(str, " : ");
                    // Object arrays are expanded: a value {"a", "b"} is appended as "[a, b]"
                    // instead of the array's identity string. Primitive arrays are not Object[]
                    // and are appended unchanged.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    builder.append(value);
                    return builder.toString();
                }
                case 1:
                    // Returns a boxed Boolean, true only for null input.
                    if (obj == null) {
                        return true;
                    }
                    return false;
                case 2:
                    ((Reference) obj).getClass();
                    if (((WeakReference) obj).get() == null) {
                        return true;
                    }
                    return false;
                case 3:
                    ((ObjectInfo) obj).getClass();
                    return obj.getClass().getSimpleName();
                case 4: {
                    WidgetValue connection = (WidgetValue) obj;
                    connection.getClass();
                    // Selects ids of work tagged with the bound tag whose state is not 2, 3 or 5.
                    WorkQuery query = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                    try {
                        // Parameter indexes are 1-based, so 1 fills the single ? placeholder.
                        query.bindText(1, "offline_ping_sender_work");
                        ArrayList ids = new ArrayList();
                        // Each step advances one row, and column 0 holds its id. With no match, an
                        // empty list is returned.
                        while (query.step()) {
                            ids.add(query.getText(0));
                        }
                        return ids;
                    } finally {
                        // Closed in finally so the statement is released even when reading a row
                        // throws.
                        query.close();
                    }
                }
                case 5: {
                    WidgetValue connection = (WidgetValue) obj;
                    connection.getClass();
                    // Returns state-0 rows with the oldest last_enqueue_time first, capped by the
                    // bound limit.
                    WorkQuery query = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                    try {
                        // Caps the result at 200 rows; for example, 350 matching rows yield the
                        // 200 with the earliest enqueue times.
                        query.bindLong(1, 200L);
                        // Column positions are resolved by name once before the loop and reused
                        // for every row, so the mapping does not depend on the order SELECT *
                        // returns.
                        int idColumn = DrawableUtils.columnIndexOrThrow(query, "id");
                        int stateColumn = DrawableUtils.columnIndexOrThrow(query, "state");
                        int workerClassNameColumn = DrawableUtils.columnIndexOrThrow(query, "worker_class_name");
                        int inputMergerClassNameColumn = DrawableUtils.columnIndexOrThrow(query, "input_merger_class_name");
                        int inputColumn = DrawableUtils.columnIndexOrThrow(query, "input");
                        int outputColumn = DrawableUtils.columnIndexOrThrow(query, "output");
                        int initialDelayColumn = DrawableUtils.columnIndexOrThrow(query, "initial_delay");
                        int intervalDurationColumn = DrawableUtils.columnIndexOrThrow(query, "interval_duration");
                        int flexDurationColumn = DrawableUtils.columnIndexOrThrow(query, "flex_duration");
                        int runAttemptCountColumn = DrawableUtils.columnIndexOrThrow(query, "run_attempt_count");
                        int backoffPolicyColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_policy");
                        int backoffDelayDurationColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = DrawableUtils.columnIndexOrThrow(query, "last_enqueue_time");
                        int minimumRetentionDurationColumn = DrawableUtils.columnIndexOrThrow(query, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = DrawableUtils.columnIndexOrThrow(query, "schedule_requested_at");
                        int runInForegroundColumn = DrawableUtils.columnIndexOrThrow(query, "run_in_foreground");
                        int outOfQuotaPolicyColumn = DrawableUtils.columnIndexOrThrow(query, "out_of_quota_policy");
                        int periodCountColumn = DrawableUtils.columnIndexOrThrow(query, "period_count");
                        int generationColumn = DrawableUtils.columnIndexOrThrow(query, "generation");
                        int nextScheduleTimeOverrideColumn = DrawableUtils.columnIndexOrThrow(query, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = DrawableUtils.columnIndexOrThrow(query, "next_schedule_time_override_generation");
                        int stopReasonColumn = DrawableUtils.columnIndexOrThrow(query, "stop_reason");
                        int traceTagColumn = DrawableUtils.columnIndexOrThrow(query, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = DrawableUtils.columnIndexOrThrow(query, "required_network_type");
                        int requiredNetworkRequestColumn = DrawableUtils.columnIndexOrThrow(query, "required_network_request");
                        int requiresChargingColumn = DrawableUtils.columnIndexOrThrow(query, "requires_charging");
                        int requiresDeviceIdleColumn = DrawableUtils.columnIndexOrThrow(query, "requires_device_idle");
                        int requiresBatteryNotLowColumn = DrawableUtils.columnIndexOrThrow(query, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = DrawableUtils.columnIndexOrThrow(query, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = DrawableUtils.columnIndexOrThrow(query, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = DrawableUtils.columnIndexOrThrow(query, "trigger_max_content_delay");
                        int contentUriTriggersColumn = DrawableUtils.columnIndexOrThrow(query, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        while (query.step()) {
                            String id = query.getText(idColumn);
                            // Integer columns are narrowed to int and turned into enums by
                            // WorkSpecConverters.
                            WorkInfoState state = WorkSpecConverters.toState((int) query.getLong(stateColumn));
                            String workerClassName = query.getText(workerClassNameColumn);
                            String inputMergerClassName = query.getText(inputMergerClassNameColumn);
                            byte[] blob = query.getBlob(inputColumn);
                            Data data = Data.EMPTY;
                            // Input and output are decoded from their blobs by the same helper.
                            Data input = DrawableUtils.toData(blob);
                            Data output = DrawableUtils.toData(query.getBlob(outputColumn));
                            long initialDelay = query.getLong(initialDelayColumn);
                            long intervalDuration = query.getLong(intervalDurationColumn);
                            long flexDuration = query.getLong(flexDurationColumn);
                            int runAttemptCount = (int) query.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = WorkSpecConverters.toBackoffPolicy((int) query.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = query.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = query.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = query.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = query.getLong(scheduleRequestedAtColumn);
                            // Flags are stored as integers: any nonzero value reads as true, so 1
                            // and -1 both give true and 0 gives false.
                            boolean runInForeground = ((int) query.getLong(runInForegroundColumn)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkSpecConverters.toOutOfQuotaPolicy((int) query.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) query.getLong(periodCountColumn);
                            int generation = (int) query.getLong(generationColumn);
                            long nextScheduleTimeOverride = query.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) query.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) query.getLong(stopReasonColumn);
                            String traceTag;
                            // Nullable text column: isNull keeps a stored null as null rather than
                            // passing it to getText.
                            if (query.isNull(traceTagColumn)) {
                                traceTag = null;
                            } else {
                                traceTag = query.getText(traceTagColumn);
                            }
                            Boolean backoffOnSystemInterruptions;
                            // Three-valued: null stays null, 0 gives false, and any other number
                            // gives true.
                            if (query.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffOnSystemInterruptions = null;
                            } else {
                                backoffOnSystemInterruptions = Boolean.valueOf(((int) query.getLong(backoffOnSystemInterruptionsColumn)) != 0);
                            }
                            NetworkType requiredNetworkType = WorkSpecConverters.toNetworkType((int) query.getLong(requiredNetworkTypeColumn));
                            // The network request and, below, the content-URI triggers are decoded
                            // from blobs.
                            NetworkRequest requiredNetworkRequest = WorkSpecConverters.toNetworkRequest(query.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) query.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) query.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) query.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) query.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = query.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = query.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = WorkSpecConverters.toContentUriTriggers(query.getBlob(contentUriTriggersColumn));
                            // The nine constraint columns are gathered into one Constraints value,
                            // passed as the tenth ThemeCache argument.
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Arguments are positional, 25 in all. Swapping two of the same type,
                            // such as two longs, would still compile but store the values in the
                            // wrong fields.
                            arrayList.add(new ThemeCache(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // Rows come in query order, at most 200.
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                default: {
                    WidgetValue connection = (WidgetValue) obj;
                    connection.getClass();
                    // No LIMIT or ORDER BY: returns every state-0 row whose schedule_requested_at
                    // is not -1, in no guaranteed order. A NULL in that column also fails the <>
                    // test and is left out.
                    WorkQuery query = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                    try {
                        // From here the mapping repeats case 5 column for column. Keep the two in
                        // step so both build identical ThemeCache objects.
                        int idColumn = DrawableUtils.columnIndexOrThrow(query, "id");
                        int stateColumn = DrawableUtils.columnIndexOrThrow(query, "state");
                        int workerClassNameColumn = DrawableUtils.columnIndexOrThrow(query, "worker_class_name");
                        int inputMergerClassNameColumn = DrawableUtils.columnIndexOrThrow(query, "input_merger_class_name");
                        int inputColumn = DrawableUtils.columnIndexOrThrow(query, "input");
                        int outputColumn = DrawableUtils.columnIndexOrThrow(query, "output");
                        int initialDelayColumn = DrawableUtils.columnIndexOrThrow(query, "initial_delay");
                        int intervalDurationColumn = DrawableUtils.columnIndexOrThrow(query, "interval_duration");
                        int flexDurationColumn = DrawableUtils.columnIndexOrThrow(query, "flex_duration");
                        int runAttemptCountColumn = DrawableUtils.columnIndexOrThrow(query, "run_attempt_count");
                        int backoffPolicyColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_policy");
                        int backoffDelayDurationColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = DrawableUtils.columnIndexOrThrow(query, "last_enqueue_time");
                        int minimumRetentionDurationColumn = DrawableUtils.columnIndexOrThrow(query, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = DrawableUtils.columnIndexOrThrow(query, "schedule_requested_at");
                        int runInForegroundColumn = DrawableUtils.columnIndexOrThrow(query, "run_in_foreground");
                        int outOfQuotaPolicyColumn = DrawableUtils.columnIndexOrThrow(query, "out_of_quota_policy");
                        int periodCountColumn = DrawableUtils.columnIndexOrThrow(query, "period_count");
                        int generationColumn = DrawableUtils.columnIndexOrThrow(query, "generation");
                        int nextScheduleTimeOverrideColumn = DrawableUtils.columnIndexOrThrow(query, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = DrawableUtils.columnIndexOrThrow(query, "next_schedule_time_override_generation");
                        int stopReasonColumn = DrawableUtils.columnIndexOrThrow(query, "stop_reason");
                        int traceTagColumn = DrawableUtils.columnIndexOrThrow(query, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = DrawableUtils.columnIndexOrThrow(query, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = DrawableUtils.columnIndexOrThrow(query, "required_network_type");
                        int requiredNetworkRequestColumn = DrawableUtils.columnIndexOrThrow(query, "required_network_request");
                        int requiresChargingColumn = DrawableUtils.columnIndexOrThrow(query, "requires_charging");
                        int requiresDeviceIdleColumn = DrawableUtils.columnIndexOrThrow(query, "requires_device_idle");
                        int requiresBatteryNotLowColumn = DrawableUtils.columnIndexOrThrow(query, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = DrawableUtils.columnIndexOrThrow(query, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = DrawableUtils.columnIndexOrThrow(query, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = DrawableUtils.columnIndexOrThrow(query, "trigger_max_content_delay");
                        int contentUriTriggersColumn = DrawableUtils.columnIndexOrThrow(query, "content_uri_triggers");
                        ArrayList arrayList2 = new ArrayList();
                        while (query.step()) {
                            String id = query.getText(idColumn);
                            // States, policies and network types convert exactly as in case 5.
                            WorkInfoState state = WorkSpecConverters.toState((int) query.getLong(stateColumn));
                            String workerClassName = query.getText(workerClassNameColumn);
                            String inputMergerClassName = query.getText(inputMergerClassNameColumn);
                            byte[] blob = query.getBlob(inputColumn);
                            Data data = Data.EMPTY;
                            Data input = DrawableUtils.toData(blob);
                            Data output = DrawableUtils.toData(query.getBlob(outputColumn));
                            long initialDelay = query.getLong(initialDelayColumn);
                            long intervalDuration = query.getLong(intervalDurationColumn);
                            long flexDuration = query.getLong(flexDurationColumn);
                            int runAttemptCount = (int) query.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = WorkSpecConverters.toBackoffPolicy((int) query.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = query.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = query.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = query.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = query.getLong(scheduleRequestedAtColumn);
                            boolean runInForeground = ((int) query.getLong(runInForegroundColumn)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkSpecConverters.toOutOfQuotaPolicy((int) query.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) query.getLong(periodCountColumn);
                            int generation = (int) query.getLong(generationColumn);
                            long nextScheduleTimeOverride = query.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) query.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) query.getLong(stopReasonColumn);
                            String traceTag;
                            // Same null handling as case 5: trace_tag may be null, and
                            // backoff_on_system_interruptions is null, false or true.
                            if (query.isNull(traceTagColumn)) {
                                traceTag = null;
                            } else {
                                traceTag = query.getText(traceTagColumn);
                            }
                            Boolean backoffOnSystemInterruptions;
                            if (query.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffOnSystemInterruptions = null;
                            } else {
                                backoffOnSystemInterruptions = Boolean.valueOf(((int) query.getLong(backoffOnSystemInterruptionsColumn)) != 0);
                            }
                            NetworkType requiredNetworkType = WorkSpecConverters.toNetworkType((int) query.getLong(requiredNetworkTypeColumn));
                            NetworkRequest requiredNetworkRequest = WorkSpecConverters.toNetworkRequest(query.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) query.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) query.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) query.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) query.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = query.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = query.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = WorkSpecConverters.toContentUriTriggers(query.getBlob(contentUriTriggersColumn));
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList2.add(new ThemeCache(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // Empty when no row matches.
                        return arrayList2;
                    } finally {
                        query.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front only tells the compiler that this path
            // ends. With T inferred as an unchecked type, checked exceptions need no throws
            // clause, and errors and runtime exceptions pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original object is thrown
        // as it is.
        throw (T) thrown;
    }
}
