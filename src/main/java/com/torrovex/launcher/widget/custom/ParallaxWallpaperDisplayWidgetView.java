/*
 * Shows a titled, horizontally paged strip of up to three wallpaper previews, with one indicator
 * dot per page. onFinishInflate wires the RecyclerView, adapter, snap helper, spacing decoration
 * and dot listener, then starts a fetch. The fetch callback posts the parsed items to
 * setWallpaperItems on the main thread, which shuffles them, keeps three, refreshes the adapter
 * and resets the dots. onMeasure computes the page width and height that the adapter applies at
 * bind time, and childPadding is shared by the measurement and the decoration so their totals
 * agree. The static sParallaxWidgetTouch records whether a touch gesture is in progress.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;
import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.InvariantDeviceProfile;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.PagerSnapHelper;

import unnamed.BackgroundTasks;
import unnamed.ParallaxWidgetClickListener;
import unnamed.WallpaperCfgInfo;

public class ParallaxWallpaperDisplayWidgetView extends ConstraintLayout {

    /**
     * Owned here but read by the adapter and the decoration through getWallpaperItems2. Its
     * contents change only inside setWallpaperItems, which runs on the main thread.
     */
    private final ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();
    private ParallaxWallpaperDisplayWidgetView$Adapter adapter;

    private int childPadding;
    private LayoutInflater compatInflater;

    private LinearLayout indicator;
    private RecyclerView rv;

    /**
     * Page size in pixels. It stays 0 until onMeasure's sizing branch runs.
     */
    private int childWidth = 0;
    private int childHeight = 0;

    private TextView titleTv;
    /**
     * Static, so one flag is shared by every instance and can be read without a reference to the
     * view.
     */
    public static boolean sParallaxWidgetTouch;

    static final String PARALLAX_CFG_URL = "https://config-server.example/wp/guide/parallax.txt";

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private void getWallpaperItems() {
        // The parallax wallpapers the server lists (the welcome guide's list), each page showing its preview.
        BackgroundTasks.fetch(PARALLAX_CFG_URL, new Bundle(), result -> {
            ArrayList<WallpaperCfgInfo> infos = new ArrayList<>();
            WallpaperSelectFragment.parseWallpaperCfg(result, infos);
            ArrayList<WallpaperItem> items = new ArrayList<>();
            for (WallpaperCfgInfo info : infos) {
                // Only the preview field of each parsed entry is kept.
                items.add(new WallpaperItem(info.preview));
            }
            // An empty parse posts nothing, so the pages and dots already shown stay as they are.
            if (!items.isEmpty()) {
                // The answer comes on the fetch's own thread: the views change on the main thread.
                post(() -> setWallpaperItems(items));
            }
        });
    }

    // Accessors used by the adapter, the holder and the listeners.
    public static int getChildHeight(ParallaxWallpaperDisplayWidgetView view) {
        return view.childHeight;
    }

    public static int getChildPadding(ParallaxWallpaperDisplayWidgetView view) {
        return view.childPadding;
    }

    public static int getChildWidth(ParallaxWallpaperDisplayWidgetView view) {
        return view.childWidth;
    }

    public static LayoutInflater getCompatInflater(ParallaxWallpaperDisplayWidgetView view) {
        return view.compatInflater;
    }

    public static LinearLayout getIndicator(ParallaxWallpaperDisplayWidgetView view) {
        return view.indicator;
    }

    public static ArrayList getWallpaperItems2(ParallaxWallpaperDisplayWidgetView view) {
        return view.wallpaperItems;
    }

    // Shows up to three shuffled wallpapers and makes sure there is a page dot per item.
    private void setWallpaperItems(ArrayList<WallpaperItem> items) {
        // Shuffling a copy leaves the caller's list in its original order. The cap below keeps
        // min(3, size) items: five fetched items show three, and two show two.
        ArrayList<WallpaperItem> shuffled = new ArrayList<>(items);
        Collections.shuffle(shuffled);
        ArrayList<WallpaperItem> currentItems = this.wallpaperItems;
        currentItems.clear();
        currentItems.addAll(shuffled.subList(0, Math.min(3, shuffled.size())));
        this.adapter.notifyDataSetChanged();
        this.rv.scrollToPosition(0);
        // Dots are only added, never removed, so the indicator holds as many dots as the largest
        // list shown so far. Going from three items to two keeps three dots.
        for (int size = this.indicator.getChildCount(); size < currentItems.size(); size++) {
            this.indicator.addView(this.compatInflater.inflate(R.layout.simple_imageview, this, false));
        }
        // The title is shown once there is content; nothing here hides it again.
        if (!currentItems.isEmpty()) {
            titleTv.setVisibility(View.VISIBLE);
        }
        // Clearing every filter and then tinting dot 0 needs at least one dot. On the fetch path
        // the non-empty guard ensures that, and dot 0 matches the scroll back to position 0 above.
        for (int i = 0; i < this.indicator.getChildCount(); i++) {
            ((ImageView) this.indicator.getChildAt(i)).clearColorFilter();
        }
        ((ImageView) this.indicator.getChildAt(0)).setColorFilter(-12503585);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Move events leave the flag unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The flag is set before the event reaches the children, so their handlers already see
            // it as true.
            sParallaxWidgetTouch = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            sParallaxWidgetTouch = false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        titleTv = (TextView) findViewById(R.id.title);
        this.rv = (RecyclerView) findViewById(R.id.parallax_display_rv);
        this.indicator = (LinearLayout) findViewById(R.id.page_indicator);
        InvariantDeviceProfile idp = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile();
        DeviceProfile deviceProfile = null;
        // Either profile may be missing. Without one, the title keeps the text size from its
        // layout.
        if (idp != null) {
            deviceProfile = idp.getDeviceProfile(getContext());
        }
        if (deviceProfile != null) {
            // Sized in pixels, so the title matches the launcher's scaled icon label size.
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceProfile.iconTextSizePx * deviceProfile.iconTextSizeScale);
        }
        this.adapter = new ParallaxWallpaperDisplayWidgetView$Adapter(this);
        // The adapter is attached before the inflater is assigned below. Pages are only created
        // once items arrive through the posted fetch result, because the count is 0 until then.
        this.rv.setAdapter(this.adapter);
        // 8 dp converted to pixels, for example 24 px at a density of 3. It is used as the outer
        // gap, the top offset and the gap unit in onMeasure.
        this.childPadding = Utilities.pxFromDp(8.0f, getResources().getDisplayMetrics());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.rv.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle on one page. It is also handed to the scroll
        // listener, which uses it to find that page.
        snapHelper.attachToRecyclerView(this.rv);
        this.rv.addItemDecoration(new PageSpacingDecoration(this));
        this.rv.addOnScrollListener(new PageDotScrollListener(this, snapHelper));
        Context context = getContext();
        // Inflating through a Material theme wrapper gives later pages and dots the Material
        // component attributes whatever the surrounding theme is.
        this.compatInflater = (LayoutInflater) new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light).getSystemService("layout_inflater");
        // onWindowVisibilityChanged fetches again whenever the window becomes visible, and each
        // result replaces the list completely.
        getWallpaperItems();
        setOnClickListener(new ParallaxWidgetClickListener(this));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Sizing runs only while all four margins are zero. Once it writes nonzero centering
        // margins, later passes skip this block and keep the page sizes already computed.
        if (marginLayoutParams.topMargin == 0 && marginLayoutParams.bottomMargin == 0 && marginLayoutParams.leftMargin == 0 && marginLayoutParams.rightMargin == 0) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Height left for the pages after the title's row, for example 800 - 100 = 700.
            int availableHeight = measuredHeight - ((ViewGroup) titleTv.getParent()).getMeasuredHeight();
            int padding = this.childPadding;
            this.childHeight = availableHeight - padding;
            // Three pages plus four gaps fill the width: with 24 px padding, (1080 - 4*24) / 3 =
            // 328.
            int columnWidth = (measuredWidth - (padding * 4)) / 3;
            this.childWidth = columnWidth;
            // Keep the pages at a 1.77 height-to-width ratio and center the widget in the space left over.
            if (((float) columnWidth) * 1.77f < ((float) this.childHeight)) {
                this.childHeight = (int) (((float) columnWidth) * 1.77f);
                int newHeight = this.childPadding + this.childHeight + ((ViewGroup) titleTv.getParent()).getMeasuredHeight();
                marginLayoutParams.bottomMargin = (measuredHeight - newHeight) / 2;
                marginLayoutParams.topMargin = (measuredHeight - newHeight) / 2;
                measuredHeight = newHeight;
            } else {
                // Example with 400 px left for pages: the height is 376 and the width is (int)(376
                // / 1.77) = 212. The new width is 3*212 + 96 = 732, and each side margin is (1080
                // - 732) / 2 = 174.
                this.childWidth = (int) (((float) this.childHeight) / 1.77f);
                int newWidth = (this.childWidth * 3) + (padding * 4);
                marginLayoutParams.rightMargin = (measuredWidth - newWidth) / 2;
                marginLayoutParams.leftMargin = (measuredWidth - newWidth) / 2;
                measuredWidth = newWidth;
            }
            // Reports the reduced size so that it agrees with the margins just written.
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The list is refreshed each time the window becomes visible.
        if (visibility == View.VISIBLE) {
            getWallpaperItems();
        }
    }


    static final class PageSpacingDecoration extends RecyclerView.ItemDecoration {
       final ParallaxWallpaperDisplayWidgetView widget;

       public PageSpacingDecoration(final ParallaxWallpaperDisplayWidgetView widget) {
          this.widget = widget;
       }

       // Full padding at the outer edges, half padding between neighbouring items.
       @Override
       public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(rect, view, parent, state);
          int position = parent.getChildAdapterPosition(view);
          // The top offset equals childPadding, the same amount onMeasure subtracted from the page
          // height.
          rect.top = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
          // With 24 px padding, three items get left/right offsets of 24/12, 12/12 and 12/24.
          // These total 96 = 4 * padding, which is the gap onMeasure reserves. A single item takes
          // this first branch.
          if(position == 0) {
             rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
             rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
          } else if(position == ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).size() - 1) {
             rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
             rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
          } else {
             rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
             rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
          }

       }
    }

    static final class PageDotScrollListener extends RecyclerView.OnScrollListener {
       final ParallaxWallpaperDisplayWidgetView widget;
       final PagerSnapHelper snapHelper;

       public PageDotScrollListener(final ParallaxWallpaperDisplayWidgetView widget, final PagerSnapHelper snapHelper) {
          this.widget = widget;
          this.snapHelper = snapHelper;
       }

       @Override
       public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          // Dots update only once the snap has settled.
          if(newState == RecyclerView.SCROLL_STATE_IDLE) {
             // Item i has dot i, so the adapter position of the snapped view picks which dot to
             // highlight.
             int snappedPosition = recyclerView.getChildAdapterPosition(this.snapHelper.findSnapView(recyclerView.getLayoutManager()));

             // Highlight the page dot of the item the list snapped to.
             for(int i = 0; i < ParallaxWallpaperDisplayWidgetView.getIndicator(this.widget).getChildCount(); ++i) {
                ShapeableImageView dot = (ShapeableImageView)ParallaxWallpaperDisplayWidgetView.getIndicator(this.widget).getChildAt(i);
                if(i != snappedPosition) {
                   dot.setColorFilter(-6184543);
                } else {
                   dot.setColorFilter(-12503585);
                }
             }
          }

       }
    }
}
