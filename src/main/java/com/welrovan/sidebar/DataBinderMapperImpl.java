/*
 * Maps a layout resource id to its data-binding class. Only sidebar_storage_memory_layout is known
 * here; collectDependencies supplies the mappers of other modules for the rest. getDataBinder
 * checks the root view's tag before building the binding and returns null for any layout it does
 * not know.
 */
package com.welrovan.sidebar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorHelper;
import unnamed.SidebarStorageMemoryLayoutBindingImpl;
import unnamed.TextUtils2;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a 1-based index. SparseIntArray.get answers 0 for an absent id, which
     * both getDataBinder methods treat as unknown.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.sidebar_storage_memory_layout, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(5);
        // Each listed mapper resolves its own module's layouts.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.example.search.DataBinderMapperImpl());
        arrayList.add(new com.welrovan.select.list.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        arrayList.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        int i2 = layoutIdMap.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // A known layout is only bound when its root carries a tag, and a missing tag throws.
            if (tag != null) {
                if (i2 == 1) {
                    // The root view's tag must be exactly this string for the binding to be
                    // created; a different non-null tag goes to ErrorHelper.throwIllegalArgument with the tag in the message.
                    if ("layout/sidebar_storage_memory_layout_0".equals(tag)) {
                        return new SidebarStorageMemoryLayoutBindingImpl(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for sidebar_storage_memory_layout is invalid. Received: "));
                }
            } else {
                ErrorHelper.throwRuntime("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(int i, View[] viewArr) {
        // No layout here binds several root views, so only the first root's tag is checked and
        // null is returned.
        if (viewArr.length != 0 && layoutIdMap.get(i) > 0 && viewArr[0].getTag() == null) {
            ErrorHelper.throwRuntime("view must have a tag");
        }
        return null;
    }
}
