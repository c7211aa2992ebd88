/*
 * The binding component type the data-binding library passes to every binding (the data-binding
 * compiler writes it into each app). It lists one getter per class holding instance binding
 * adapters; this app's adapters (binding/ViewExt.kt) are all static, so it has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
