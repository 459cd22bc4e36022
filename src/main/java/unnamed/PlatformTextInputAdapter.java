/*
 * Connects a text field to a platform input session, reached through the attached modifier node.
 * startInput and stopInput launch a session coroutine on the node's scope, with a request or null,
 * and keep its job so dispose can cancel it. State, value and cursor updates go to the current
 * session; value changes are passed to the input method manager as selection updates, extracted
 * text or an input restart. An optional event channel is created lazily only when
 * FeatureFlags.enabled is set.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PlatformTextInputAdapter implements PlatformTextInput {
    /**
     * Every call that needs the node does nothing while this is null; it is cleared only through
     * unregisterNode.
     */
    public TextInputModifierNode modifierNode;
    public CoroutineJob job;
    public InputSessionState session;
    public EventChannel eventChannel;

    @Override
    public final void startInput(TextFieldValue value, ImeOptions imeOptions, TextFieldConfig config, ImeScope scope) {
        launchInputSession(new StartInputRequest(value, this, imeOptions, config, scope));
    }

    @Override
    public final void stopInput() {
        // A null request still launches the session coroutine; that is how input is stopped.
        launchInputSession(null);
    }

    @Override
    public final void hideKeyboard() {
        // The keyboard controller comes from the node's current value for
        // InputNodeKey.keyboardController; with no node or no controller, nothing happens.
        TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            TextLayoutHandle handle = (TextLayoutHandle) ArrayChecks.currentValueOf(node, InputNodeKey.keyboardController);
            if (handle != null) {
                ((InputHandler) handle).hide();
            }
        }
    }

    @Override
    public final void dispose() {
        JobHandle handle = this.job;
        if (handle != null) {
            handle.cancel(null);
        }
        this.job = null;
        // getEventSink may create the channel here when the flag is on, so dispose can reset a
        // channel that did not exist before.
        EventSink sink = getEventSink();
        if (sink != null) {
            ((EventChannel) sink).reset();
        }
    }

    @Override
    public final void updateState(TextFieldValue value, PairBoundClamp clamp, InputAction action, LambdaFunction transform, FloatRect innerBounds, FloatRect outerBounds) {
        InputSessionState session = this.session;
        if (session != null) {
            InputBuffer buffer = session.buffer;
            // Layout data is written under the buffer's lock. update() runs only when an update
            // was requested or monitoring is on.
            synchronized (buffer.lock) {
                buffer.value = value;
                buffer.clamp = clamp;
                buffer.action = action;
                buffer.innerBounds = innerBounds;
                buffer.outerBounds = outerBounds;
                if (buffer.updateRequested || buffer.monitoring) {
                    buffer.update();
                }
            }
            return;
        }
    }

    @Override
    public final void updateValue(TextFieldValue oldValue, TextFieldValue newValue) {
        InputSessionState session = this.session;
        if (session != null) {
            boolean selectionEqual = TextSelection.areEqual(session.value.selection, newValue.selection);
            int flags = 0;
            // 1 when the new selection or composition differs from the session's stored value.
            int selectionChanged = selectionEqual && Intrinsics.areEqual(session.value.composition, newValue.composition) ? 0 : 1;
            // The session and each live connection take the new value; cleared weak references are
            // skipped.
            session.value = newValue;
            int size = session.connections.size();
            for (int i2 = 0; i2 < size; i2++) {
                TextInputConnection connection = (TextInputConnection) ((WeakReference) session.connections.get(i2)).get();
                if (connection != null) {
                    connection.value = newValue;
                }
            }
            // The buffered layout data is cleared under its lock, so it must be resent through
            // updateState after each value change.
            InputBuffer buffer = session.buffer;
            synchronized (buffer.lock) {
                buffer.value = null;
                buffer.clamp = null;
                buffer.action = null;
                buffer.innerBounds = null;
                buffer.outerBounds = null;
            }
            // Same value as before: only a changed selection or composition is reported, as
            // updateSelection.
            if (Intrinsics.areEqual(oldValue, newValue)) {
                if (selectionChanged != 0) {
                    ImeViewHolder holder = session.imeHolder;
                    int e = TextSelection.getStart(newValue.selection);
                    int d = TextSelection.getEnd(newValue.selection);
                    TextSelection selection1 = session.value.composition;
                    // -1 stands for no composition on either end.
                    int i2 = selection1 != null ? TextSelection.getStart(selection1.packed) : -1;
                    TextSelection selection2 = session.value.composition;
                    int i3 = selection2 != null ? TextSelection.getEnd(selection2.packed) : -1;
                    holder.getInputMethodManager().updateSelection((View) holder.view, e, d, i2, i3);
                    return;
                }
            } else {
                // Changed text, or a same selection with a different composition, restarts input.
                // oldValue must be non-null for this, so a null oldValue always goes to the
                // per-connection updates below.
                if (oldValue != null && (!Intrinsics.areEqual(oldValue.annotatedString.text, newValue.annotatedString.text) || TextSelection.areEqual(oldValue.selection, newValue.selection) && !Intrinsics.areEqual(oldValue.composition, newValue.composition))) {
                    ImeViewHolder holder = session.imeHolder;
                    holder.getInputMethodManager().restartInput((View) holder.view);
                    return;
                }
                int size1 = session.connections.size();
                for (; flags < size1; flags++) {
                    TextInputConnection connection = (TextInputConnection) ((WeakReference) session.connections.get(flags)).get();
                    if (connection != null) {
                        TextFieldValue current = session.value;
                        ImeViewHolder holder = session.imeHolder;
                        // Inactive connections have already taken the new value above but report
                        // nothing to the input method manager.
                        if (connection.active) {
                            connection.value = current;
                            // Extracted text is sent only to connections that asked to monitor it,
                            // tagged with their own token.
                            if (connection.extractedTextMonitor) {
                                int h2 = connection.extractedTextToken;
                                ExtractedText text = BackgroundTasks.toExtractedText(current);
                                holder.getInputMethodManager().updateExtractedText((View) holder.view, h2, text);
                            }
                            TextSelection selection1 = current.composition;
                            long b1 = current.selection;
                            int i2 = selection1 != null ? TextSelection.getStart(selection1.packed) : -1;
                            TextSelection selection2 = current.composition;
                            int i3 = selection2 != null ? TextSelection.getEnd(selection2.packed) : -1;
                            int e = TextSelection.getStart(b1);
                            int d = TextSelection.getEnd(b1);
                            holder.getInputMethodManager().updateSelection((View) holder.view, e, d, i2, i3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void showKeyboard() {
        TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            TextLayoutHandle handle = (TextLayoutHandle) ArrayChecks.currentValueOf(node, InputNodeKey.keyboardController);
            if (handle != null) {
                ((InputHandler) handle).show();
            }
        }
    }

    @Override
    public final void updateCursorRect(FloatRect rect) {
        InputSessionState session = this.session;
        if (session != null) {
            // Float edges are rounded to whole pixels before being stored.
            session.focusedRect = new Rect(FloatPairs.roundToInt(rect.left), FloatPairs.roundToInt(rect.top), FloatPairs.roundToInt(rect.right), FloatPairs.roundToInt(rect.bottom));
            // The screen is scrolled to the cursor only when no input connection is open.
            if (session.connections.isEmpty()) {
                Rect cursor = session.focusedRect;
                if (cursor != null) {
                    session.view.requestRectangleOnScreen(new Rect(cursor));
                }
            }
        }
    }

    public final EventSink getEventSink() {
        EventChannel channel = this.eventChannel;
        if (channel != null) {
            return channel;
        }
        // With the flag off and no channel yet, null is returned and nothing is created.
        if (!FeatureFlags.enabled) {
            return null;
        }
        // The new channel drops the newest event on overflow and is kept for later calls.
        return this.eventChannel = CoroutineUtils2.createChannel(1, 0, BufferOverflow.DROP_LATEST);
    }

    /**
     * Without a node, nothing is launched and the previous job stays stored.
     */
    public final void launchInputSession(StartInputRequest request) {
        ModifierNodeBase node = this.modifierNode;
        if (node == null) {
            return;
        }
        CoroutineJob job = null;
        WorkerTaskCoroutine coroutine = new WorkerTaskCoroutine(request, this, node, null, 0);
        // On a detached node no coroutine starts and job becomes null. The earlier job reference
        // is then replaced without being cancelled.
        if (node.isAttached) {
            CoroutineScope scope = node.getCoroutineScope();
            CoroutineLauncher launcher = new CoroutineLauncher(node, coroutine, null, 10);
            // UNDISPATCHED starts the launcher on the calling thread until its first suspension.
            job = CoroutineUtils2.launch(scope, null, CoroutineStart.UNDISPATCHED, launcher, 1);
        }
        this.job = job;
    }

    /**
     * Throws IllegalStateException, naming both nodes, when node is not the one held; otherwise
     * the held node is cleared.
     */
    public final void unregisterNode(TextInputModifierNode node) {
        if (this.modifierNode != node) {
            String message = "Expected textInputModifierNode to be " + node + " but was " + this.modifierNode;
            throw new IllegalStateException(message.toString());
        }
        this.modifierNode = null;
    }
}
