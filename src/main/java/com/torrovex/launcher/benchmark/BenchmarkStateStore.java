/*
 * A single shared store, reachable only through INSTANCE because the constructor is private. State
 * is an immutable snapshot: every field is final and set once in its constructor. The five
 * per-step JSON strings are packed into one array in step order.
 */
package com.torrovex.launcher.benchmark;

/**
 * The automatic benchmark's state, as kept in the "oreo_benchmark_state_pref" preferences:
 * readers and writers hold INSTANCE's lock so that a state is read whole.
 */
public final class BenchmarkStateStore {
    public static final BenchmarkStateStore INSTANCE = new BenchmarkStateStore();

    private BenchmarkStateStore() {
    }

    /** One reading of the benchmark state; steps 1 to 5 are the steps of a running test. */
    public static final class State {
        /**
         * True while a test is under way; currentStep then tells which of the five steps it is on.
         */
        private final boolean isTesting;
        private final String testId;
        private final int currentStep;
        private final long restartTriggerTime;
        private final long coldStartTimeStart;
        private final long coldStartTimeEnd;
        private final String[] stepJson;

        public State(boolean isTesting, String testId, int currentStep, long restartTriggerTime,
                long coldStartTimeStart, long coldStartTimeEnd, String step1Json, String step2Json,
                String step3Json, String step4Json, String step5Json) {
            this.isTesting = isTesting;
            this.testId = testId;
            this.currentStep = currentStep;
            this.restartTriggerTime = restartTriggerTime;
            this.coldStartTimeStart = coldStartTimeStart;
            this.coldStartTimeEnd = coldStartTimeEnd;
            // Index 0 holds step 1 and index 4 holds step 5; null strings are kept as given. The
            // array is built here, so each State has its own.
            this.stepJson = new String[]{step1Json, step2Json, step3Json, step4Json, step5Json};
        }

        public boolean isTesting() {
            return isTesting;
        }

        public int getCurrentStep() {
            return currentStep;
        }
    }
}
