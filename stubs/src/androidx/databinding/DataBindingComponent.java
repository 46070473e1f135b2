/*
 * Stand-in for androidx.databinding.DataBindingComponent (not served here). The app defines no
 * binding adapters that need a component, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
