/*
 * Builds the cells of a freestyle app-shortcut widget grid. For each slot index it finds the
 * matching saved entry, looks up the app in the adapter's app list and returns an inflated icon
 * view, or an add-item placeholder when the slot is empty. The type picked at construction chooses
 * the size table entry, the mode-0 cell size, whether icons are transformed and how apps are
 * matched; the other overrides act the same for every type. Mode, items, apps, scale, widgetSize
 * and the listeners are inherited from TemplateAdapter. Callers set items, titles and cell
 * positions before asking for views or tiles.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShortcutGridAdapter extends TemplateAdapter implements ThumbnailGrid {

    /**
     * Variant fixed at construction. Only getSize and getItem's sizing, icon transform, app
     * matching and tagging vary with it.
     */
    public final int type;

    /**
     * Starts at 0; setPosition writes it and getCount returns it.
     */
    public int count = 0;
    /**
     * Per-tile [column, row] pairs in units of one eighth of widgetSize, read by getTile. It must
     * be assigned before any tile is requested, and each row needs at least two entries.
     */
    public int[][] cellPositions;
    /**
     * Set through setEnabled. When false, getItem hides each title instead of filling it.
     */
    public boolean showTitles;

    /**
     * Every branch returns count, so type has no effect here.
     */
    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.count;
            case 1:
                return this.count;
            case 2:
                return this.count;
            case 3:
                return this.count;
            case 4:
                return this.count;
            default:
                return this.count;
        }
    }

    /**
     * Returns the inherited position field for every type.
     */
    @Override
    public final int getPosition() {
        switch (this.type) {
            case 0:
                return this.position;
            case 1:
                return this.position;
            case 2:
                return this.position;
            case 3:
                return this.position;
            case 4:
                return this.position;
            default:
                return this.position;
        }
    }

    /**
     * For every type the value goes into count, which getCount then reports.
     */
    @Override
    public final void setPosition(int i) {
        switch (this.type) {
            case 0:
                this.count = i;
                return;
            case 1:
                this.count = i;
                return;
            case 2:
                this.count = i;
                return;
            case 3:
                this.count = i;
                return;
            case 4:
                this.count = i;
                return;
            default:
                this.count = i;
                return;
        }
    }

    /**
     * Picks an entry of the shared WidgetTemplates.sizes table by type. Type 3 returns the fixed
     * 129 without reading the table, and any type outside 0–4 uses index 21.
     */
    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                return WidgetTemplates.sizes[3];
            case 1:
                return WidgetTemplates.sizes[12];
            case 2:
                return WidgetTemplates.sizes[13];
            case 3:
                return 129;
            case 4:
                return WidgetTemplates.sizes[20];
            default:
                return WidgetTemplates.sizes[21];
        }
    }

    /**
     * Tile i is placed at one eighth of widgetSize per grid unit, with the row shifted up half a
     * unit. Example: widgetSize 400 and cell [2, 3] give x = 50 * 2 = 100 and y = 2.5 * 50 = 125.
     */
    @Override
    public final CellOffset getTile(int i) {
        switch (this.type) {
            case 0:
                // x divides as integers before multiplying, but y divides as floats and truncates
                // toward zero. With widgetSize 405 and cell [2, 3], x = 50 * 2 = 100 while y = 2.5
                // * 50.625 = 126.5625, which becomes 126. Row 0 gives a negative y, e.g. -25 for
                // widgetSize 400.
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
            case 1:
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
            case 2:
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
            case 3:
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
            case 4:
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
            default:
                return new CellOffset((this.widgetSize / 8) * this.cellPositions[i][0], (int) ((this.cellPositions[i][1] - 0.5f) * (this.widgetSize / 8.0f)));
        }
    }

    /**
     * The same call for every type: bindPreview receives this adapter and the target view.
     */
    @Override
    public final void loadInto(ImageView imageView) {
        switch (this.type) {
            case 0:
                Interpolator2.bindPreview(this, imageView);
                return;
            case 1:
                Interpolator2.bindPreview(this, imageView);
                return;
            case 2:
                Interpolator2.bindPreview(this, imageView);
                return;
            case 3:
                Interpolator2.bindPreview(this, imageView);
                return;
            case 4:
                Interpolator2.bindPreview(this, imageView);
                return;
            default:
                Interpolator2.bindPreview(this, imageView);
                return;
        }
    }

    /**
     * Always 0, whatever the items or position.
     */
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    /**
     * Returns the view for slot i. A filled icon cell comes back when an entry has that slot and
     * its app is found, null when the entry exists but no app matches, and otherwise an add-item
     * placeholder. Example: items holding slots 0 and 2 give icon cells at 0 and 2 and a
     * placeholder at 1.
     */
    @Override
    public final View getItem(int i) {
        switch (this.type) {
            case 0: {
                int itemSize;
                // Mode 0 sizes cells at one eighth of widgetSize (480 gives 60), mode 1 uses the
                // app_icon_size dimension, and any other mode gives 0.
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    itemSize = this.widgetSize / 8;
                }
                // Entries are scanned in list order and the first with this slot wins, so a
                // duplicated slot shows only the earlier entry.
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        ComponentKey key = entry.key;
                        // Case 0 matches on both component and user
                        AppItem app = null;
                        // The first app in list order that passes the check is used; cost grows
                        // with the number of apps for every slot built.
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            if (key.componentName.equals(candidate.componentName) && key.user.handle.equals(candidate.userHandle)) {
                                app = candidate;
                                break;
                            }
                        }
                        // An entry whose app is no longer listed yields null rather than a
                        // placeholder, so callers must cope with a missing view.
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        // Mode 0 inflates the edit layout and mode 1 the show layout.
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        // The icon bitmap passes through transformIcon before display.
                        icon.setImageBitmap(TemplateAdapter.transformIcon(app.iconBitmap));
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            // 8 is View.GONE, so the hidden title also takes no space.
                            title.setVisibility(8);
                        }
                        // Case 0 tags the view with the whole ComponentKey, user included; code
                        // reading the tag must expect that type for this variant.
                        itemView.setTag(key);
                        // Only scaleY is set directly here. The scale also goes to attachItem
                        // together with itemSize, -2 and the dispatcher.
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        // The view id equals the slot index.
                        itemView.setId(i);
                        return itemView;
                    }
                }
                // Empty slot: a square add-item placeholder of itemSize, scaled on both axes, with
                // slot i passed along with the dispatcher.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same flow as case 0, except that apps match on component name alone and the tag is
            // the ComponentName.
            case 1: {
                int itemSize;
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    itemSize = this.widgetSize / 8;
                }
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        // Only the ComponentName is kept from the key, so the user part plays no
                        // role in matching or tagging.
                        ComponentName componentName = entry.key.componentName;
                        AppItem app = null;
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            // User handles are ignored, so when one component is listed for
                            // several users, the first in apps is shown.
                            if (candidate.componentName.equals(componentName)) {
                                app = candidate;
                                break;
                            }
                        }
                        // As in case 0, an entry with no matching app gives null, not a
                        // placeholder.
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        icon.setImageBitmap(TemplateAdapter.transformIcon(app.iconBitmap));
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            title.setVisibility(8);
                        }
                        // The tag is the ComponentName, unlike case 0's full key.
                        itemView.setTag(componentName);
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        itemView.setId(i);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Identical to case 1 in sizing, matching, icon handling and tagging.
            case 2: {
                int itemSize;
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // Mode 0 cells follow widgetSize / 8 here, as in cases 0 and 1.
                    itemSize = this.widgetSize / 8;
                }
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        ComponentName componentName = entry.key.componentName;
                        AppItem app = null;
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            if (candidate.componentName.equals(componentName)) {
                                app = candidate;
                                break;
                            }
                        }
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        icon.setImageBitmap(TemplateAdapter.transformIcon(app.iconBitmap));
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            title.setVisibility(8);
                        }
                        // Tagged with the ComponentName, as in case 1.
                        itemView.setTag(componentName);
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        itemView.setId(i);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Like case 1 in sizing, matching and tagging; only the icon step differs.
            case 3: {
                int itemSize;
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // widgetSize / 8 in mode 0, the same as cases 0–2.
                    itemSize = this.widgetSize / 8;
                }
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        ComponentName componentName = entry.key.componentName;
                        AppItem app = null;
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            if (candidate.componentName.equals(componentName)) {
                                app = candidate;
                                break;
                            }
                        }
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        // This template shows the icon bitmap unchanged
                        icon.setImageBitmap(app.iconBitmap);
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            title.setVisibility(8);
                        }
                        // Tagged with the ComponentName, as in cases 1 and 2.
                        itemView.setTag(componentName);
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        itemView.setId(i);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // In mode 0 this type sizes cells from the kk_freewidget_add_itrm_size dimension
            // rather than widgetSize / 8; matching and tagging follow case 1.
            case 4: {
                int itemSize;
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // A fixed dimension, so mode-0 cells here do not grow or shrink with
                    // widgetSize.
                    itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        ComponentName componentName = entry.key.componentName;
                        AppItem app = null;
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            if (candidate.componentName.equals(componentName)) {
                                app = candidate;
                                break;
                            }
                        }
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        // The icon is transformed, as in cases 0–2.
                        icon.setImageBitmap(TemplateAdapter.transformIcon(app.iconBitmap));
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            title.setVisibility(8);
                        }
                        itemView.setTag(componentName);
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        itemView.setId(i);
                        return itemView;
                    }
                }
                // The placeholder takes the same fixed size in mode 0, so empty and filled slots
                // match.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Any type outside 0–4 behaves exactly like case 4.
            default: {
                int itemSize;
                int mode = this.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        itemSize = 0;
                    } else {
                        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // The same fixed mode-0 dimension as case 4.
                    itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (SlotEntry entry : (List<SlotEntry>) this.items) {
                    if (entry.slot == i) {
                        ComponentName componentName = entry.key.componentName;
                        AppItem app = null;
                        Iterator iterator = this.apps.iterator();
                        while (iterator.hasNext()) {
                            AppItem candidate = (AppItem) iterator.next();
                            if (candidate.componentName.equals(componentName)) {
                                app = candidate;
                                break;
                            }
                        }
                        // A slot whose app is missing returns null here too.
                        if (app == null) {
                            return null;
                        }
                        View itemView;
                        int itemMode = this.mode;
                        if (itemMode != 0) {
                            if (itemMode != 1) {
                                itemView = null;
                            } else {
                                itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            }
                        } else {
                            itemView = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        }
                        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        icon.setImageBitmap(TemplateAdapter.transformIcon(app.iconBitmap));
                        itemView.setOnTouchListener(this.touchListener);
                        if (this.showTitles) {
                            title.setText(app.title);
                        } else {
                            title.setVisibility(8);
                        }
                        itemView.setTag(componentName);
                        itemView.setScaleY(this.scale);
                        WidgetViewHelper.attachItem(itemView, this.scale, itemSize, -2, this.dispatcher);
                        itemView.setId(i);
                        return itemView;
                    }
                }
                // The placeholder is sized from the fixed dimension in mode 0 and from
                // app_icon_size in mode 1.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                WidgetViewHelper.attachAddItem(itemSize, itemSize, addView, this.dispatcher, i);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
        }
    }

    /**
     * type is set once here. Mode, items, apps and the other shared state start as TemplateAdapter
     * leaves them until the setters run.
     */
    public ShortcutGridAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * For every type, mode is set to 1, so getItem then inflates show layouts and sizes cells by
     * app_icon_size.
     */
    @Override
    public final void reset() {
        switch (this.type) {
            case 0:
                this.mode = 1;
                return;
            case 1:
                this.mode = 1;
                return;
            case 2:
                this.mode = 1;
                return;
            case 3:
                this.mode = 1;
                return;
            case 4:
                this.mode = 1;
                return;
            default:
                this.mode = 1;
                return;
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in getItem. Elements are read
     * as SlotEntry, so any other element type throws ClassCastException when getItem iterates.
     */
    @Override
    public final void setItems(ArrayList items) {
        switch (this.type) {
            case 0:
                this.items = items;
                return;
            case 1:
                this.items = items;
                return;
            case 2:
                this.items = items;
                return;
            case 3:
                this.items = items;
                return;
            case 4:
                this.items = items;
                return;
            default:
                this.items = items;
                return;
        }
    }

    /**
     * Only sets showTitles, which getItem reads for views built afterward; views already made keep
     * their titles.
     */
    @Override
    public final void setEnabled(boolean z) {
        switch (this.type) {
            case 0:
                this.showTitles = z;
                return;
            case 1:
                this.showTitles = z;
                return;
            case 2:
                this.showTitles = z;
                return;
            case 3:
                this.showTitles = z;
                return;
            case 4:
                this.showTitles = z;
                return;
            default:
                this.showTitles = z;
                return;
        }
    }
}
