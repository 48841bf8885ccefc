/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for this app's
 * sixteen layouts, and maps binding variable ids to their names. getDataBinder first turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All three tables are filled in static initializers
 * and only read afterwards, and collectDependencies adds the data-binding library's base-adapters
 * mapper.
 */
package com.wb.cardsocial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.databinding.ActivityChatBindingImpl;
import com.wb.cardsocial.databinding.ActivityEditInfoBindingImpl;
import com.wb.cardsocial.databinding.ActivityFillInInfoBindingImpl;
import com.wb.cardsocial.databinding.ActivityLoginBindingImpl;
import com.wb.cardsocial.databinding.ActivityMainBindingImpl;
import com.wb.cardsocial.databinding.ActivityReleaseWorksBindingImpl;
import com.wb.cardsocial.databinding.ActivitySettingBindingImpl;
import com.wb.cardsocial.databinding.ActivityWebBindingImpl;
import com.wb.cardsocial.databinding.ActivityWorksBindingImpl;
import com.wb.cardsocial.databinding.ActivityWorksInfoBindingImpl;
import com.wb.cardsocial.databinding.DialogReleaseBindingImpl;
import com.wb.cardsocial.databinding.FragmentFoundBindingImpl;
import com.wb.cardsocial.databinding.FragmentMessageBindingImpl;
import com.wb.cardsocial.databinding.FragmentMyBindingImpl;
import com.wb.cardsocial.databinding.FragmentSquareBindingImpl;
import com.wb.cardsocial.databinding.ViewMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYEDITINFO = 2;

  private static final int LAYOUT_ACTIVITYFILLININFO = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYRELEASEWORKS = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYWEB = 8;

  private static final int LAYOUT_ACTIVITYWORKS = 9;

  private static final int LAYOUT_ACTIVITYWORKSINFO = 10;

  private static final int LAYOUT_DIALOGRELEASE = 11;

  private static final int LAYOUT_FRAGMENTFOUND = 12;

  private static final int LAYOUT_FRAGMENTMESSAGE = 13;

  private static final int LAYOUT_FRAGMENTMY = 14;

  private static final int LAYOUT_FRAGMENTSQUARE = 15;

  private static final int LAYOUT_VIEWMY = 16;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; the capacity of 16 matches
   * the sixteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout added here also needs a case in getDataBinder's switch, or it falls through to
    // return null, and a tag entry in InnerLayoutIdLookup so getLayoutId can find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_in_info, LAYOUT_ACTIVITYFILLININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_works, LAYOUT_ACTIVITYRELEASEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works, LAYOUT_ACTIVITYWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_info, LAYOUT_ACTIVITYWORKSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_release, LAYOUT_DIALOGRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found, LAYOUT_FRAGMENTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my, LAYOUT_VIEWMY);
  }

  /**
   * Returns null for a layoutId that is not in the table. For a known id the root view must carry
   * a tag: a null tag throws RuntimeException, and any tag other than the exact string for that
   * layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known, so views of unknown layouts may have no
      // tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // The tag must match exactly. For example, activity_chat's id with the tag
          // "layout/activity_chat_0" gives an ActivityChatBindingImpl, while the same id with
          // "layout/activity_main_0" throws instead of building the wrong binding.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // Reached for any non-null tag other than the expected one, including a tag that is not
          // a String, because equals compares against the String literal.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLININFO: {
          if ("layout/activity_fill_in_info_0".equals(tag)) {
            return new ActivityFillInInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_in_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEWORKS: {
          if ("layout/activity_release_works_0".equals(tag)) {
            return new ActivityReleaseWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKS: {
          if ("layout/activity_works_0".equals(tag)) {
            return new ActivityWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKSINFO: {
          if ("layout/activity_works_info_0".equals(tag)) {
            return new ActivityWorksInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_works_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELEASE: {
          if ("layout/dialog_release_0".equals(tag)) {
            return new DialogReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOUND: {
          if ("layout/fragment_found_0".equals(tag)) {
            return new FragmentFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMY: {
          if ("layout/view_my_0".equals(tag)) {
            return new ViewMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the switch
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views; a null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that passes the tag check returns null. A known
      // layout whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/fragment_my_0" gives R.layout.fragment_my, and
   * a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, which would throw if auto-unboxed, so it is
    // mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id. For example, 4 gives "myHandler", the name of
   * BR.myHandler, and ids outside 0 to 11 give null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data-binding library's base-adapters mapper, which is
   * consulted in addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is built only when convertBrIdToString first touches it,
   * because Java initializes a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Each key must equal the value of the same-named BR constant, or a lookup returns the wrong
      // variable's name.
      sKeys.put(0, "_all");
      sKeys.put(1, "fillInInfoHandler");
      sKeys.put(2, "chatHandler");
      sKeys.put(3, "editHandler");
      sKeys.put(4, "myHandler");
      sKeys.put(5, "foundHandler");
      sKeys.put(6, "workHandler");
      sKeys.put(7, "webHandler");
      sKeys.put(8, "releaseHandler");
      sKeys.put(9, "settingHandler");
      sKeys.put(10, "squareHandler");
      sKeys.put(11, "loginHandler");
    }
  }

  /**
   * Built lazily on the first getLayoutId call. Its keys are the same tag strings getDataBinder
   * compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_fill_in_info_0", R.layout.activity_fill_in_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_release_works_0", R.layout.activity_release_works);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_works_0", R.layout.activity_works);
      sKeys.put("layout/activity_works_info_0", R.layout.activity_works_info);
      sKeys.put("layout/dialog_release_0", R.layout.dialog_release);
      sKeys.put("layout/fragment_found_0", R.layout.fragment_found);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/view_my_0", R.layout.view_my);
    }
  }
}
