// Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime is not served): inflates a layout
// and hands its root to the modules' mappers (DataBinderMapperImpl), which build the binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataBindingUtil {
    /** The modules whose mappers the build holds: the generated app mapper lists these. */
    private static final String[] MODULE_MAPPERS = {
            "com.torrovex.launcher.DataBinderMapperImpl",
            "com.example.search.DataBinderMapperImpl",
            "com.welrovan.select.DataBinderMapperImpl",
            "com.welrovan.sidebar.DataBinderMapperImpl",
            "com.welrovan.cmnwidgetsdk.DataBinderMapperImpl",
            "com.da.config.DataBinderMapperImpl",
            "com.android.wallpaper.DataBinderMapperImpl",
            "com.galnerel.edit.studio.DataBinderMapperImpl",
    };
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int startChildren = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
            if (parent.getChildCount() - startChildren != 1) {
                View[] views = new View[parent.getChildCount() - startChildren];
                for (int i = 0; i < views.length; i++) {
                    views[i] = parent.getChildAt(startChildren + i);
                }
                return bind(views, layoutId);
            }
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of content even when the layout added several roots; the
        // library binds several roots together as an array.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(layoutId, roots);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /**
     * Builds the list once from the fixed class names, skipping any that fail to load, and adds
     * each mapper's dependencies after it; the library instead creates the app's single generated
     * DataBinderMapperImpl.
     */
    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            for (String name : MODULE_MAPPERS) {
                try {
                    add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance(), found, seen);
                } catch (ReflectiveOperationException | LinkageError e) {
                    // that module is not in this build
                }
            }
            sMappers = found;
        }
        return sMappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> found, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        found.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            add((DataBinderMapper) dependency, found, seen);
        }
    }
}
