/*
 * Static helpers that stop executor-like objects and block until they have finished, plus one-line
 * factories that forward to the PriorityQueue, ExifInterface, LocaleList and LocaleSpan
 * constructors. Each shutdown overload follows the same sequence. On API levels above 23 it
 * returns at once if handed the common ForkJoinPool. Otherwise it skips all work when the service
 * is already terminated, calls shutdown, then waits in one-day slices until termination is
 * reported. The first interrupt during the wait escalates to shutdownNow, later interrupts are
 * swallowed, and the thread's interrupt flag is set again before returning. None of the factories
 * checks the API level itself.
 */
package unnamed;

import android.media.ExifInterface;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import com.torrovex.launcher.util.LooperExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Declared abstract and holds only static members, so it is never instantiated and acts purely as
 * a namespace.
 */
public abstract class ApiCompat {

    /**
     * Shuts down an {@link ExecutorService} and waits for its termination.
     *
     * @param service the ExecutorService to shutdown
     */
    public static void shutdownAndAwaitTermination(ExecutorService service) {


        // ForkJoinPool.commonPool() exists from API 24 and is never shut down here.
        if (Build.VERSION.SDK_INT > 23) {


            // The common pool never terminates, so the wait loop below would never exit for it;
            // returning early leaves it running.
            if (service == ForkJoinPool.commonPool()) {
                return;
            }
        }


        // An already terminated service needs no shutdown or wait, so the method returns
        // immediately in that case.
        if (!service.isTerminated()) {
            service.shutdown();

            boolean isInterrupted = false;
            boolean isTerminated = false;
            // Loops until awaitTermination returns true; a false result after a full day just
            // starts another wait, so the call blocks for as long as any task keeps running.
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt triggers shutdownNow; later interrupts are noted
                    // and the wait resumes, since the service is already being forced down.
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            // Catching InterruptedException cleared the thread's flag, so without this the caller
            // would never learn an interrupt arrived during the wait.
            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same steps as the ExecutorService overload above, under a separate name.
     */
    public static void shutdownAndAwaitTermination2(ExecutorService service) {
        if (Build.VERSION.SDK_INT > 23) {
            if (service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        if (!service.isTerminated()) {
            service.shutdown();
            boolean isInterrupted = false;
            boolean isTerminated = false;
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownLooperExecutor(LooperExecutor service) {
        if (Build.VERSION.SDK_INT > 23) {
            if ((Object) service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        // LooperExecutor.shutdown() always throws UnsupportedOperationException, so the throw
        // below is never reached.
        service.shutdown();
        throw null;
    }

    /**
     * Same wait loop, applied to this parameter type's own isTerminated, shutdown,
     * awaitTermination and shutdownNow methods.
     */
    public static void shutdownAndAwaitTermination(com.ironsource.ls service) {
        if (Build.VERSION.SDK_INT > 23) {
            if ((Object) service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        if (!service.isTerminated()) {
            service.shutdown();
            boolean isInterrupted = false;
            boolean isTerminated = false;
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Unlike the other overloads, termination is checked and awaited on the wrapped executor
     * field, while shutdown and shutdownNow are called on the wrapper; the common-pool check
     * compares the wrapper itself.
     */
    public static void shutdownAndAwaitTermination(TaskExecutor service) {
        ExecutorService executor = service.executor;
        if (Build.VERSION.SDK_INT > 23) {
            if ((Object) service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        if (!executor.isTerminated()) {
            service.shutdown();
            boolean isInterrupted = false;
            boolean isTerminated = false;
            while (!isTerminated) {
                try {
                    isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same sequence as the ExecutorService overload, using the pool's own lifecycle methods.
     */
    public static void shutdownAndAwaitTermination(WorkerPool service) {
        if (Build.VERSION.SDK_INT > 23) {
            if ((Object) service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        if (!service.isTerminated()) {
            service.shutdown();
            boolean isInterrupted = false;
            boolean isTerminated = false;
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same sequence again, through this executor type's own lifecycle methods.
     */
    public static void shutdownAndAwaitTermination(PoolExecutor service) {
        if (Build.VERSION.SDK_INT > 23) {
            if ((Object) service == ForkJoinPool.commonPool()) {
                return;
            }
        }
        if (!service.isTerminated()) {
            service.shutdown();
            boolean isInterrupted = false;
            boolean isTerminated = false;
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!isInterrupted) {
                        // Interrupt running tasks if any is blocked/sleep
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }

            if (isInterrupted) {
                // restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Creates a {@link PriorityQueue} from the given argument.
     */
    public static PriorityQueue newPriorityQueue(dramerex.x4 comparator) {
        // Elements are ordered by the given comparator, and the queue starts with the default
        // initial capacity.
        return new PriorityQueue<>(comparator);
    }

    public static ExifInterface newExifInterface(InputStream inputStream) throws IOException {
        // Reads EXIF data from the stream; an IOException raised while parsing propagates to the
        // caller.
        return new ExifInterface(inputStream);
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        // The platform constructor rejects null entries and repeated locales by throwing.
        return new LocaleList(locales);
    }

    public static LocaleSpan newLocaleSpan(LocaleList localeList) {
        // The span covers the whole list of locales rather than a single Locale.
        return new LocaleSpan(localeList);
    }
}
