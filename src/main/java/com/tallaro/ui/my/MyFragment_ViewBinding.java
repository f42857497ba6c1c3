/*
 * Wires a MyFragment to its inflated layout. The constructor looks up each view by resource id and
 * stores it into the fragment's fields. It also attaches click listeners that all call the
 * fragment's onViewClicked with the clicked view. Views that take clicks are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind reverses the
 * constructor and may only run once per binding.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Each ...ClickView field holds a view that got a listener here, so unbind can remove it; there
   * are eleven, one per clickable id.
   */
  private View rightTxtClickView;

  private View editDataClickView;

  private View lookMeClickView;

  private View myFocusClickView;

  private View membersClickView;

  private View membersBuyClickView;

  private View settingClickView;

  private View isIdentityClickView;

  private View headImgClickView;

  private View noTokenClickView;

  private View photoListClickView;

  /**
   * Lookups run in the order below against source. If any required id is missing or has the wrong
   * type, ButterKnife's Utils throws and every later view stays unbound.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description only
    // appears in the exception message when it fails.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched untyped first, because the same
    // View object serves the listener and, after castView, the field.
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    rightTxtClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once; doClick passes the tapped view
    // so one handler can serve all eleven sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_title is bound as a field only and gets no listener in this binding, unlike in the
    // member activity.
    target.base_title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'base_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_data_lay, "field 'editDataRay' and method 'onViewClicked'");
    target.editDataRay = Utils.castView(view, R.id.edit_data_lay, "field 'editDataRay'", LinearLayout.class);
    editDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_me_ray, "field 'lookMeRay' and method 'onViewClicked'");
    target.lookMeRay = Utils.castView(view, R.id.look_me_ray, "field 'lookMeRay'", RelativeLayout.class);
    lookMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_focus_ray, "field 'myFocusRay' and method 'onViewClicked'");
    target.myFocusRay = Utils.castView(view, R.id.my_focus_ray, "field 'myFocusRay'", RelativeLayout.class);
    myFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.members_ray, "field 'membersRay' and method 'onViewClicked'");
    target.membersRay = Utils.castView(view, R.id.members_ray, "field 'membersRay'", RelativeLayout.class);
    membersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.members_buy_ray, "field 'membersBuyRay' and method 'onViewClicked'");
    target.membersBuyRay = Utils.castView(view, R.id.members_buy_ray, "field 'membersBuyRay'", RelativeLayout.class);
    membersBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ray, "field 'settingRay' and method 'onViewClicked'");
    target.settingRay = Utils.castView(view, R.id.setting_ray, "field 'settingRay'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_identity_tv, "field 'isIdentityTv' and method 'onViewClicked'");
    target.isIdentityTv = Utils.castView(view, R.id.is_identity_tv, "field 'isIdentityTv'", TextView.class);
    isIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comepteTv = Utils.findRequiredViewAsType(source, R.id.comepte_tv, "field 'comepteTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.hasCompteLay = Utils.findRequiredViewAsType(source, R.id.has_comepte_lay, "field 'hasCompteLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_token_fly, "field 'noTokenFly' and method 'onViewClicked'");
    target.noTokenFly = Utils.castView(view, R.id.no_token_fly, "field 'noTokenFly'", FrameLayout.class);
    noTokenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasTokenLay = Utils.findRequiredViewAsType(source, R.id.has_token_lay, "field 'hasTokenLay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // photo_list_tv takes clicks but has no fragment field, so the view is kept only in
    // photoListClickView.
    view = Utils.findRequiredView(source, R.id.photo_list_tv, "method 'onViewClicked'");
    photoListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once per binding; CallSuper makes overriding subclasses still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared right away while the local is used to
    // null the fragment's views.
    MyFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing again and calling
    // methods on click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the fragment from holding on to its old views; fragment
    // code that touches them afterwards sees null.
    target.centerText = null;
    target.rightText = null;
    target.base_title = null;
    target.editDataRay = null;
    target.lookMeRay = null;
    target.myFocusRay = null;
    target.membersRay = null;
    target.membersBuyRay = null;
    target.settingRay = null;
    target.nameTv = null;
    target.addressTv = null;
    target.isIdentityTv = null;
    target.headImg = null;
    target.comepteTv = null;
    target.countTv = null;
    target.hasCompteLay = null;
    target.noTokenFly = null;
    target.hasTokenLay = null;
    target.recyclerView = null;

    // Each listener captured the fragment, so removing it breaks the link from the view back to
    // the fragment; the field is then nulled to drop this binding's own reference.
    rightTxtClickView.setOnClickListener(null);
    rightTxtClickView = null;
    editDataClickView.setOnClickListener(null);
    editDataClickView = null;
    lookMeClickView.setOnClickListener(null);
    lookMeClickView = null;
    myFocusClickView.setOnClickListener(null);
    myFocusClickView = null;
    membersClickView.setOnClickListener(null);
    membersClickView = null;
    membersBuyClickView.setOnClickListener(null);
    membersBuyClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    isIdentityClickView.setOnClickListener(null);
    isIdentityClickView = null;
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    noTokenClickView.setOnClickListener(null);
    noTokenClickView = null;
    photoListClickView.setOnClickListener(null);
    photoListClickView = null;
  }
}
