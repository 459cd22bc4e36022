/*
 * One suspend lambda class serves four blocks, picked by branch: 0 shows a short "Loading" toast
 * and reveals a view, 1 loads a config string into a dialog's widget view, 2 applies a Function1
 * to a ValueScope's value, and any other branch checks a lifecycle state and then either passes
 * the observer on or cancels a job. invoke always calls create for a fresh instance and then runs
 * invokeSuspend on it with Unit. No block suspends, so each finishes on its first run.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeWidgetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the suspend blocks below this instance runs.
    public final int branch;
    /**
     * Holds a View for branch 0, a String for 1, a Function1 for 2 and an i03 for 3.
     */
    public final Object argument;
    /**
     * Not final because create sets it after construction for branch 2 and the default branch.
     */
    public Object subject;

    public ComposeWidgetCoroutine(Object subject, Object argument, Continuation completion, int branch) {
        // Arity 2 matches Function2, whose invoke takes the receiver value and the completion
        // continuation.
        super(2, completion);
        this.branch = branch;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final int n = this.branch;
        final Object intrinsics = Unit.INSTANCE;
        final ComposeWidgetCoroutine coroutine = (ComposeWidgetCoroutine) this;
        final Object intrinsics2 = coroutine.argument;
        switch (n) {
            case 0: {
                vj6.a0(value);
                // Duration 0 is Toast.LENGTH_SHORT and visibility 0 is View.VISIBLE.
                Toast.makeText(((RecyclerView)this.subject).getContext(), "Loading", 0).show();
                ((View)this.argument).setVisibility(0);
                return intrinsics;
            }
            // Covers branch 3, which the i03 constructor sets, and any other unlisted value.
            default: {
                vj6.a0(value);
                final CoroutineScope coroutineScope = (CoroutineScope)this.subject;
                final i03 observer = (i03)this.argument;
                final f03 lifecycle = observer.a;
                // A result of at least 0 means the state is INITIALIZED or ordered after it.
                if (((r03)lifecycle).d.compareTo(d03.INITIALIZED) >= 0) {
                    lifecycle.a(observer);
                }
                else {
                    // The context may hold no element for ng1.t, and the null check then skips the
                    // call.
                    final sm2 job = (sm2)coroutineScope.getCoroutineContext().get(ng1.t);
                    if (job != null) {
                        job.e(null);
                    }
                }
                return intrinsics;
            }
            case 2: {
                vj6.a0(value);
                // Unlike the other blocks, which return Unit, this one returns the function's
                // result.
                return ((Function1)intrinsics2).invoke(((ValueScope)this.subject).getValue());
            }
            case 1: {
                vj6.a0(value);
                WidgetRequestDialog widgetRequestDialog = (WidgetRequestDialog) subject;
                ComposeWidgetView composeWidgetView = widgetRequestDialog.widgetView;
                // If nk2.c0 returns normally, throw null still ends the call with a
                // NullPointerException.
                if (composeWidgetView == null) {
                    nk2.c0("composeWidgetView");
                    throw null;
                }
                composeWidgetView.loadConfig((String) argument);
                return intrinsics;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final int n = this.branch;
        switch (n) {
            // Branch 2 and the default take only argument from this instance and make the received
            // value the new subject, whereas branches 0 and 1 ignore value and copy both captured
            // fields.
            default: {
                // The two-argument constructor sets branch 3, so any other branch value becomes 3
                // after create.
                final ComposeWidgetCoroutine coroutine2 = new ComposeWidgetCoroutine((i03)this.argument, completion);
                coroutine2.subject = value;
                return coroutine2;
            }
            case 2: {
                final ComposeWidgetCoroutine coroutine3 = new ComposeWidgetCoroutine((Function1)this.argument, completion);
                coroutine3.subject = value;
                return coroutine3;
            }
            case 0: {
                return new ComposeWidgetCoroutine((RecyclerView)this.subject, (View) argument, completion, /* branch= */ 0);
            }
            case 1: {
                return new ComposeWidgetCoroutine((WidgetRequestDialog) this.subject, (String) argument, completion, /* branch= */ 1);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = this.branch;
        final Object intrinsics = Unit.INSTANCE;
        switch (n) {
            default: {
                return ((ComposeWidgetCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(intrinsics);
            }
            case 2: {
                return ((ComposeWidgetCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(intrinsics);
            }
            case 1: {
                return ((ComposeWidgetCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(intrinsics);
            }
            case 0: {
                return ((ComposeWidgetCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(intrinsics);
            }
        }
    }


    /**
     * subject stays null until create assigns it.
     */
    public ComposeWidgetCoroutine(Function1 invokable, Continuation completion) {
        super(2, completion);
        branch = 2;
        argument = invokable;
    }

    public ComposeWidgetCoroutine(i03 observer, Continuation completion) {
        super(2, completion);
        branch = 3;
        argument = observer;
    }
}
