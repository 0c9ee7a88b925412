/*
 * Stand-in for the data-binding runtime's DataBindingComponent, which no registry serves here.
 * Written from its callers: the app's binding classes and DataBinderMapperImpl only pass it along.
 */
package androidx.databinding;

/**
 * Holder of binding adapters that a binding is built with. The app's layouts use none, so the
 * interface has no members; bindings receive null unless a caller passes an instance.
 */
public interface DataBindingComponent {
}
