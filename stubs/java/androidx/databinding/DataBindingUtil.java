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
import java.util.List;

/**
 * Inflates layouts and builds their bindings. The binding classes come from the app's mapper,
 * the class {@code <package name>.DataBinderMapperImpl}, found by reflection from the package name
 * of the view's context, together with the mappers its collectDependencies() lists.
 */
public class DataBindingUtil {

    /** The app's mapper first, then its dependencies; loaded on first use. */
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** The component that bindings get when the caller passes none: none is set, so null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates layoutId with the inflater and returns the binding of its root. The callers never
     * attach to parent (attachToRoot is false), so the inflated view is the root.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    /** Same as {@link #inflate(LayoutInflater, int, ViewGroup, boolean)} with a given component. */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, DataBindingComponent component) {
        return bind(component, inflater.inflate(layoutId, parent, attachToRoot), layoutId);
    }

    /**
     * Sets layoutId as the activity's content and returns the binding of the layout's root, the
     * child of the android.R.id.content frame.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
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

    /** The app's mapper and the mappers it depends on, loaded on first use. */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers == null) {
            DataBinderMapper appMapper = loadAppMapper(context.getPackageName());
            sMappers = new ArrayList<>();
            sMappers.add(appMapper);
            sMappers.addAll(appMapper.collectDependencies());
        }
        return sMappers;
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
