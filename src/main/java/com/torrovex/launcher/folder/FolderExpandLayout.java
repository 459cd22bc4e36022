/*
 * Shows a folder's contents inline on the workspace as a small grid of icons rather than only a
 * folder preview. setupLayout takes the FolderIcon, copies the expandStyle from its FolderInfo (0
 * gives a three-column grid two cells wide, other values a four-column row) and attaches an
 * Adapter over the folder's contents. onMeasure sizes the view from the icon's CellLayout and
 * stores the per-item size that onBindViewHolder applies. The last slot stacks the remaining items
 * into one icon and opens the folder when tapped, as empty slots do, while long presses on any
 * slot go to the folder icon.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.ActivityContext;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.ShortcutInfo;

import java.util.ArrayList;
import java.util.Collections;


public class FolderExpandLayout extends ConstraintLayout {
    /**
     * Resolved once from the view's context; click handlers only forward to it when it is a
     * Launcher.
     */
    private final ActivityContext launcher;
    /**
     * Copied from FolderInfo in setupLayout; 0 selects the nine-slot grid and 1 the single row of
     * four slots. The adapter also reads it to choose the item count and which slot holds the
     * stack.
     */
    public int expandStyle = 0;
    private RecyclerView recyclerView;
    private FolderIcon folderIcon;
    private FolderInfo folderInfo;
    /**
     * Per-slot size set in onMeasure and read by onBindViewHolder; it stays 0 until a measure pass
     * has run.
     */
    private int itemHeight;
    private int itemWidth;

    public FolderExpandLayout(Context context, AttributeSet attr) {
        super(context, attr);
        launcher = ActivityContext.lookupContext(context);

        LauncherAppState.getInstance(context);
        setBackground(getResources().getDrawable(R.drawable.folder_expand_cell_round_bg));
    }

    /**
     * The adapter binds from its own sorted copy, so the copy is rebuilt from the folder's current
     * contents before notifying, or added and removed items would not show.
     */
    public final void notifyDataSetChanged() {
        if (recyclerView != null) {
            Adapter adapter = ((Adapter) recyclerView.getAdapter());
            if (adapter != null) {
                Adapter.resortInfos(adapter);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // setupLayout uses this reference, so it must be called after inflation.
        recyclerView = findViewById(R.id.folder_expand_rv);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {

        // The sizes depend on the FolderIcon's CellLayout, which is only known once setupLayout
        // has stored the icon.
        if (folderIcon == null) {
            return;
        }

        if (expandStyle == 0) {
            // The icon's grandparent must be a CellLayout. The view is two cells wide minus the
            // icon's horizontal padding and one cell plus one icon tall, and each item gets a
            // third of each; e.g. 200 px cells with 10 px padding per side give width 380 and item
            // width 126.
            CellLayout layout = (CellLayout) folderIcon.getParent().getParent();
            int width = layout.mCellWidth * 2 - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            int height = layout.mCellHeight + LauncherAppState.getIDP(getContext()).iconBitmapSize;

            itemWidth = width / 3;
            itemHeight = height / 3;

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

            setMeasuredDimension(width, height);
        } else if (expandStyle == 1) {
            CellLayout layout = (CellLayout) folderIcon.getParent().getParent();
            // Style 1 is one icon tall and three cells wide, split into four item widths; e.g.
            // width 570 gives items 142 px wide.
            int width = layout.mCellWidth * 3 - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            int height = LauncherAppState.getIDP(getContext()).iconBitmapSize;
            itemWidth = width / 4;
            itemHeight = height;

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

            setMeasuredDimension(width, height);
        } else {
            // Any other style uses ordinary ConstraintLayout measurement.
            super.onMeasure(widthSpec, heightSpec);
        }

    }

    /**
     * Must run after onFinishInflate has found the RecyclerView. The column count matches
     * getItemCount: three columns for style 0, four otherwise. A long press on the list becomes a
     * long press on the folder icon, and returning false leaves the event unconsumed.
     */
    public void setupLayout(FolderIcon folderIcon) {

        this.folderIcon = folderIcon;
        this.folderInfo = folderIcon.mInfo;
        expandStyle = folderInfo.expandStyle;

        if (expandStyle == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        this.recyclerView.setAdapter(new Adapter(this, folderInfo.contents));
        this.recyclerView.setOnLongClickListener(view -> {
            if (launcher instanceof Launcher) {
                ((Launcher) launcher).onLongClick(folderIcon);
            }
            return false;
        });

    }

    static final class FolderExpandItemHolder extends RecyclerView.ViewHolder {
        BubbleTextView bubbleTextView;

        public FolderExpandItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds a fixed number of slots from a rank-sorted copy of the folder's contents; slots past
     * the end of that copy stay blank.
     */
    static final class Adapter extends RecyclerView.Adapter {
        final FolderExpandLayout layout;
        private final ArrayList<ShortcutInfo> infos;
        /**
         * Sorted with FolderRankComparator; it only changes when resortInfos replaces it, not when
         * infos changes.
         */
        private ArrayList<ShortcutInfo> sortInfos;

        public Adapter(FolderExpandLayout layout, ArrayList<ShortcutInfo> infos) {
            this.layout = layout;
            this.infos = infos;
            this.sortInfos = new ArrayList<>(infos);
            Collections.sort(sortInfos, new FolderRankComparator());
        }

        /**
         * Replaces the sorted copy with a freshly sorted snapshot of infos; callers still have to
         * notify the adapter.
         */
        public static void resortInfos(Adapter adapter) {
            adapter.sortInfos = new ArrayList<>(adapter.infos);
            Collections.sort(adapter.sortInfos, new FolderRankComparator());
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BubbleTextView child = (BubbleTextView) LayoutInflater.from(layout.getContext())
                    .inflate(R.layout.app_icon, parent, false);

            child.setTextVisibility(false);

            FolderExpandItemHolder holder = new FolderExpandItemHolder(child);
            holder.bubbleTextView = child;

            return holder;
        }

        @Override
        public final int getItemCount() {
            // The count is fixed whatever the folder's size. Style 0 has 9 slots and other styles
            // 4, the last one being the stack. E.g. a five-app folder in style 1 shows apps 0 to 2
            // in slots 0 to 2, and slot 3 stacks apps 3 and 4.
            if (layout.expandStyle == 0) {
                return 8 + 1;
            } else {
                return 3 + 1;
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FolderExpandItemHolder h = (FolderExpandItemHolder) holder;
            BubbleTextView child = h.bubbleTextView;

            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = layout.itemWidth;
            layoutParams.height = layout.itemHeight;

            // Every slot, filled or empty, turns a long press into a long press on the folder
            // icon.
            child.setOnLongClickListener(view -> {
                if (layout.launcher instanceof Launcher) {
                    ((Launcher) layout.launcher).onLongClick(layout.folderIcon);
                }
                return false;
            });

            // Past the sorted items, the icon and padding are cleared so a recycled view shows
            // nothing, and a tap opens the folder.
            if (sortInfos.size() <= position) {
                child.setCompoundDrawables(null, null, null, null);
                child.setTextVisibility(false);
                child.setCompoundDrawablePadding(0);

                // An empty slot opens the folder itself
                child.setOnClickListener(view -> {
                    h.getBindingAdapterPosition();
                    if (layout.launcher instanceof Launcher) {
                        ((Launcher) layout.launcher).onClick(layout.folderIcon);
                    }
                });

                return;
            }

            ShortcutInfo info = sortInfos.get(position);

            // The last slot (8 in style 0, 3 in style 1) draws a stack of up to three items
            // starting at its position instead of one icon.
            if (layout.expandStyle == 0 && position == 8 || layout.expandStyle == 1 && position == 3) {
                // A missing second or third item is null here and is drawn below as a faded copy
                // of the first icon.
                Bitmap[] fillBitmap = {info.iconBitmap, sortInfos.size() > position + 1 ? sortInfos.get(position + 1).iconBitmap : null, sortInfos.size() > position + 2 ? sortInfos.get(position + 2).iconBitmap : null};

                Bitmap bitmap;
                Canvas canvas = new Canvas();
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Bitmap target = fillBitmap[0];
                // The stack is drawn into a new bitmap the size of the first item's icon, so every
                // layer uses its dimensions.
                Bitmap copy = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(copy);
                int height = target.getWidth() / 2;
                int width = target.getWidth() / 2;
                // Shrinks all layers to 75% around the bitmap's centre (both pivots are half the
                // width), leaving room for the diagonal offsets.
                canvas.scale(0.75f, 0.75f, height, width);
                if (fillBitmap[2] != null) {
                    //第三张
                    canvas.translate(target.getWidth() * -0.05f, target.getWidth() * -0.05f);
                    canvas.drawBitmap(fillBitmap[2], 0, 0, null);
                } else {
                    //第三张为空，只显示灰色占位
                    Paint stroke = new Paint();
                    // SRC_IN with white keeps only the icon's shape and alpha 128 halves its
                    // opacity, so the placeholder is a pale outline of the first icon.
                    stroke.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                    stroke.setAlpha(128);
                    canvas.translate(target.getWidth() * -0.05f, target.getWidth() * -0.05f);
                    canvas.drawBitmap(target, 0, 0, stroke);
                }
                if (fillBitmap[1] != null) {
                    //第二张
                    canvas.translate(target.getWidth() * 0.05f, target.getWidth() * 0.05f);
                    canvas.drawBitmap(fillBitmap[1], 0, 0, null);
                } else {
                    //第二张为空，只显示灰色占位
                    Paint stroke = new Paint();
                    stroke.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                    canvas.translate(target.getWidth() * 0.05f, target.getWidth() * 0.05f);
                    stroke.setAlpha(128);
                    canvas.drawBitmap(target, 0, 0, stroke);
                }
                //第一张
                canvas.translate(target.getWidth() * 0.05f, target.getWidth() * 0.05f);
                canvas.drawBitmap(fillBitmap[0], 0, 0, null);

                bitmap = copy;
                Drawable dr = new BitmapDrawable(bitmap);
                // The bounds match the bitmap, so the padding below is worked out from its full
                // width.
                dr.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

                child.applyCompoundDrawables(dr);
                child.updateIconScale(0.8f);

                int px = dr.getBounds().width();
                // Equal top and bottom padding centres the icon vertically in its slot; e.g. slot
                // height 120 and icon width 80 give 20 px on each side.
                child.setPadding(0, (layout.itemHeight - px) / 2, 0, (layout.itemHeight - px) / 2);
            } else {
                // A regular slot shows the item's own icon at 80% scale, centred the same way.
                child.applyFromShortcutInfo(info, false);
                child.updateIconScale(0.8f);
                int px = child.getIcon().getBounds().width();
                child.setPadding(0, (layout.itemHeight - px) / 2, 0, (layout.itemHeight - px) / 2);
            }

            child.setTextVisibility(false);
            child.setCompoundDrawablePadding(0);

            // The position is read when the click happens, so a recycled holder acts on the slot
            // it shows now. The stacked last slot opens the folder, and any other slot passes the
            // clicked view to the Launcher.
            child.setOnClickListener(view -> {
                int pos = h.getBindingAdapterPosition();
                if (layout.launcher instanceof Launcher) {
                    if ((layout.expandStyle == 0 && pos == 8) || (layout.expandStyle == 1 && pos == 3)) {
                        ((Launcher) layout.launcher).onClick(layout.folderIcon);
                    } else {
                        ((Launcher) layout.launcher).onClick(view);
                    }
                }
            });

        }
    };

}
