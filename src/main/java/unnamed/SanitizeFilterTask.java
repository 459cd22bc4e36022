/*
 * Callback with two modes chosen by the constructor. Kind 0 sets an ObservableValue to TRUE and
 * sets a BooleanValue(true) on the WallpaperDelegate when initialization succeeds, or
 * LoadStates.FAILED when it fails. Kind 1 holds weak references to a TextView and its
 * EmojiTextFilter. On initialization it runs ThemeLoaderState.process over the view's whole text,
 * replaces the text if processing changed it, and restores the selection. Kind 1 does nothing on
 * failure.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class SanitizeFilterTask extends InitListener {
    public final Object target;
    /**
     * 0 or 1; it decides how target and data are cast in both callbacks.
     */
    public final int kind;

    public final Object data;
/**
 * Weak references let the view and filter be garbage-collected while this callback is still
 * pending.
 */
public SanitizeFilterTask(final TextView view, final EmojiTextFilter filter) {
    super();
    this.kind = 1;
    this.target = new WeakReference(view);
    this.data = new WeakReference(filter);
}

    public SanitizeFilterTask(final ObservableValue value, final WallpaperDelegate data) {
        super();
        this.kind = 0;
        this.target = value;
        this.data = data;
    }

    @Override
    public final void onInitialized() {
        switch (this.kind) {
            case 0:
                ((ObservableValue)this.target).setValue(Boolean.TRUE);
                WallpaperDelegate wallpaperDelegate = (WallpaperDelegate)this.data;
                wallpaperDelegate.delegate = new BooleanValue(true);
                break;
            default:
                // Either reference may have been cleared; if so nothing is done.
                final TextView textView = (TextView)((WeakReference)this.target).get();
                final InputFilter filter = (InputFilter)((WeakReference)this.data).get();
                if(filter != null && textView != null) {
                    final InputFilter[] filters = textView.getFilters();
                    if(filters != null) {
                        // Only reprocess when this filter is still installed on the view
                        for(int index = 0; true; ++index) {
                            if(index >= filters.length) {
                                return;
                            }
                            if(filters[index] == filter) {
                                break;
                            }
                        }

                        // Only a view attached to a window is reprocessed.
                        if(textView.isAttachedToWindow()) {
                            final CharSequence text = textView.getText();
                            ThemeLoaderState loaderState = ThemeLoaderState.get();
                            int length = text == null ? 0 : text.length();
                            // Processes the whole text, from 0 to its length (0 for null); an
                            // identical returned object means nothing changed, so setText is
                            // skipped.
                            CharSequence processed = loaderState.process(0, length, 0, text);
                            if(text != processed) {
                                // The selection is read from the processed text before setText and
                                // re-applied afterwards: both ends when both are valid, otherwise
                                // whichever end is non-negative.
                                int selectionStart = Selection.getSelectionStart(processed);
                                int selectionEnd = Selection.getSelectionEnd(processed);
                                textView.setText(processed);
                                if(processed instanceof Spannable) {
                                    if(selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(((Spannable)processed), selectionStart, selectionEnd);
                                        return;
                                    }

                                    if(selectionStart >= 0) {
                                        Selection.setSelection(((Spannable)processed), selectionStart);
                                        return;
                                    }

                                    if(selectionEnd >= 0) {
                                        Selection.setSelection(((Spannable)processed), selectionEnd);
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    @Override
    public void onFailed() {
        switch (this.kind) {
            case 0:
                WallpaperDelegate wallpaperDelegate = (WallpaperDelegate)this.data;
                wallpaperDelegate.delegate = LoadStates.FAILED;
                return;
            default:
            }
    }
}
