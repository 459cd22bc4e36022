// Stand-in for androidx.databinding's DataBinderMapper (databinding-runtime is not served): one module's map
// from layout ids to binding classes, with the mappers of the modules it depends on.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Takes no DataBindingComponent, where the library's getDataBinder takes one first.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
