/*
 * Binds the fragment_mine layout by holding one final, typed reference to each of thirty-six
 * required descendant views, plus the ConstraintLayout root. The two inflate methods inflate the
 * layout and hand its root to bind, and bind can also be called directly on an existing view. bind
 * looks up each id in turn and stops at the first id that finds nothing, throwing an error that
 * names it. Otherwise it passes every view to the private constructor, which is the only way to
 * build an instance, and nothing is reassigned afterwards.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrora.mine.R;
import com.renrora.mine.view.ControlMoveNestedScrollView;
import com.utils.library.widget.CircleImageView;
import com.utils.library.widget.GradientConstraintLayout;
import com.utils.library.widget.GradientLinearLayout;
import com.utils.library.widget.GradientTextView;
import com.utils.library.widget.LineProgress;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Set only from the view handed to bind, after a cast, and exposed through getRoot rather than
   * as a public field like the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from one id in bind. No field is ever null once an instance
   * exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView btnDupeWithDraw;

  /**
   * The declared type is checked at the assignment in bind. The view under btn_wx_login must be a
   * GradientTextView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView btnWxLogin;

  @NonNull
  public final GradientConstraintLayout centerInfo;

  /**
   * dupeWithdrawList and realWithdrawalsList are separate RecyclerView references filled from
   * different ids; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView dupeWithdrawList;

  @NonNull
  public final AppCompatImageView flImg;

  /**
   * This field has the same class as the root, but it is filled from go_container, a descendant
   * found by lookup, not from the root itself.
   */
  @NonNull
  public final ConstraintLayout goContainer;

  @NonNull
  public final AppCompatImageView iconWechat;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * CircleImageView comes from the utils library, so the layout must use that class under
   * iv_user_icon.
   */
  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LineProgress linePercent;

  @NonNull
  public final LinearLayout llDupeInfo;

  @NonNull
  public final GradientConstraintLayout mainContainer;

  /**
   * ControlMoveNestedScrollView is a view class from this module's view package. A layout that
   * puts any other scroll view under mine_scroll fails the type check in bind.
   */
  @NonNull
  public final ControlMoveNestedScrollView mineScroll;

  @NonNull
  public final GradientConstraintLayout realWithDrawTip;

  @NonNull
  public final GradientTextView realWithdrawTitle;

  @NonNull
  public final RecyclerView realWithdrawalsList;

  /**
   * Binding only stores this Lottie view reference; nothing here starts or configures an
   * animation.
   */
  @NonNull
  public final LottieAnimationView redAnimationView;

  @NonNull
  public final AppCompatTextView rewardTipContent;

  @NonNull
  public final AppCompatTextView rewardTipTitle;

  @NonNull
  public final GradientLinearLayout tipContainer;

  @NonNull
  public final GradientConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView tvDupeMoney;

  @NonNull
  public final GradientTextView tvDupeTitle;

  @NonNull
  public final AppCompatTextView tvDupeVideo;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvRealMoney;

  @NonNull
  public final AppCompatTextView tvRealVideo;

  /**
   * This field is filled from the id tv_user_leve, whose name differs from the field's name.
   * Renaming either one must keep that pairing in bind.
   */
  @NonNull
  public final GradientTextView tvUserLevel;

  @NonNull
  public final AppCompatTextView tvWithDraw;

  @NonNull
  public final AppCompatTextView tvWithDrawLimit;

  @NonNull
  public final AppCompatTextView userNickName;

  @NonNull
  public final GradientLinearLayout wxLoginContainer;

  /**
   * yb_exchange_tip is the last id checked in bind, so it is reported missing only when all
   * thirty-five earlier lookups succeeded.
   */
  @NonNull
  public final LinearLayout ybExchangeTip;

  /**
   * The constructor is private so that bind is its only caller. There are eleven AppCompatTextView
   * and six AppCompatImageView parameters, so swapping two arguments in bind still compiles and
   * silently binds the wrong views. The argument order in bind must match this list.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDupeWithDraw, @NonNull GradientTextView btnWxLogin,
      @NonNull GradientConstraintLayout centerInfo, @NonNull RecyclerView dupeWithdrawList,
      @NonNull AppCompatImageView flImg, @NonNull ConstraintLayout goContainer,
      @NonNull AppCompatImageView iconWechat, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivGo, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivSetting, @NonNull CircleImageView ivUserIcon,
      @NonNull LineProgress linePercent, @NonNull LinearLayout llDupeInfo,
      @NonNull GradientConstraintLayout mainContainer,
      @NonNull ControlMoveNestedScrollView mineScroll,
      @NonNull GradientConstraintLayout realWithDrawTip,
      @NonNull GradientTextView realWithdrawTitle, @NonNull RecyclerView realWithdrawalsList,
      @NonNull LottieAnimationView redAnimationView, @NonNull AppCompatTextView rewardTipContent,
      @NonNull AppCompatTextView rewardTipTitle, @NonNull GradientLinearLayout tipContainer,
      @NonNull GradientConstraintLayout topContainer, @NonNull AppCompatTextView tvDupeMoney,
      @NonNull GradientTextView tvDupeTitle, @NonNull AppCompatTextView tvDupeVideo,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvRealMoney,
      @NonNull AppCompatTextView tvRealVideo, @NonNull GradientTextView tvUserLevel,
      @NonNull AppCompatTextView tvWithDraw, @NonNull AppCompatTextView tvWithDrawLimit,
      @NonNull AppCompatTextView userNickName, @NonNull GradientLinearLayout wxLoginContainer,
      @NonNull LinearLayout ybExchangeTip) {
    this.rootView = rootView;
    this.btnDupeWithDraw = btnDupeWithDraw;
    this.btnWxLogin = btnWxLogin;
    this.centerInfo = centerInfo;
    this.dupeWithdrawList = dupeWithdrawList;
    this.flImg = flImg;
    this.goContainer = goContainer;
    this.iconWechat = iconWechat;
    this.ivCopy = ivCopy;
    this.ivGo = ivGo;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.linePercent = linePercent;
    this.llDupeInfo = llDupeInfo;
    this.mainContainer = mainContainer;
    this.mineScroll = mineScroll;
    this.realWithDrawTip = realWithDrawTip;
    this.realWithdrawTitle = realWithdrawTitle;
    this.realWithdrawalsList = realWithdrawalsList;
    this.redAnimationView = redAnimationView;
    this.rewardTipContent = rewardTipContent;
    this.rewardTipTitle = rewardTipTitle;
    this.tipContainer = tipContainer;
    this.topContainer = topContainer;
    this.tvDupeMoney = tvDupeMoney;
    this.tvDupeTitle = tvDupeTitle;
    this.tvDupeVideo = tvDupeVideo;
    this.tvPercent = tvPercent;
    this.tvRealMoney = tvRealMoney;
    this.tvRealVideo = tvRealVideo;
    this.tvUserLevel = tvUserLevel;
    this.tvWithDraw = tvWithDraw;
    this.tvWithDrawLimit = tvWithDrawLimit;
    this.userNickName = userNickName;
    this.wxLoginContainer = wxLoginContainer;
    this.ybExchangeTip = ybExchangeTip;
  }

  /**
   * Returns the ConstraintLayout passed to bind. For the inflate methods that is the inflated
   * layout root, not the parent, even when the view is attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut uses no parent and no attach. The root's layout_ attributes are therefore not
   * turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets the inflater build LayoutParams
    // from the root's layout_ attributes. Attaching is done separately below so that the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind needs a view whose hierarchy has every id below with a matching type. Ids are searched
   * among the descendants of rootView, not in the root itself.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block gives every failed lookup one exit. break skips the return and lands on
    // the throw, with id still holding the failing value.
    missingId: {
      // id is set before each lookup so that the throw can name it. Lookups run in alphabetical
      // order of id name, so only the first missing id is reported.
      id = R.id.btn_dupe_with_draw;
      AppCompatTextView btnDupeWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDupeWithDraw == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      GradientTextView btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.center_info;
      GradientConstraintLayout centerInfo = ViewBindings.findChildViewById(rootView, id);
      if (centerInfo == null) {
        break missingId;
      }

      id = R.id.dupe_withdraw_list;
      RecyclerView dupeWithdrawList = ViewBindings.findChildViewById(rootView, id);
      if (dupeWithdrawList == null) {
        break missingId;
      }

      id = R.id.fl_img;
      AppCompatImageView flImg = ViewBindings.findChildViewById(rootView, id);
      // Example: with btn_dupe_with_draw through dupe_withdraw_list present but fl_img absent,
      // bind makes five lookups and breaks here. It never checks go_container or any later id.
      if (flImg == null) {
        break missingId;
      }

      id = R.id.go_container;
      ConstraintLayout goContainer = ViewBindings.findChildViewById(rootView, id);
      if (goContainer == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      AppCompatImageView iconWechat = ViewBindings.findChildViewById(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.line_percent;
      LineProgress linePercent = ViewBindings.findChildViewById(rootView, id);
      if (linePercent == null) {
        break missingId;
      }

      id = R.id.ll_dupe_info;
      LinearLayout llDupeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDupeInfo == null) {
        break missingId;
      }

      id = R.id.main_container;
      GradientConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // A view nested inside mine_scroll is still found, because the search covers all descendants
      // and not just direct children.
      id = R.id.mine_scroll;
      ControlMoveNestedScrollView mineScroll = ViewBindings.findChildViewById(rootView, id);
      if (mineScroll == null) {
        break missingId;
      }

      id = R.id.real_with_draw_tip;
      GradientConstraintLayout realWithDrawTip = ViewBindings.findChildViewById(rootView, id);
      if (realWithDrawTip == null) {
        break missingId;
      }

      id = R.id.real_withdraw_title;
      GradientTextView realWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (realWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.real_withdrawals_list;
      RecyclerView realWithdrawalsList = ViewBindings.findChildViewById(rootView, id);
      if (realWithdrawalsList == null) {
        break missingId;
      }

      id = R.id.red_animation_view;
      LottieAnimationView redAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (redAnimationView == null) {
        break missingId;
      }

      id = R.id.reward_tip_content;
      AppCompatTextView rewardTipContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipContent == null) {
        break missingId;
      }

      id = R.id.reward_tip_title;
      AppCompatTextView rewardTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipTitle == null) {
        break missingId;
      }

      id = R.id.tip_container;
      GradientLinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      GradientConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_dupe_money;
      AppCompatTextView tvDupeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDupeMoney == null) {
        break missingId;
      }

      id = R.id.tv_dupe_title;
      GradientTextView tvDupeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDupeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dupe_video;
      AppCompatTextView tvDupeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDupeVideo == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      AppCompatTextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_video;
      AppCompatTextView tvRealVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideo == null) {
        break missingId;
      }

      // An id that exists but holds a plain AppCompatTextView would throw ClassCastException here,
      // not the NullPointerException below.
      id = R.id.tv_user_leve;
      GradientTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      AppCompatTextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      id = R.id.tv_with_draw_limit;
      AppCompatTextView tvWithDrawLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawLimit == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      AppCompatTextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.wx_login_container;
      GradientLinearLayout wxLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginContainer == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-six views were found.
      id = R.id.yb_exchange_tip;
      LinearLayout ybExchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (ybExchangeTip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. It is checked only after every child lookup
      // has passed, so a wrong root type surfaces as ClassCastException rather than as a
      // missing-view error.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnDupeWithDraw, btnWxLogin,
          centerInfo, dupeWithdrawList, flImg, goContainer, iconWechat, ivCopy, ivGo, ivRecord,
          ivSetting, ivUserIcon, linePercent, llDupeInfo, mainContainer, mineScroll,
          realWithDrawTip, realWithdrawTitle, realWithdrawalsList, redAnimationView, rewardTipContent,
          rewardTipTitle, tipContainer, topContainer, tvDupeMoney, tvDupeTitle, tvDupeVideo,
          tvPercent, tvRealMoney, tvRealVideo, tvUserLevel, tvWithDraw, tvWithDrawLimit,
          userNickName, wxLoginContainer, ybExchangeTip);
    }
    // getResourceName gives the package, type and entry in the form package:type/entry, so the
    // message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing view. Nothing in this class catches
    // it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
