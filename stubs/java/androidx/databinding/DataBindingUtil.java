/*
 * Stand-in for the data-binding runtime's DataBindingUtil, which no registry serves here.
 * Written from its callers: the app's activities, fragments and adapters (bind, inflate,
 * setContentView) and the binding classes under com.galriria.life.databinding
 * (getDefaultComponent, and through ViewDataBinding the inflate and bind helpers).
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates layouts and builds their bindings. The binding classes come from the app's mapper,
 * the class {@code <package name>.DataBinderMapperImpl}, found by reflection from the package name
 * of the view's context, together with the mappers its collectDependencies() lists.
 */
public class DataBindingUtil {

    /** Mappers per package name: the app's mapper first, then its dependencies. */
    private static final Map<String, List<DataBinderMapper>> sMappers = new HashMap<>();

    private DataBindingUtil() {
    }

    /** The component that bindings get when the caller passes none: none is set, so null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates layoutId with the inflater and returns the binding of its root. With attachToRoot
     * the root is added to parent, and the views the layout added there are bound.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    /** Same as {@link #inflate(LayoutInflater, int, ViewGroup, boolean)} with a given component. */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, DataBindingComponent component) {
        boolean attached = parent != null && attachToRoot;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (attached) {
            // inflate returned parent itself; the layout's root is among its new children.
            return bindAddedViews(component, parent, childrenBefore, layoutId);
        }
        return bind(component, view, layoutId);
    }

    /**
     * Sets layoutId as the activity's content and returns the binding of the layout's root, the
     * child of the android.R.id.content frame.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAddedViews(getDefaultComponent(), content, 0, layoutId);
    }

    /**
     * Returns the binding of a layout's root view: the one already made for it, or a new one for
     * the layout its tag ("layout/<name>_0") names. Throws if the view is not such a root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        int layoutId = 0;
        if (tag instanceof String) {
            for (DataBinderMapper mapper : mappers(root.getContext())) {
                layoutId = mapper.getLayoutId((String) tag);
                if (layoutId != 0) {
                    break;
                }
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout root. Tag: " + tag);
        }
        return bind(getDefaultComponent(), root, layoutId);
    }

    /**
     * Returns the binding of root as the layout layoutId: the one already made for the view, or
     * the first that a mapper builds. Null when no mapper knows the layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
            int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Binds the children of parent from index start on: one root view, or several. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAddedViews(DataBindingComponent component,
            ViewGroup parent, int start, int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return bind(component, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : mappers(parent.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The mappers for the context's package, loaded on first use. */
    private static List<DataBinderMapper> mappers(Context context) {
        String packageName = context.getPackageName();
        synchronized (sMappers) {
            List<DataBinderMapper> mappers = sMappers.get(packageName);
            if (mappers == null) {
                mappers = new ArrayList<>();
                addWithDependencies(mappers, loadAppMapper(packageName));
                sMappers.put(packageName, mappers);
            }
            return mappers;
        }
    }

    /** Adds mapper and, depth first, the mappers it depends on, each class once. */
    private static void addWithDependencies(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(mappers, dependency);
        }
    }

    /** Creates the app's generated-style mapper, {@code <packageName>.DataBinderMapperImpl}. */
    private static DataBinderMapper loadAppMapper(String packageName) {
        String className = packageName + ".DataBinderMapperImpl";
        try {
            Class<?> mapperClass = Class.forName(className, true, DataBindingUtil.class.getClassLoader());
            return (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the data binding mapper " + className, e);
        }
    }
}
