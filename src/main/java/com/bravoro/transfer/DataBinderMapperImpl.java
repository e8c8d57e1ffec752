/*
 * Maps the app's 21 data-bound layouts to their binding classes, in both directions. getDataBinder
 * turns an Android layout resource id into a local number from 1 to 21 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one tag string expected for
 * that layout, and builds the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id, through LayoutTagLookup. Every layout must appear with the same tag text in
 * INTERNAL_LAYOUT_ID_LOOKUP, in the switch and in LayoutTagLookup, or one direction of lookup
 * fails. convertBrIdToString names variable ids from BrIdLookup, and collectDependencies lists two
 * further mappers.
 */
package com.bravoro.transfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravoro.transfer.databinding.ActivityAffrmTransferBindingImpl;
import com.bravoro.transfer.databinding.ActivityCalenderCalculateBindingImpl;
import com.bravoro.transfer.databinding.ActivityCroppingBindingImpl;
import com.bravoro.transfer.databinding.ActivityIconSeBindingImpl;
import com.bravoro.transfer.databinding.ActivityImageListBindingImpl;
import com.bravoro.transfer.databinding.ActivityLauncherBindingImpl;
import com.bravoro.transfer.databinding.ActivityMainBindingImpl;
import com.bravoro.transfer.databinding.ActivityReceiverBindingImpl;
import com.bravoro.transfer.databinding.ActivitySelectFileBindingImpl;
import com.bravoro.transfer.databinding.ActivityTrademarkEditBindingImpl;
import com.bravoro.transfer.databinding.ActivityUnitConversionBindingImpl;
import com.bravoro.transfer.databinding.ActivityUnitConverterChildBindingImpl;
import com.bravoro.transfer.databinding.FraCalenderBindingImpl;
import com.bravoro.transfer.databinding.FraIntervalBindingImpl;
import com.bravoro.transfer.databinding.FraMainMyBindingImpl;
import com.bravoro.transfer.databinding.FraMainOneBindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile1BindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile2BindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile3BindingImpl;
import com.bravoro.transfer.databinding.FraMainThreeBindingImpl;
import com.bravoro.transfer.databinding.FraMainTwoBindingImpl;
import com.lhzzbl.hchjzs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not this mapper's layout". Each number must be unique and must
   * match a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAFFRMTRANSFER = 1;

  private static final int LAYOUT_ACTIVITYCALENDERCALCULATE = 2;

  private static final int LAYOUT_ACTIVITYCROPPING = 3;

  private static final int LAYOUT_ACTIVITYICONSE = 4;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYRECEIVER = 8;

  private static final int LAYOUT_ACTIVITYSELECTFILE = 9;

  private static final int LAYOUT_ACTIVITYTRADEMARKEDIT = 10;

  private static final int LAYOUT_ACTIVITYUNITCONVERSION = 11;

  private static final int LAYOUT_ACTIVITYUNITCONVERTERCHILD = 12;

  private static final int LAYOUT_FRACALENDER = 13;

  private static final int LAYOUT_FRAINTERVAL = 14;

  private static final int LAYOUT_FRAMAINMY = 15;

  private static final int LAYOUT_FRAMAINONE = 16;

  private static final int LAYOUT_FRAMAINONEFILE1 = 17;

  private static final int LAYOUT_FRAMAINONEFILE2 = 18;

  private static final int LAYOUT_FRAMAINONEFILE3 = 19;

  private static final int LAYOUT_FRAMAINTHREE = 20;

  private static final int LAYOUT_FRAMAINTWO = 21;

  /**
   * The initial capacity of 21 equals the number of entries put in the static block below. A
   * larger count still works, because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are resource ids from R.layout and values are the local numbers above. Adding a layout
    // here without a switch case makes getDataBinder fall through to null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affrm_transfer, LAYOUT_ACTIVITYAFFRMTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_calculate, LAYOUT_ACTIVITYCALENDERCALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cropping, LAYOUT_ACTIVITYCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_se, LAYOUT_ACTIVITYICONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver, LAYOUT_ACTIVITYRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file, LAYOUT_ACTIVITYSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trademark_edit, LAYOUT_ACTIVITYTRADEMARKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_conversion, LAYOUT_ACTIVITYUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_converter_child, LAYOUT_ACTIVITYUNITCONVERTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_calender, LAYOUT_FRACALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_interval, LAYOUT_FRAINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file1, LAYOUT_FRAMAINONEFILE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file2, LAYOUT_FRAMAINONEFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file3, LAYOUT_FRAMAINONEFILE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  /**
   * Returns a new list on each call with the base adapters mapper and the mapper of the
   * com.viterbi.common module, so layouts and ids defined there are handled by those mappers
   * rather than this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. A layout id unknown to this mapper gives null, a
   * known id with an untagged view throws RuntimeException, and a known id with an unexpected tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main maps to 7 (LAYOUT_ACTIVITYMAIN), while any id not put in
    // the table maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name plus "_0" under "layout/". Tracing
      // local number 7: the tag "layout/activity_main_0" yields a new ActivityMainBindingImpl, and
      // any other tag text throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFFRMTRANSFER: {
          // The literal is compared with equals on the string side, so a tag object of another
          // type simply fails the match and reaches the throw below.
          if ("layout/activity_affrm_transfer_0".equals(tag)) {
            return new ActivityAffrmTransferBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a view inflated from the wrong
          // layout or given a changed tag is identified.
          throw new IllegalArgumentException("The tag for activity_affrm_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDERCALCULATE: {
          if ("layout/activity_calender_calculate_0".equals(tag)) {
            return new ActivityCalenderCalculateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calender_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPPING: {
          if ("layout/activity_cropping_0".equals(tag)) {
            return new ActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICONSE: {
          if ("layout/activity_icon_se_0".equals(tag)) {
            return new ActivityIconSeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_icon_se is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if ("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVER: {
          if ("layout/activity_receiver_0".equals(tag)) {
            return new ActivityReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFILE: {
          if ("layout/activity_select_file_0".equals(tag)) {
            return new ActivitySelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEMARKEDIT: {
          if ("layout/activity_trademark_edit_0".equals(tag)) {
            return new ActivityTrademarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trademark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERSION: {
          if ("layout/activity_unit_conversion_0".equals(tag)) {
            return new ActivityUnitConversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_conversion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERTERCHILD: {
          if ("layout/activity_unit_converter_child_0".equals(tag)) {
            return new ActivityUnitConverterChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_converter_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRACALENDER: {
          if ("layout/fra_calender_0".equals(tag)) {
            return new FraCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAINTERVAL: {
          if ("layout/fra_interval_0".equals(tag)) {
            return new FraIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONEFILE1: {
          if ("layout/fra_main_one_file1_0".equals(tag)) {
            return new FraMainOneFile1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one_file1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONEFILE2: {
          if ("layout/fra_main_one_file2_0".equals(tag)) {
            return new FraMainOneFile2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one_file2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONEFILE3: {
          if ("layout/fra_main_one_file3_0".equals(tag)) {
            return new FraMainOneFile3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one_file3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch either returns or throws.
    return null;
  }

  /**
   * Converts a root tag string back to its layout resource id, returning 0 when the tag is null or
   * not listed. For example, "layout/fra_interval_0" gives R.layout.fra_interval, while
   * "layout/fra_interval_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so an absent key returns null; it is turned into 0 here
    // instead of being unboxed, which would throw NullPointerException.
    Integer tmpVal = LayoutTagLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id in BrIdLookup. For example, 2 gives
   * "onClickListener"; an id not in the table gives null, since SparseArray.get returns null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array gives null
   * before any lookup, and the first view's tag is the one checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout id is not handled by this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout id whose first view is tagged continues to the
      // final return and yields null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an unmapped layout id, and for a mapped id once the tag check passes, as traced
    // above.
    return null;
  }

  /**
   * Nested holder class for the tag-to-id table, used only by getLayoutId.
   */
  private static class LayoutTagLookup {
    /**
     * Capacity 21 matches the number of entries below, one per layout.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(21);

    static {
      // Each tag string here must be the same text that getDataBinder compares in its case for
      // that layout, so that the tag-to-id and id-to-binding lookups agree.
      layoutTagToId.put("layout/activity_affrm_transfer_0", R.layout.activity_affrm_transfer);
      layoutTagToId.put("layout/activity_calender_calculate_0", R.layout.activity_calender_calculate);
      layoutTagToId.put("layout/activity_cropping_0", R.layout.activity_cropping);
      layoutTagToId.put("layout/activity_icon_se_0", R.layout.activity_icon_se);
      layoutTagToId.put("layout/activity_image_list_0", R.layout.activity_image_list);
      layoutTagToId.put("layout/activity_launcher_0", R.layout.activity_launcher);
      layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagToId.put("layout/activity_receiver_0", R.layout.activity_receiver);
      layoutTagToId.put("layout/activity_select_file_0", R.layout.activity_select_file);
      layoutTagToId.put("layout/activity_trademark_edit_0", R.layout.activity_trademark_edit);
      layoutTagToId.put("layout/activity_unit_conversion_0", R.layout.activity_unit_conversion);
      layoutTagToId.put("layout/activity_unit_converter_child_0", R.layout.activity_unit_converter_child);
      layoutTagToId.put("layout/fra_calender_0", R.layout.fra_calender);
      layoutTagToId.put("layout/fra_interval_0", R.layout.fra_interval);
      layoutTagToId.put("layout/fra_main_my_0", R.layout.fra_main_my);
      layoutTagToId.put("layout/fra_main_one_0", R.layout.fra_main_one);
      layoutTagToId.put("layout/fra_main_one_file1_0", R.layout.fra_main_one_file1);
      layoutTagToId.put("layout/fra_main_one_file2_0", R.layout.fra_main_one_file2);
      layoutTagToId.put("layout/fra_main_one_file3_0", R.layout.fra_main_one_file3);
      layoutTagToId.put("layout/fra_main_three_0", R.layout.fra_main_three);
      layoutTagToId.put("layout/fra_main_two_0", R.layout.fra_main_two);
    }
  }

  /**
   * Table from binding variable ids to their names, read by convertBrIdToString.
   */
  private static class BrIdLookup {
    /**
     * Holds the 3 entries put below, keyed by ints 0 to 2.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      // Ids 1 and 2 are separate entries whose names differ only in the case of the first letter,
      // and id 0 is named "_all".
      brIdToName.put(1, "OnClickListener");
      brIdToName.put(0, "_all");
      brIdToName.put(2, "onClickListener");
    }
  }
}
