/*
 * Connects the views of a profile-editing screen to fields on UserInfoEditActivity and sends every
 * click to that activity's single onClickView method. The two-argument constructor looks each view
 * up by resource id under the given root. It writes the result into the activity's field and, for
 * fifteen views, attaches a debounced click listener. It keeps each clickable view in its own
 * field so that unbind can later detach the listener. unbind must run at most once, on the same
 * binding, after which the activity's view fields are null and no click reaches it.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.RadiusImageView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the binding as already cleared
   * and makes any further unbind call throw.
   */
  public UserInfoEditActivity target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listener set in
   * the constructor. They are never read anywhere else.
   */
  public View voiceView;

  public View videoView;

  public View deleteView;

  public View preferenceView;

  public View addHeadView;

  public View voiceRowView;

  public View nickNameRowView;

  public View heightRowView;

  public View weightRowView;

  public View professionRowView;

  public View educationRowView;

  public View marriageRowView;

  public View locationRowView;

  public View tagRowView;

  public View ageRowView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups find no views and throw.
   */
  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the listener must go on the same instance that is
    // stored in the matching View field.
    View view;
    // Plain field lookup with no listener, which fails if ivHead is missing or is not an
    // ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    // The description string names both the field and the handler so that an error message for a
    // missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'onClickView'");
    // The cast is checked separately from the lookup, so a view of the wrong type fails here with
    // the field's name.
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    voiceView = view;
    // The listener captures the final target. Every clickable view calls the same onClickView with
    // itself as v, so the activity must tell sources apart, for example by v's id.
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The views from here through photoList only get fields and no click handling. Taps on them
    // reach nothing in this class.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
    target.flBq = Utils.findRequiredViewAsType(source, R.id.flBq, "field 'flBq'", FlowLayout.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    // The video image is both a field and a click source, and it is cast to the project's
    // RadiusImageView.
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onClickView'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", RadiusImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tvMarriage, "field 'tvMarriage'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", GridView.class);
    // The delete icon is stored on the activity and also forwards clicks, like tvVoice and
    // ivVideo.
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClickView'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This run of lookups assigns TextView fields up to tvTagHx, plus ivBf as an ImageView. None
    // of them gets a listener, and each is cleared in unbind.
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.ivBf, "field 'ivBf'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvHeadHb = Utils.findRequiredViewAsType(source, R.id.tvHeadHb, "field 'tvHeadHb'", TextView.class);
    target.tvYyHb = Utils.findRequiredViewAsType(source, R.id.tvYyHb, "field 'tvYyHb'", TextView.class);
    target.tvGxqmHb = Utils.findRequiredViewAsType(source, R.id.tvGxqmHb, "field 'tvGxqmHb'", TextView.class);
    target.tvVideoHb = Utils.findRequiredViewAsType(source, R.id.tvVideoHb, "field 'tvVideoHb'", TextView.class);
    target.tvPhotoHb = Utils.findRequiredViewAsType(source, R.id.tvPhotoHb, "field 'tvPhotoHb'", TextView.class);
    target.tvGrzlHb = Utils.findRequiredViewAsType(source, R.id.tvGrzlHb, "field 'tvGrzlHb'", TextView.class);
    target.tvTagHb = Utils.findRequiredViewAsType(source, R.id.tvTagHb, "field 'tvTagHb'", TextView.class);
    target.tvYyqmHx = Utils.findRequiredViewAsType(source, R.id.tvYyqmHx, "field 'tvYyqmHx'", TextView.class);
    target.tvGxqmHx = Utils.findRequiredViewAsType(source, R.id.tvGxqmHx, "field 'tvGxqmHx'", TextView.class);
    target.tvVideoHx = Utils.findRequiredViewAsType(source, R.id.tvVideoHx, "field 'tvVideoHx'", TextView.class);
    target.tvPhotoHx = Utils.findRequiredViewAsType(source, R.id.tvPhotoHx, "field 'tvPhotoHx'", TextView.class);
    target.tvSgHx = Utils.findRequiredViewAsType(source, R.id.tvSgHx, "field 'tvSgHx'", TextView.class);
    target.tvTzHx = Utils.findRequiredViewAsType(source, R.id.tvTzHx, "field 'tvTzHx'", TextView.class);
    target.tvZyHx = Utils.findRequiredViewAsType(source, R.id.tvZyHx, "field 'tvZyHx'", TextView.class);
    target.tvEducationHx = Utils.findRequiredViewAsType(source, R.id.tvEducationHx, "field 'tvEducationHx'", TextView.class);
    target.tvConstellationHx = Utils.findRequiredViewAsType(source, R.id.tvConstellationHx, "field 'tvConstellationHx'", TextView.class);
    target.tvMarriageHx = Utils.findRequiredViewAsType(source, R.id.tvMarriageHx, "field 'tvMarriageHx'", TextView.class);
    target.tvLocationHx = Utils.findRequiredViewAsType(source, R.id.tvLocationHx, "field 'tvLocationHx'", TextView.class);
    target.tvTagHx = Utils.findRequiredViewAsType(source, R.id.tvTagHx, "field 'tvTagHx'", TextView.class);
    // rlPreference is the last view that becomes both a target field and a click source. It is
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlPreference, "field 'rlPreference' and method 'onClickView'");
    target.rlPreference = Utils.castView(view, R.id.rlPreference, "field 'rlPreference'", RelativeLayout.class);
    preferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // From here on, views are wired for clicks only. The activity gets no field for them, so the
    // View fields here are the only references this binding keeps.
    view = Utils.findRequiredView(source, R.id.ivAddHead, "method 'onClickView'");
    addHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The row rlVoice and the text tvVoice are separate click sources. Both call onClickView, each
    // with its own view as v.
    view = Utils.findRequiredView(source, R.id.rlVoice, "method 'onClickView'");
    voiceRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickName, "method 'onClickView'");
    nickNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHeight, "method 'onClickView'");
    heightRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWeight, "method 'onClickView'");
    weightRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProfession, "method 'onClickView'");
    professionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEducation, "method 'onClickView'");
    educationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMarriage, "method 'onClickView'");
    marriageRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'onClickView'");
    locationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTag, "method 'onClickView'");
    tagRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The age row is the last of the fifteen click sources. unbind detaches these same fifteen in
    // the order they were wired.
    view = Utils.findRequiredView(source, R.id.rlAge, "method 'onClickView'");
    ageRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // Repeating unbind is treated as an error, not ignored, so a caller must keep track of whether
    // it has already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor. After this, activity code that touches
    // these fields gets a NullPointerException, so any such code must not run after unbind.
    target.ivHead = null;
    target.tvVoice = null;
    target.etSignature = null;
    target.flBq = null;
    target.tvTextNumber = null;
    target.ivVideo = null;
    target.tvNickName = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvProfession = null;
    target.tvEducation = null;
    target.tvConstellation = null;
    target.tvMarriage = null;
    target.tvSex = null;
    target.tvLocation = null;
    target.photoList = null;
    target.ivDelete = null;
    target.ivBf = null;
    target.tvAge = null;
    target.tvHeadHb = null;
    target.tvYyHb = null;
    target.tvGxqmHb = null;
    target.tvVideoHb = null;
    target.tvPhotoHb = null;
    target.tvGrzlHb = null;
    target.tvTagHb = null;
    target.tvYyqmHx = null;
    target.tvGxqmHx = null;
    target.tvVideoHx = null;
    target.tvPhotoHx = null;
    target.tvSgHx = null;
    target.tvTzHx = null;
    target.tvZyHx = null;
    target.tvEducationHx = null;
    target.tvConstellationHx = null;
    target.tvMarriageHx = null;
    target.tvLocationHx = null;
    target.tvTagHx = null;
    target.rlPreference = null;

    // Removing the listeners matters because each anonymous listener holds the activity. While a
    // view still had one attached, the view tree would keep the activity reachable.
    voiceView.setOnClickListener(null);
    // Each field is nulled right after its listener is removed, so this binding drops its own
    // reference to the view as well.
    voiceView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    preferenceView.setOnClickListener(null);
    preferenceView = null;
    // The views from addHeadView onward have no activity field. Detaching their listeners here is
    // the only cleanup they receive.
    addHeadView.setOnClickListener(null);
    addHeadView = null;
    voiceRowView.setOnClickListener(null);
    voiceRowView = null;
    nickNameRowView.setOnClickListener(null);
    nickNameRowView = null;
    heightRowView.setOnClickListener(null);
    heightRowView = null;
    weightRowView.setOnClickListener(null);
    weightRowView = null;
    professionRowView.setOnClickListener(null);
    professionRowView = null;
    educationRowView.setOnClickListener(null);
    educationRowView = null;
    marriageRowView.setOnClickListener(null);
    marriageRowView = null;
    locationRowView.setOnClickListener(null);
    locationRowView = null;
    tagRowView.setOnClickListener(null);
    tagRowView = null;
    // The last listener removal. After this the binding holds no views and no activity.
    ageRowView.setOnClickListener(null);
    ageRowView = null;
  }
}
