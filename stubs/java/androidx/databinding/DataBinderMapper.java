/*
 * Stand-in for the data-binding runtime's DataBinderMapper, which no registry serves here.
 * Written from its one subclass in the app, com.galriria.life.DataBinderMapperImpl, whose
 * overrides fix these signatures.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids to binding classes. DataBindingUtil loads the app's mapper by name and asks it
 * (and the mappers it depends on) for the binding of each inflated layout.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with one root view, or null if this mapper lacks it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a layout with several root views, or null if this mapper lacks it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Returns the layout id for a root tag such as "layout/fragment_home_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR field id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Returns further mappers to search after this one; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
