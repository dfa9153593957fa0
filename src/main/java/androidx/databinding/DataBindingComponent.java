package androidx.databinding;

/**
 * The component that data binding generates into each app: it hands out instances of binding adapters that are
 * instance methods. This app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
