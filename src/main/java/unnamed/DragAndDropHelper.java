/*
 * Handles a drop onto a text view or onto any view. Both methods request drag-and-drop permissions
 * for the event, wrap the event's clip data in a content-info builder with source value 3, and
 * pass the view and the built object to gx5.o. The text-view path first moves the cursor to the
 * drop point, inside a batch edit. Both methods always return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean handleDropOnTextView(
            DragEvent dragEvent,
            TextView textView,
            Activity activity
    ) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Offset of the character under the drop coordinates, which becomes the cursor position
        // for the dropped content.
        int dropPos = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

        // The batch edit groups the cursor move with the handover; the finally block ends it even
        // if building or handing over the content throws.
        textView.beginBatchEdit();

        try {
            Selection.setSelection((Spannable) textView.getText(), dropPos);

            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder builder;
            // API 31 and later use the constructor-based builder; older releases fill the legacy
            // builder's clip and source fields directly.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new
                        ContentInfoBuilderApi31(clipData, 3);
            } else {
                ContentInfoBuilderLegacy info = new ContentInfoBuilderLegacy();
                builder = info;
                info.clip = clipData;
                info.source = 3;
            }
            gx5.o(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }

        return true;
    }

    public static boolean handleDropOnView(
            DragEvent dragEvent,
            View view,
            Activity activity
    ) {
        activity.requestDragAndDropPermissions(dragEvent);

        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new
                    ContentInfoBuilderApi31(clipData, 3);
        } else {
            ContentInfoBuilderLegacy info = new ContentInfoBuilderLegacy();
            builder = info;
            info.clip = clipData;
            info.source = 3;
        }
        gx5.o(view, builder.build());
        return true;
    }
}
