package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler would generate it with a getter per
 * instance binding adapter; this app's bindings use none, so it is empty.
 */
public interface DataBindingComponent {
}
