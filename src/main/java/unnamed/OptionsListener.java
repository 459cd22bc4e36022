/*
 * Listens for icon decoration options and edits to them on behalf of a ListenerBinder. A fetch
 * replaces the binder's option list l, selects the first entry as k, refreshes RecyclerView
 * adapter c and may update title text o. The offset and scale setters change only the selected
 * option k and then call ListenerBinder.b; they do nothing when no option is selected. Errors are
 * only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.customization.model.decorator.IconDecOption;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionsListener implements nb2, gz0 {

    public final ListenerBinder mAdapter;

    public OptionsListener(ListenerBinder adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void setOffsetY(float offsetY) {
        ListenerBinder adapter = mAdapter;
        IconDecOption decOption = adapter.k;
        if (decOption != null) {
            decOption.offsetY = offsetY;
            ListenerBinder.b(adapter);
        }
    }

    @Override
    public void onOptionsFetched(List options) {
        Context context = mAdapter.i;
        ArrayList mDataOptions = mAdapter.l;

        // The list is replaced, not merged; an empty fetch leaves k as it was.
        mDataOptions.clear();
        mDataOptions.addAll(options);
        if (mDataOptions.size() > 0) {
            mAdapter.k = (IconDecOption) mDataOptions.get(0);
        }

        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter.c;
        // The adapter may not exist yet, in which case no refresh happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The title is set only when H(context) exceeds 1. It is formatted with the option count
        // and that limit, for example 3 and 5.
        if (CoroutineUtils.H(context) > 1) {
            mAdapter.o.setText(context.getResources().getString(
                    R.string.icon_decorator_section_title_up_to, mDataOptions.size(), CoroutineUtils.H(context)));
        }
    }

    @Override
    public void setOffsetX(float offsetX) {
        ListenerBinder adapter = mAdapter;
        IconDecOption decOption = adapter.k;
        if (decOption != null) {
            decOption.offsetX = offsetX;
            ListenerBinder.b(adapter);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable is ignored without logging.
        if (throwable != null) {
            Log.e("OptionsFecthedListener", "Error loading options", throwable);
        }
    }

    @Override
    public void setDecScale(float scale) {
        ListenerBinder adapter = mAdapter;
        IconDecOption decOption = adapter.k;
        if (decOption != null) {
            decOption.decScale = scale;
            ListenerBinder.b(adapter);
        }
    }
}
