package android.databinding;

/**
 * The component the bindings are built with. The data binding compiler would add a getter for each
 * binding adapter that is an instance method; the project's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
