/*
 * Maps the three data-binding layouts of this module to their generated binding classes.
 * getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId does the reverse lookup, from
 * tag to layout id, and collectDependencies adds the base adapters mapper from the library.
 */
package com.evlaza.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.databinding.ActivityDeveloperBindingImpl;
import com.evlaza.sdk.databinding.DialogNetErrorBindingImpl;
import com.evlaza.sdk.databinding.GameWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDEVELOPER = 1;

  private static final int LAYOUT_DIALOGNETERROR = 2;

  private static final int LAYOUT_GAMEWINDOW = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_error, LAYOUT_DIALOGNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_window, LAYOUT_GAMEWINDOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the lookup return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag throws at once, before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVELOPER: {
          // For example, the activity_developer layout with the tag "layout/activity_developer_0"
          // yields an ActivityDeveloperBindingImpl; any other tag throws IllegalArgumentException.
          if("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETERROR: {
          if("layout/dialog_net_error_0".equals(tag)) {
            return new DialogNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_error is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEWINDOW: {
          if("layout/game_window_0".equals(tag)) {
            return new GameWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. None of these layouts is bound from an array of roots,
    // so this method returns null even when the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, which is also what a null tag returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, as "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_developer_0", com.evlaza.sdk.R.layout.activity_developer);
      sKeys.put("layout/dialog_net_error_0", com.evlaza.sdk.R.layout.dialog_net_error);
      sKeys.put("layout/game_window_0", com.evlaza.sdk.R.layout.game_window);
    }
  }
}
