package androidx.databinding;

/**
 * The component interface that the data binding compiler normally generates. Every BindingAdapter
 * of this code base is static (top-level Kotlin functions and static Java methods), so the binding
 * classes call no getter on it and it declares no members; bindings only pass it along.
 */
public interface DataBindingComponent {
}
