package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for an app. The app's binding
 * adapters are all static methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
