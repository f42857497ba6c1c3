/*
 * Binds the views of ProductDetailActivity's layout to the activity's fields and wires six of them
 * to the activity's onViewClicked handler. A constructor looks up each view by resource id under a
 * root view, checks its type and stores it on the target. Any missing or mistyped view throws at
 * bind time, so the layout must contain every id listed here. The six clickable views are also
 * kept in this object's own fields so unbind can later detach their listeners. unbind is a
 * one-shot teardown: it nulls the target's fields, removes those listeners and fails if called
 * again.
 */
package com.tallaro.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

/**
 * Holds the bound activity plus the six clickable views; whether the activity reference is still
 * set is what tells unbind if teardown has already run.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means the bindings are gone.
   */
  private ProductDetailActivity target;

  /**
   * Each of these view fields keeps one clickable view only so unbind can remove its listener;
   * none of them is read anywhere else in this class.
   */
  private View view2131296303;

  private View view2131296423;

  private View view2131296492;

  private View view2131296534;

  private View view2131296559;

  private View view2131296656;

  /**
   * Convenience entry point for an activity that binds its own content.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup, back_img, throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. source is the root under which every id is searched, so a caller
   * can bind against a view other than the decor view.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // Stored before any lookup; if a later lookup throws, the constructor never returns, no
    // Unbinder exists, and fields already assigned on the target stay set.
    this.target = target;

    View view;
    // The description string only feeds the exception message when back_img is absent; it names
    // both the field and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // Kept so unbind can detach the listener set just below.
    view2131296303 = view;
    // The debouncing listener ignores clicks that arrive before a re-enable step it posts to the
    // main thread has run, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler and passes the clicked view,
        // so that view is the only thing telling the six sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, used for views that
    // need a field but no click handler; imgRv is the only RecyclerView bound here.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The user's header image is both a field and a click source, bound the same way as back_img.
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'headerImage' and method 'onViewClicked'");
    target.headerImage = Utils.castView(view, R.id.iv_user_header, "field 'headerImage'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipTV = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'vipTV'", TextView.class);
    target.verityTv = Utils.findRequiredViewAsType(source, R.id.tv_is_verity, "field 'verityTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // focus_tv is another clickable field; its TextView cast means any TextView subclass in the
    // layout is accepted.
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
    target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heartTv = Utils.findRequiredViewAsType(source, R.id.heart_tv, "field 'heartTv'", TextView.class);
    // look_contact_tv follows the same find, cast, store and listen sequence as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.look_contact_tv, "field 'lookContactTv' and method 'onViewClicked'");
    target.lookContactTv = Utils.castView(view, R.id.look_contact_tv, "field 'lookContactTv'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditFace = Utils.findRequiredViewAsType(source, R.id.tv_edit_face, "field 'tvEditFace'", TextView.class);
    target.lianxingTv = Utils.findRequiredViewAsType(source, R.id.lianxing_tv, "field 'lianxingTv'", TextView.class);
    target.tvEditSkin = Utils.findRequiredViewAsType(source, R.id.tv_edit_skin, "field 'tvEditSkin'", TextView.class);
    target.skinTv = Utils.findRequiredViewAsType(source, R.id.skin_tv, "field 'skinTv'", TextView.class);
    // From here on, fields ending in Rv are RelativeLayout containers bound right after the
    // TextViews sharing their prefix, for example skinTv then skinRv; only imgRv above is a
    // RecyclerView.
    target.skinRv = Utils.findRequiredViewAsType(source, R.id.skin_rv, "field 'skinRv'", RelativeLayout.class);
    target.tvEditNickname = Utils.findRequiredViewAsType(source, R.id.tv_edit_nickname, "field 'tvEditNickname'", TextView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.tvEditSex = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex, "field 'tvEditSex'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.tvEditNation = Utils.findRequiredViewAsType(source, R.id.tv_edit_nation, "field 'tvEditNation'", TextView.class);
    target.nationalTv = Utils.findRequiredViewAsType(source, R.id.national_tv, "field 'nationalTv'", TextView.class);
    target.nationalRv = Utils.findRequiredViewAsType(source, R.id.national_rv, "field 'nationalRv'", RelativeLayout.class);
    target.tvEditBirth = Utils.findRequiredViewAsType(source, R.id.tv_edit_birth, "field 'tvEditBirth'", TextView.class);
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
    target.tvEditHeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_height, "field 'tvEditHeight'", TextView.class);
    target.highTv = Utils.findRequiredViewAsType(source, R.id.high_tv, "field 'highTv'", TextView.class);
    target.highRv = Utils.findRequiredViewAsType(source, R.id.high_rv, "field 'highRv'", RelativeLayout.class);
    target.tvEditWeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_weight, "field 'tvEditWeight'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.weightRv = Utils.findRequiredViewAsType(source, R.id.weight_rv, "field 'weightRv'", RelativeLayout.class);
    target.tvEditShuxiang = Utils.findRequiredViewAsType(source, R.id.tv_edit_shuxiang, "field 'tvEditShuxiang'", TextView.class);
    target.shuxiangTv = Utils.findRequiredViewAsType(source, R.id.shuxiang_tv, "field 'shuxiangTv'", TextView.class);
    target.shuxiangRv = Utils.findRequiredViewAsType(source, R.id.shuxiang_rv, "field 'shuxiangRv'", RelativeLayout.class);
    target.tvEditSregistration = Utils.findRequiredViewAsType(source, R.id.tv_edit_sregistration, "field 'tvEditSregistration'", TextView.class);
    target.sregistrationTv = Utils.findRequiredViewAsType(source, R.id.sregistration_tv, "field 'sregistrationTv'", TextView.class);
    // etTown is bound as a plain TextView, so the cast succeeds whether the layout holds a
    // TextView or an EditText, which extends it.
    target.etTown = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'etTown'", TextView.class);
    target.tvEditWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_city, "field 'tvEditWorkCity'", TextView.class);
    target.workCityTv = Utils.findRequiredViewAsType(source, R.id.work_city_tv, "field 'workCityTv'", TextView.class);
    target.tvEditWorkEducation = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_education, "field 'tvEditWorkEducation'", TextView.class);
    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.xueliRv = Utils.findRequiredViewAsType(source, R.id.xueli_rv, "field 'xueliRv'", RelativeLayout.class);
    target.tvEditWorkProfesion = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_profesion, "field 'tvEditWorkProfesion'", TextView.class);
    target.professionalTv = Utils.findRequiredViewAsType(source, R.id.professional_tv, "field 'professionalTv'", TextView.class);
    target.professionalRv = Utils.findRequiredViewAsType(source, R.id.professional_rv, "field 'professionalRv'", RelativeLayout.class);
    target.tvEditWorkMarry = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_marry, "field 'tvEditWorkMarry'", TextView.class);
    target.marriedStatusTv = Utils.findRequiredViewAsType(source, R.id.married_status_tv, "field 'marriedStatusTv'", TextView.class);
    target.marriedStatusRv = Utils.findRequiredViewAsType(source, R.id.married_status_rv, "field 'marriedStatusRv'", RelativeLayout.class);
    target.tvEditWorkDivoice = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_divoice, "field 'tvEditWorkDivoice'", TextView.class);
    target.noMarriedTv = Utils.findRequiredViewAsType(source, R.id.no_married_tv, "field 'noMarriedTv'", TextView.class);
    target.noMarriedRv = Utils.findRequiredViewAsType(source, R.id.no_married_rv, "field 'noMarriedRv'", RelativeLayout.class);
    target.tvEditSon = Utils.findRequiredViewAsType(source, R.id.tv_edit_son, "field 'tvEditSon'", TextView.class);
    target.sfyyzsmnxTv = Utils.findRequiredViewAsType(source, R.id.sfyyzsmnx_tv, "field 'sfyyzsmnxTv'", TextView.class);
    target.sfyyzsmnxRv = Utils.findRequiredViewAsType(source, R.id.sfyyzsmnx_rv, "field 'sfyyzsmnxRv'", RelativeLayout.class);
    target.tvEditSonFemale = Utils.findRequiredViewAsType(source, R.id.tv_edit_son_female, "field 'tvEditSonFemale'", TextView.class);
    target.zsmnxTv = Utils.findRequiredViewAsType(source, R.id.zsmnx_tv, "field 'zsmnxTv'", TextView.class);
    target.zsmnxRv = Utils.findRequiredViewAsType(source, R.id.zsmnx_rv, "field 'zsmnxRv'", RelativeLayout.class);
    target.tvEditSister = Utils.findRequiredViewAsType(source, R.id.tv_edit_sister, "field 'tvEditSister'", TextView.class);
    target.zmjgTv = Utils.findRequiredViewAsType(source, R.id.zmjg_tv, "field 'zmjgTv'", TextView.class);
    target.zmjgRv = Utils.findRequiredViewAsType(source, R.id.zmjg_rv, "field 'zmjgRv'", RelativeLayout.class);
    target.tvEditIncome = Utils.findRequiredViewAsType(source, R.id.tv_edit_income, "field 'tvEditIncome'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RelativeLayout.class);
    target.tvEditHouse = Utils.findRequiredViewAsType(source, R.id.tv_edit_house, "field 'tvEditHouse'", TextView.class);
    target.houseStatusTv = Utils.findRequiredViewAsType(source, R.id.house_status_tv, "field 'houseStatusTv'", TextView.class);
    target.houseStatusRv = Utils.findRequiredViewAsType(source, R.id.house_status_rv, "field 'houseStatusRv'", RelativeLayout.class);
    target.tvEditCar = Utils.findRequiredViewAsType(source, R.id.tv_edit_car, "field 'tvEditCar'", TextView.class);
    target.carStatusTv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'carStatusTv'", TextView.class);
    target.carStatusRv = Utils.findRequiredViewAsType(source, R.id.car_status_rv, "field 'carStatusRv'", RelativeLayout.class);
    // rightImg is the fifth clickable view; its listener is stored like the others for removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lianxingRv is bound late, after rightImg, but is cleared in unbind in the same relative
    // order.
    target.lianxingRv = Utils.findRequiredViewAsType(source, R.id.lianxing_rv, "field 'lianxingRv'", RelativeLayout.class);
    // more_img gets a click listener but no field on the target, so the description mentions only
    // the method; its view is still stored here for unbind.
    view = Utils.findRequiredView(source, R.id.more_img, "method 'onViewClicked'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners
   * stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing so the rest of the method can still null the target's
    // fields.
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws, which makes teardown one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity fails with a NullPointerException
    // instead of touching views from a torn-down layout.
    target.backImg = null;
    target.imgRv = null;
    target.nameTv = null;
    target.headerImage = null;
    target.vipTV = null;
    target.verityTv = null;
    target.addressTv = null;
    target.focusTv = null;
    target.heartTv = null;
    target.lookContactTv = null;
    target.tvEditFace = null;
    target.lianxingTv = null;
    target.tvEditSkin = null;
    target.skinTv = null;
    target.skinRv = null;
    target.tvEditNickname = null;
    target.nickTv = null;
    target.tvEditSex = null;
    target.sexTv = null;
    target.tvEditNation = null;
    target.nationalTv = null;
    target.nationalRv = null;
    target.tvEditBirth = null;
    target.birthTv = null;
    target.tvEditHeight = null;
    target.highTv = null;
    target.highRv = null;
    target.tvEditWeight = null;
    target.weightTv = null;
    target.weightRv = null;
    target.tvEditShuxiang = null;
    target.shuxiangTv = null;
    target.shuxiangRv = null;
    target.tvEditSregistration = null;
    target.sregistrationTv = null;
    target.etTown = null;
    target.tvEditWorkCity = null;
    target.workCityTv = null;
    target.tvEditWorkEducation = null;
    target.xueliTv = null;
    target.xueliRv = null;
    target.tvEditWorkProfesion = null;
    target.professionalTv = null;
    target.professionalRv = null;
    target.tvEditWorkMarry = null;
    target.marriedStatusTv = null;
    target.marriedStatusRv = null;
    target.tvEditWorkDivoice = null;
    target.noMarriedTv = null;
    target.noMarriedRv = null;
    target.tvEditSon = null;
    target.sfyyzsmnxTv = null;
    target.sfyyzsmnxRv = null;
    target.tvEditSonFemale = null;
    target.zsmnxTv = null;
    target.zsmnxRv = null;
    target.tvEditSister = null;
    target.zmjgTv = null;
    target.zmjgRv = null;
    target.tvEditIncome = null;
    target.incomeTv = null;
    target.incomeRv = null;
    target.tvEditHouse = null;
    target.houseStatusTv = null;
    target.houseStatusRv = null;
    target.tvEditCar = null;
    target.carStatusTv = null;
    target.carStatusRv = null;
    target.rightImg = null;
    target.lianxingRv = null;

    // Listeners are removed because each anonymous listener captures the target; left in place
    // they would keep routing clicks to the activity after unbind.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    // more_img has no field on the target, so this stored reference is the only way its listener
    // gets removed.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
