/*
 * Supplies the data binding mapper for this module. It maps no layouts itself and hands off to the
 * base adapters mapper through collectDependencies. Both getDataBinder overloads only check that a
 * registered layout's root view carries a tag, then return null.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public final ViewDataBinding getDataBinder(View v, int layoutId) {
        // SparseIntArray.get yields 0 for an absent id, so with the empty layoutIds table this
        // check never throws.
        if (layoutIds.get(layoutId) > 0 && v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] v) {
        if (v.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = v[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);
}
