/*
 * Binds the dialog_bottle_filter layout, a FrameLayout root with twenty-five required children, to
 * typed public fields that callers use to read and change that dialog's views. The static inflate
 * overloads build the view tree and delegate to bind, which looks up each child by id in a fixed
 * order and only then calls the private constructor. A binding therefore exists only when every
 * child was found with the expected class; otherwise bind throws and no partial holder escapes.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogBottleFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityTodayFreeCount;

  /**
   * age1 to age4 are four separate TextViews matched to ids age_1 through age_4; ageItems below is
   * a distinct LinearLayout found by its own id, not derived from them.
   */
  @NonNull
  public final TextView age1;

  @NonNull
  public final TextView age2;

  @NonNull
  public final TextView age3;

  @NonNull
  public final TextView age4;

  @NonNull
  public final TextView ageCost;

  @NonNull
  public final LinearLayout ageItems;

  @NonNull
  public final TextView bindDeviceCost;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView filterSameCityLabel;

  @NonNull
  public final LinearLayout layoutSameCityCost;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView sameCityCost;

  /**
   * sexBoy, sexGirl and sexRandom are typed as LinearLayout, so any text or icon inside them is
   * not exposed by this binding.
   */
  @NonNull
  public final LinearLayout sexBoy;

  @NonNull
  public final LinearLayout sexGirl;

  @NonNull
  public final LinearLayout sexRandom;

  @NonNull
  public final ImageView switchAge;

  @NonNull
  public final ImageView switchBindDevice;

  @NonNull
  public final ImageView switchSameCity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final LinearLayout vAge;

  /**
   * vBindDevice and vSameCity are RelativeLayouts while vAge and vSex are LinearLayouts; each
   * field type must match its layout element, since a mismatch fails in bind.
   */
  @NonNull
  public final RelativeLayout vBindDevice;

  @NonNull
  public final RelativeLayout vSameCity;

  @NonNull
  public final LinearLayout vSex;

  /**
   * Private, so every instance comes from bind after all twenty-five lookups succeed; the argument
   * order follows the alphabetical order of the ids.
   */
  private DialogBottleFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityTodayFreeCount, @NonNull TextView age1, @NonNull TextView age2,
      @NonNull TextView age3, @NonNull TextView age4, @NonNull TextView ageCost,
      @NonNull LinearLayout ageItems, @NonNull TextView bindDeviceCost, @NonNull ImageView close,
      @NonNull TextView filterSameCityLabel, @NonNull LinearLayout layoutSameCityCost,
      @NonNull ImageView question, @NonNull TextView sameCityCost, @NonNull LinearLayout sexBoy,
      @NonNull LinearLayout sexGirl, @NonNull LinearLayout sexRandom, @NonNull ImageView switchAge,
      @NonNull ImageView switchBindDevice, @NonNull ImageView switchSameCity,
      @NonNull TextView title, @NonNull TextView tvCost, @NonNull LinearLayout vAge,
      @NonNull RelativeLayout vBindDevice, @NonNull RelativeLayout vSameCity,
      @NonNull LinearLayout vSex) {
    this.rootView = rootView;
    this.activityTodayFreeCount = activityTodayFreeCount;
    this.age1 = age1;
    this.age2 = age2;
    this.age3 = age3;
    this.age4 = age4;
    this.ageCost = ageCost;
    this.ageItems = ageItems;
    this.bindDeviceCost = bindDeviceCost;
    this.close = close;
    this.filterSameCityLabel = filterSameCityLabel;
    this.layoutSameCityCost = layoutSameCityCost;
    this.question = question;
    this.sameCityCost = sameCityCost;
    this.sexBoy = sexBoy;
    this.sexGirl = sexGirl;
    this.sexRandom = sexRandom;
    this.switchAge = switchAge;
    this.switchBindDevice = switchBindDevice;
    this.switchSameCity = switchSameCity;
    this.title = title;
    this.tvCost = tvCost;
    this.vAge = vAge;
    this.vBindDevice = vBindDevice;
    this.vSameCity = vSameCity;
    this.vSex = vSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; a caller
    // adding the root to a container later must supply them or accept defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still holding the id
    // just tried, so checking stops at the first missing view in this order.
    missingId: {
      id = R.id.activity_today_free_count;
      // findChildViewById searches the root's descendants and returns a generic type, so a view
      // with the right id but another class, say a LinearLayout under activity_today_free_count,
      // fails with ClassCastException on assignment rather than reaching the missing-view path.
      TextView activityTodayFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (activityTodayFreeCount == null) {
        break missingId;
      }

      id = R.id.age_1;
      TextView age1 = ViewBindings.findChildViewById(rootView, id);
      if (age1 == null) {
        break missingId;
      }

      id = R.id.age_2;
      TextView age2 = ViewBindings.findChildViewById(rootView, id);
      if (age2 == null) {
        break missingId;
      }

      id = R.id.age_3;
      TextView age3 = ViewBindings.findChildViewById(rootView, id);
      if (age3 == null) {
        break missingId;
      }

      id = R.id.age_4;
      TextView age4 = ViewBindings.findChildViewById(rootView, id);
      if (age4 == null) {
        break missingId;
      }

      id = R.id.age_cost;
      TextView ageCost = ViewBindings.findChildViewById(rootView, id);
      if (ageCost == null) {
        break missingId;
      }

      id = R.id.age_items;
      LinearLayout ageItems = ViewBindings.findChildViewById(rootView, id);
      if (ageItems == null) {
        break missingId;
      }

      id = R.id.bind_device_cost;
      TextView bindDeviceCost = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceCost == null) {
        break missingId;
      }

      // Ids such as close, question and title also appear in other dialog bindings; the lookup is
      // scoped to rootView, so only this layout's view is returned.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_same_city_label;
      TextView filterSameCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterSameCityLabel == null) {
        break missingId;
      }

      id = R.id.layoutSameCityCost;
      LinearLayout layoutSameCityCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutSameCityCost == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.same_city_cost;
      TextView sameCityCost = ViewBindings.findChildViewById(rootView, id);
      if (sameCityCost == null) {
        break missingId;
      }

      id = R.id.sex_boy;
      LinearLayout sexBoy = ViewBindings.findChildViewById(rootView, id);
      if (sexBoy == null) {
        break missingId;
      }

      id = R.id.sex_girl;
      LinearLayout sexGirl = ViewBindings.findChildViewById(rootView, id);
      if (sexGirl == null) {
        break missingId;
      }

      id = R.id.sex_random;
      LinearLayout sexRandom = ViewBindings.findChildViewById(rootView, id);
      if (sexRandom == null) {
        break missingId;
      }

      id = R.id.switch_age;
      ImageView switchAge = ViewBindings.findChildViewById(rootView, id);
      if (switchAge == null) {
        break missingId;
      }

      id = R.id.switch_bind_device;
      ImageView switchBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchBindDevice == null) {
        break missingId;
      }

      id = R.id.switch_same_city;
      ImageView switchSameCity = ViewBindings.findChildViewById(rootView, id);
      if (switchSameCity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.v_age;
      LinearLayout vAge = ViewBindings.findChildViewById(rootView, id);
      if (vAge == null) {
        break missingId;
      }

      id = R.id.v_bind_device;
      RelativeLayout vBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (vBindDevice == null) {
        break missingId;
      }

      id = R.id.v_same_city;
      RelativeLayout vSameCity = ViewBindings.findChildViewById(rootView, id);
      if (vSameCity == null) {
        break missingId;
      }

      id = R.id.v_sex;
      LinearLayout vSex = ViewBindings.findChildViewById(rootView, id);
      if (vSex == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a different root element throws
      // ClassCastException after all children were already found.
      return new DialogBottleFilterBinding((FrameLayout) rootView, activityTodayFreeCount, age1,
          age2, age3, age4, ageCost, ageItems, bindDeviceCost, close, filterSameCityLabel,
          layoutSameCityCost, question, sameCityCost, sexBoy, sexGirl, sexRandom, switchAge,
          switchBindDevice, switchSameCity, title, tvCost, vAge, vBindDevice, vSameCity, vSex);
    }
    // getResourceName gives the package:type/entry form, so with v_sex absent the message ends in
    // :id/v_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
