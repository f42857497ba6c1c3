/*
 * Looks up the views of an EditDataActivity by resource id, stores each on a field of that
 * activity, and sends clicks on 27 of them to the activity's onViewClicked method. The constructor
 * searches a source view (by default the window's decor view) for each id, casts the result to the
 * expected widget type and assigns it. For each clickable view it also attaches a debouncing
 * listener and keeps the view in a field here. unbind reverses all of this once: it clears the
 * activity's fields, detaches every listener and drops the kept views. The activity's bound fields
 * are assigned directly, so they must be visible to this package.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

/**
 * Acts as the Unbinder the activity holds and calls when its views go away; besides the target it
 * keeps one field per clickable view so each listener can be removed later.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  private EditDataActivity target;

  /**
   * Each view field below is the exact View that received a listener in the constructor, here the
   * one found under R.id.base_title; unbind needs it because by then the matching field on the
   * target has already been nulled.
   */
  private View view2131296311;

  private View view2131296847;

  private View view2131296492;

  private View view2131296608;

  private View view2131296507;

  private View view2131296571;

  private View view2131296700;

  private View view2131296318;

  private View view2131296725;

  private View view2131296892;

  /**
   * This field and the ones after it hold the RelativeLayout rows, starting with rv_user_header;
   * the fields above hold the clickable TextView and ImageView items.
   */
  private View view2131296673;

  private View view2131296581;

  private View view2131296712;

  private View view2131296566;

  private View view2131296436;

  private View view2131296885;

  private View view2131296710;

  private View view2131296903;

  private View view2131296626;

  private View view2131296544;

  private View view2131296572;

  private View view2131296703;

  private View view2131296908;

  private View view2131296906;

  private View view2131296461;

  private View view2131296442;

  private View view2131296341;

  /**
   * Uses the decor view as the search root, so ids are found anywhere in the activity's window;
   * the content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree contains every id used below, not only the activity's
   * window.
   */
  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so it holds one untyped View long enough to be cast,
    // stored and given a listener.
    View view;
    // Clickable views are found untyped first so the same object can be cast for the target field
    // and kept as a plain View here; the description string is what the exception names if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so changing the widget type in the
    // layout requires changing this class argument too.
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method with the clicked view,
        // so the activity has to tell all 27 sources apart from p0 alone.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call; a missing id or wrong type
    // still throws.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image gets its own listener; the rv_user_header row bound further down also
    // forwards to onViewClicked, so one tap can reach the method from either view.
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'headerIv' and method 'onViewClicked'");
    target.headerIv = Utils.castView(view, R.id.iv_user_header, "field 'headerIv'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_tv, "field 'photoTv' and method 'onViewClicked'");
    target.photoTv = Utils.castView(view, R.id.photo_tv, "field 'photoTv'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nrdbTv and skinTv get no listener; clicks on those lines are caught by the nrdb_rv and
    // skin_rv rows bound later.
    target.nrdbTv = Utils.findRequiredViewAsType(source, R.id.nrdb_tv, "field 'nrdbTv'", TextView.class);
    target.skinTv = Utils.findRequiredViewAsType(source, R.id.skin_tv, "field 'skinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lianxing_tv, "field 'lianxingTv' and method 'onViewClicked'");
    target.lianxingTv = Utils.castView(view, R.id.lianxing_tv, "field 'lianxingTv'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_tv, "field 'nickTv' and method 'onViewClicked'");
    target.nickTv = Utils.castView(view, R.id.nick_tv, "field 'nickTv'", TextView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nationalTv is display-only here; the national_rv row carries the listener.
    target.nationalTv = Utils.findRequiredViewAsType(source, R.id.national_tv, "field 'nationalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birthTv' and method 'onViewClicked'");
    target.birthTv = Utils.castView(view, R.id.birth_tv, "field 'birthTv'", TextView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three texts are display-only; their high_rv, weight_rv and shuxiang_rv rows get
    // listeners below.
    target.highTv = Utils.findRequiredViewAsType(source, R.id.high_tv, "field 'highTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.shuxiangTv = Utils.findRequiredViewAsType(source, R.id.shuxiang_tv, "field 'shuxiangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sregistration_tv, "field 'sregistrationTv' and method 'onViewClicked'");
    target.sregistrationTv = Utils.castView(view, R.id.sregistration_tv, "field 'sregistrationTv'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_city_tv, "field 'workCityTv' and method 'onViewClicked'");
    target.workCityTv = Utils.castView(view, R.id.work_city_tv, "field 'workCityTv'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of the views in this run get a listener, so the activity reads or sets them only
    // through its fields.
    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.professionalTv = Utils.findRequiredViewAsType(source, R.id.professional_tv, "field 'professionalTv'", TextView.class);
    target.marriedStatusTv = Utils.findRequiredViewAsType(source, R.id.married_status_tv, "field 'marriedStatusTv'", TextView.class);
    target.noMarriedTv = Utils.findRequiredViewAsType(source, R.id.no_married_tv, "field 'noMarriedTv'", TextView.class);
    target.sfyyzsmnxTv = Utils.findRequiredViewAsType(source, R.id.sfyyzsmnx_tv, "field 'sfyyzsmnxTv'", TextView.class);
    target.zsmnxTv = Utils.findRequiredViewAsType(source, R.id.zsmnx_tv, "field 'zsmnxTv'", TextView.class);
    target.zmjgTv = Utils.findRequiredViewAsType(source, R.id.zmjg_tv, "field 'zmjgTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.houseStatusTv = Utils.findRequiredViewAsType(source, R.id.house_status_tv, "field 'houseStatusTv'", TextView.class);
    target.carStatusTv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'carStatusTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The cast is to EditText, so lookup fails unless the layout declares wechat_tv as an
    // EditText.
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'wechatTv'", EditText.class);
    // The four check boxes and infiniteCb get no listener here; their checked state is reached
    // only through the target's fields.
    target.oneCb = Utils.findRequiredViewAsType(source, R.id.one_cb, "field 'oneCb'", CheckBox.class);
    target.threeCb = Utils.findRequiredViewAsType(source, R.id.three_cb, "field 'threeCb'", CheckBox.class);
    target.fiveCb = Utils.findRequiredViewAsType(source, R.id.five_cb, "field 'fiveCb'", CheckBox.class);
    target.tenCb = Utils.findRequiredViewAsType(source, R.id.ten_cb, "field 'tenCb'", CheckBox.class);
    target.tenTv = Utils.findRequiredViewAsType(source, R.id.ten_tv, "field 'tenTv'", TextView.class);
    target.infiniteCb = Utils.findRequiredViewAsType(source, R.id.cb_infinite, "field 'infiniteCb'", CheckBox.class);
    target.xhTv = Utils.findRequiredViewAsType(source, R.id.xh_tv, "field 'xhTv'", TextView.class);
    // The field name and the id differ; lookup uses only R.id.et_town, and that view must be a
    // TextView or one of its subclasses.
    target.townTv = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'townTv'", TextView.class);
    // rv_user_header is cast to RelativeLayout, so wrapping the header in another layout type in
    // the XML would fail here.
    view = Utils.findRequiredView(source, R.id.rv_user_header, "field 'rvUserHeader' and method 'onViewClicked'");
    target.rvUserHeader = Utils.castView(view, R.id.rv_user_header, "field 'rvUserHeader'", RelativeLayout.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // photoRv is bound without a listener, unlike the photo_tv text inside the same area, which
    // was given one above.
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RelativeLayout.class);
    // From here to car_status_rv every row repeats the same steps: find, cast to RelativeLayout,
    // keep in its field, and forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nrdb_rv, "field 'nrdbRv' and method 'onViewClicked'");
    target.nrdbRv = Utils.castView(view, R.id.nrdb_rv, "field 'nrdbRv'", RelativeLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skin_rv, "field 'skinRv' and method 'onViewClicked'");
    target.skinRv = Utils.castView(view, R.id.skin_rv, "field 'skinRv'", RelativeLayout.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.national_rv, "field 'nationalRv' and method 'onViewClicked'");
    target.nationalRv = Utils.castView(view, R.id.national_rv, "field 'nationalRv'", RelativeLayout.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_rv, "field 'highRv' and method 'onViewClicked'");
    target.highRv = Utils.castView(view, R.id.high_rv, "field 'highRv'", RelativeLayout.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_rv, "field 'weightRv' and method 'onViewClicked'");
    target.weightRv = Utils.castView(view, R.id.weight_rv, "field 'weightRv'", RelativeLayout.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuxiang_rv, "field 'shuxiangRv' and method 'onViewClicked'");
    target.shuxiangRv = Utils.castView(view, R.id.shuxiang_rv, "field 'shuxiangRv'", RelativeLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueli_rv, "field 'xueliRv' and method 'onViewClicked'");
    target.xueliRv = Utils.castView(view, R.id.xueli_rv, "field 'xueliRv'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_rv, "field 'professionalRv' and method 'onViewClicked'");
    target.professionalRv = Utils.castView(view, R.id.professional_rv, "field 'professionalRv'", RelativeLayout.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The married_status_rv row is clickable while marriedStatusTv above is not, so taps on that
    // line reach onViewClicked only through this row.
    view = Utils.findRequiredView(source, R.id.married_status_rv, "field 'marriedStatusRv' and method 'onViewClicked'");
    target.marriedStatusRv = Utils.castView(view, R.id.married_status_rv, "field 'marriedStatusRv'", RelativeLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_married_rv, "field 'noMarriedRv' and method 'onViewClicked'");
    target.noMarriedRv = Utils.castView(view, R.id.no_married_rv, "field 'noMarriedRv'", RelativeLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfyyzsmnx_rv, "field 'sfyyzsmnxRv' and method 'onViewClicked'");
    target.sfyyzsmnxRv = Utils.castView(view, R.id.sfyyzsmnx_rv, "field 'sfyyzsmnxRv'", RelativeLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsmnx_rv, "field 'zsmnxRv' and method 'onViewClicked'");
    target.zsmnxRv = Utils.castView(view, R.id.zsmnx_rv, "field 'zsmnxRv'", RelativeLayout.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zmjg_rv, "field 'zmjgRv' and method 'onViewClicked'");
    target.zmjgRv = Utils.castView(view, R.id.zmjg_rv, "field 'zmjgRv'", RelativeLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_rv, "field 'incomeRv' and method 'onViewClicked'");
    target.incomeRv = Utils.castView(view, R.id.income_rv, "field 'incomeRv'", RelativeLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_status_rv, "field 'houseStatusRv' and method 'onViewClicked'");
    target.houseStatusRv = Utils.castView(view, R.id.house_status_rv, "field 'houseStatusRv'", RelativeLayout.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable binding; adding another means adding a field, a listener here and
    // two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.car_status_rv, "field 'carStatusRv' and method 'onViewClicked'");
    target.carStatusRv = Utils.castView(view, R.id.car_status_rv, "field 'carStatusRv'", RelativeLayout.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tvEdit labels are bound for display only; none of them receive clicks.
    target.tvEditPhoto = Utils.findRequiredViewAsType(source, R.id.tv_edit_photo, "field 'tvEditPhoto'", TextView.class);
    target.tvEditDubai = Utils.findRequiredViewAsType(source, R.id.tv_edit_dubai, "field 'tvEditDubai'", TextView.class);
    target.tvEditSkin = Utils.findRequiredViewAsType(source, R.id.tv_edit_skin, "field 'tvEditSkin'", TextView.class);
    target.tvEditFace = Utils.findRequiredViewAsType(source, R.id.tv_edit_face, "field 'tvEditFace'", TextView.class);
    target.tvEditNickname = Utils.findRequiredViewAsType(source, R.id.tv_edit_nickname, "field 'tvEditNickname'", TextView.class);
    target.tvEditSex = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex, "field 'tvEditSex'", TextView.class);
    target.tvEditNation = Utils.findRequiredViewAsType(source, R.id.tv_edit_nation, "field 'tvEditNation'", TextView.class);
    target.tvEditBirth = Utils.findRequiredViewAsType(source, R.id.tv_edit_birth, "field 'tvEditBirth'", TextView.class);
    target.tvEditHeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_height, "field 'tvEditHeight'", TextView.class);
    target.tvEditWeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_weight, "field 'tvEditWeight'", TextView.class);
    target.tvEditShuxiang = Utils.findRequiredViewAsType(source, R.id.tv_edit_shuxiang, "field 'tvEditShuxiang'", TextView.class);
    target.tvEditSregistration = Utils.findRequiredViewAsType(source, R.id.tv_edit_sregistration, "field 'tvEditSregistration'", TextView.class);
    target.tvEditWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_city, "field 'tvEditWorkCity'", TextView.class);
    target.tvEditWorkEducation = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_education, "field 'tvEditWorkEducation'", TextView.class);
    target.tvEditWorkProfesion = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_profesion, "field 'tvEditWorkProfesion'", TextView.class);
    target.tvEditWorkMarry = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_marry, "field 'tvEditWorkMarry'", TextView.class);
    target.tvEditWorkDivoice = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_divoice, "field 'tvEditWorkDivoice'", TextView.class);
    target.tvEditSon = Utils.findRequiredViewAsType(source, R.id.tv_edit_son, "field 'tvEditSon'", TextView.class);
    target.tvEditSonFemale = Utils.findRequiredViewAsType(source, R.id.tv_edit_son_female, "field 'tvEditSonFemale'", TextView.class);
    target.tvEditSister = Utils.findRequiredViewAsType(source, R.id.tv_edit_sister, "field 'tvEditSister'", TextView.class);
    target.tvEditIncome = Utils.findRequiredViewAsType(source, R.id.tv_edit_income, "field 'tvEditIncome'", TextView.class);
    target.tvEditHouse = Utils.findRequiredViewAsType(source, R.id.tv_edit_house, "field 'tvEditHouse'", TextView.class);
    target.tvEditCar = Utils.findRequiredViewAsType(source, R.id.tv_edit_car, "field 'tvEditCar'", TextView.class);
    target.tvEditContact = Utils.findRequiredViewAsType(source, R.id.tv_edit_contact, "field 'tvEditContact'", TextView.class);
    target.tvEditWechat = Utils.findRequiredViewAsType(source, R.id.tv_edit_wechat, "field 'tvEditWechat'", TextView.class);
    // rvLianXing is bound without a listener, while the lianxing_tv text bound earlier has one.
    target.rvLianXing = Utils.findRequiredViewAsType(source, R.id.rv_lianxing, "field 'rvLianXing'", RelativeLayout.class);
    // rvWechat is the last lookup, so if any earlier id is missing this line is never reached and
    // the target is left partly bound.
    target.rvWechat = Utils.findRequiredViewAsType(source, R.id.wechat_rv, "field 'rvWechat'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version, or the fields and listeners set here stay
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is nulled on the next lines but still needed to clear
    // the activity's fields.
    EditDataActivity target = this.target;
    // Example: a first call sets target to null and clears everything; a second call finds null
    // here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so the object counts as unbound as soon as this
    // method starts.
    this.target = null;

    // Nulls the same fields the constructor assigned; any activity code that touches them after
    // unbind will find null.
    target.baseTitle = null;
    target.centerText = null;
    target.rightTxt = null;
    target.headerIv = null;
    target.photoTv = null;
    target.nrdbTv = null;
    target.skinTv = null;
    target.lianxingTv = null;
    target.nickTv = null;
    target.sexTv = null;
    target.nationalTv = null;
    target.birthTv = null;
    target.highTv = null;
    target.weightTv = null;
    target.shuxiangTv = null;
    target.sregistrationTv = null;
    target.workCityTv = null;
    target.xueliTv = null;
    target.professionalTv = null;
    target.marriedStatusTv = null;
    target.noMarriedTv = null;
    target.sfyyzsmnxTv = null;
    target.zsmnxTv = null;
    target.zmjgTv = null;
    target.incomeTv = null;
    target.houseStatusTv = null;
    target.carStatusTv = null;
    target.phoneTv = null;
    target.wechatTv = null;
    target.oneCb = null;
    target.threeCb = null;
    target.fiveCb = null;
    target.tenCb = null;
    target.tenTv = null;
    target.infiniteCb = null;
    target.xhTv = null;
    target.townTv = null;
    target.rvUserHeader = null;
    target.photoRv = null;
    target.nrdbRv = null;
    target.skinRv = null;
    target.nationalRv = null;
    target.highRv = null;
    target.weightRv = null;
    target.shuxiangRv = null;
    target.xueliRv = null;
    target.professionalRv = null;
    target.marriedStatusRv = null;
    target.noMarriedRv = null;
    target.sfyyzsmnxRv = null;
    target.zsmnxRv = null;
    target.zmjgRv = null;
    target.incomeRv = null;
    target.houseStatusRv = null;
    target.carStatusRv = null;
    target.tvEditPhoto = null;
    target.tvEditDubai = null;
    target.tvEditSkin = null;
    target.tvEditFace = null;
    target.tvEditNickname = null;
    target.tvEditSex = null;
    target.tvEditNation = null;
    target.tvEditBirth = null;
    target.tvEditHeight = null;
    target.tvEditWeight = null;
    target.tvEditShuxiang = null;
    target.tvEditSregistration = null;
    target.tvEditWorkCity = null;
    target.tvEditWorkEducation = null;
    target.tvEditWorkProfesion = null;
    target.tvEditWorkMarry = null;
    target.tvEditWorkDivoice = null;
    target.tvEditSon = null;
    target.tvEditSonFemale = null;
    target.tvEditSister = null;
    target.tvEditIncome = null;
    target.tvEditHouse = null;
    target.tvEditCar = null;
    target.tvEditContact = null;
    target.tvEditWechat = null;
    target.rvLianXing = null;
    target.rvWechat = null;

    // Each anonymous listener captured the target, so leaving it on the view would keep the
    // activity reachable through that view after unbind.
    view2131296311.setOnClickListener(null);
    // Dropping the kept view after detaching its listener leaves this object holding no views from
    // the released layout.
    view2131296311 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    // The last listener removed here matches the last clickable binding in the constructor; all 27
    // kept views are detached in the same order they were bound.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
