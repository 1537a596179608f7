// Stand-in for the data binding runtime (androidx.databinding): inflates a layout and binds it
// through the app's mapper, then through the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new com.evlaza.sdk.DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // Only the last child of the content view is bound; the library binds every root the layout
    // added, as an array when there are several.
    return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    ViewDataBinding binding = sMapper.getDataBinder(null, root, layoutId);
    for (DataBinderMapper mapper : sMapper.collectDependencies()) {
      if (binding == null) {
        binding = mapper.getDataBinder(null, root, layoutId);
      }
    }
    return (T) binding;
  }
}
