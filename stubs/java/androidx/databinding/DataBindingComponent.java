// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding, not served
// here). The app's layouts use no instance binding adapters, so the component has nothing to offer.
package androidx.databinding;

public interface DataBindingComponent {
}
