/*
 * Stand-in for the data-binding runtime's ViewDataBinding, which no registry serves here.
 * Written from its callers: the XBinding/XBindingImpl classes under com.galriria.life.databinding
 * (constructor, inflateInternal, bind, mapBindings, setRootTag, requestRebind, setContainedBinding,
 * executeBindingsOn, setLifecycleOwner and the abstract members they override) and the app code
 * that calls getRoot() and setLifecycleOwner() on bindings.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every binding: holds the layout's root view and finds the bound views in an inflated
 * tree (mapBindings). The app's layouts declare no variables, so their executeBindings only clear
 * dirty flags: no rebind is ever scheduled, and no lifecycle owner is kept.
 */
public abstract class ViewDataBinding {

    /**
     * Key of the view tag that holds a root view's binding. View.setTag(int, Object) accepts any
     * key whose top byte is 2 or more; aapt numbers the app's resources 0x7f......, so a key in
     * package 0x7e never clashes with an R.id.
     */
    private static final int BINDING_TAG_KEY = 0x7e0000db;

    /** Tag prefix of a bound view without an id: "binding_N" puts the view in slot N. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Tag prefix of a layout's root view: "layout/<name>_0". */
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Takes the lifecycle owner of the views; no binding observes anything, so none is kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Marks every binding expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some binding expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Sets a layout variable; true if the layout has it. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when an observed field of the binding changes; true if that dirtied a binding. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty binding expressions to the views. */
    protected abstract void executeBindings();

    /** Asks for a rebind; executeBindings writes nothing to the views, so there is none to run. */
    protected void requestRebind() {
    }

    /** Stores this binding on its root view, where DataBindingUtil.bind(view) finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Makes this binding the container of an included layout's binding; no rebind needs it. */
    protected void setContainedBinding(ViewDataBinding included) {
    }

    /** Runs an included layout's bindings from its container; never reached, as no rebind runs. */
    protected static void executeBindingsOn(ViewDataBinding other) {
    }

    /** The binding stored on a root view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Inflates layoutId and returns its binding; used by the static inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                (DataBindingComponent) bindingComponent);
    }

    /** Returns the binding of an existing root view of layoutId; used by the static bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the bound views of an inflated layout. Returns numBindings slots: slot 0 is root; the
     * views below it are visited depth first in document order, and each view
     * <ol>
     * <li>tagged "binding_N" goes to slot N;</li>
     * <li>else tagged "layout/&lt;name&gt;_0" (the root of an included layout) whose name matches
     * an entry of includes with an empty slot (the first such, whatever its parent index) gets the
     * binding of that entry's layout in that slot, and its views are not visited;</li>
     * <li>else with an id that viewsWithIds maps to an empty slot goes to that slot.</li>
     * </ol>
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean visitChildren = mapView(bindingComponent, child, bindings, includes, viewsWithIds);
            if (visitChildren && child instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) child, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Puts one view in its slot; false when it is an included layout's root, bound on its own. */
    private static boolean mapView(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith(BINDING_TAG_PREFIX)) {
                bindings[Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()))] = view;
                return true;
            }
            if (text.startsWith(LAYOUT_TAG_PREFIX) && includes != null
                    && bindInclude(bindingComponent, view, layoutName(text), bindings, includes)) {
                return false;
            }
        }
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    /** Binds view into the first empty include slot for layoutName; false if there is none. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View view,
            String layoutName, Object[] bindings, IncludedLayouts includes) {
        for (int parent = 0; parent < includes.layouts.length; parent++) {
            String[] names = includes.layouts[parent];
            if (names == null) {
                continue;
            }
            for (int j = 0; j < names.length; j++) {
                int index = includes.indexes[parent][j];
                if (layoutName.equals(names[j]) && bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, view,
                            includes.layoutIds[parent][j]);
                    return true;
                }
            }
        }
        return false;
    }

    /** "layout/custom_toolbar_design_0" -> "custom_toolbar_design". */
    private static String layoutName(String tag) {
        String name = tag.substring(LAYOUT_TAG_PREFIX.length());
        int underscore = name.lastIndexOf('_');
        return underscore > 0 ? name.substring(0, underscore) : name;
    }

    /**
     * The included layouts of a layout: for each parent slot, the names, slots and layout ids of
     * the layouts included below it.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Records the layouts included below the view in slot index. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
