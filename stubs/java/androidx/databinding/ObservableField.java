// Stand-in for the data binding runtime's ObservableField (androidx.databinding, not served here):
// a value holder that tells the bindings registered on it when a different value is set.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableField<T> {
    /** Field id reported for a whole-value change; the app's BR._all must have this value. */
    static final int ALL_FIELDS = 0;

    private T value;
    private final List<ViewDataBinding.FieldListener> listeners = new CopyOnWriteArrayList<>();

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    /** Notifies only when the new value is a different object from the current one. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            for (ViewDataBinding.FieldListener listener : listeners) {
                listener.onChanged(this, ALL_FIELDS);
            }
        }
    }

    void addListener(ViewDataBinding.FieldListener listener) {
        listeners.add(listener);
    }

    void removeListener(ViewDataBinding.FieldListener listener) {
        listeners.remove(listener);
    }
}
