// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding, not served here):
// inflates a layout and creates its binding. Without the data binding compiler there is no
// generated mapper, so the layouts that have a binding class are listed below (by layout name,
// binding created by reflection through its (DataBindingComponent, View) constructor).
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class DataBindingUtil {
    /** Layout name -> generated binding implementation (what a generated DataBinderMapper holds). */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_opensubject_two", "com.allelia.yuekao.databinding.ActivityOpenSubjectTwoBindingImpl");
        BINDINGS.put("item_main_two", "com.allelia.yuekao.databinding.ItemMainTwoBindingImpl");
    }

    private DataBindingUtil() {
    }

    /** No default component is ever set by this app. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Returns null for a layout that has no binding class. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate() returns the parent; the layout's root is the child it added.
        View root = attached ? parent.getChildAt(childrenBefore) : view;
        return bind(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        if (root.getTag() instanceof ViewDataBinding) {
            return (T) root.getTag();
        }
        String className;
        try {
            className = BINDINGS.get(root.getResources().getResourceEntryName(layoutId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (className == null) {
            return null;
        }
        try {
            return (T) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className + " for layout " + layoutId, e);
        }
    }
}
