/*
 * Holds typed references to the views of the fragment_video layout, so callers reach each child
 * through a field instead of looking it up by id. Creation always ends in bind: the inflate
 * overloads first inflate the layout and optionally add it to a parent, then hand the root to
 * bind. bind looks up every required id in a fixed order, stops at the first one it cannot find,
 * and reports that id's resource name in a NullPointerException. When every lookup succeeds, the
 * private constructor stores the views in final fields, together with a nested binding for the
 * included reward dialog.
 */
package com.renrora.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tornebex.cd.R;
import com.renrora.video.view.SingleSlant;
import com.utils.library.widget.AnimStrokeText;
import com.utils.library.widget.GradientConstraintLayout;
import com.utils.library.widget.GradientTextView;
import com.utils.library.widget.GradientView;
import com.utils.library.widget.StrokeText;
import com.utils.library.widget.ThreeGradientCornerView;
import com.utils.library.widget.TriangleView;
import com.utils.library.widget.redrain.TopTwoDirectionBezierRedPacket;

/**
 * The fields are final and set once by the private constructor, which only bind calls. An instance
 * therefore cannot exist with a missing view, and the references never change for its lifetime.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there. getRoot returns this same
   * object, so the fragment layout's root element must stay a ConstraintLayout or its subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addPercentTip;

  @NonNull
  public final AnimStrokeText animStrokeText;

  /**
   * This field is a binding rather than a view. bind creates it by wrapping the view found under
   * answer_reward_container with DialogAnswerQuestionRewardBinding.bind. Reach that layout's own
   * children through this object, not through this class.
   */
  @NonNull
  public final DialogAnswerQuestionRewardBinding answerRewardContainer;

  @NonNull
  public final GradientTextView btnOneClickWithdrawal;

  @NonNull
  public final GradientTextView btnWithdrawal;

  /**
   * The Group fields here and below are ConstraintLayout helpers. Setting a Group's visibility
   * applies it to every view the layout lists as its member, so showing or hiding one can affect
   * several of the fields in this class at once.
   */
  @NonNull
  public final Group doubleGroup;

  @NonNull
  public final GradientView doubleLeftTip;

  @NonNull
  public final GradientTextView doubleMaxRewardTip;

  @NonNull
  public final AppCompatTextView doubleRedCountDownTime;

  @NonNull
  public final GradientConstraintLayout doubleRedLay;

  @NonNull
  public final AppCompatImageView doubleRedPacket;

  @NonNull
  public final StrokeText doubleRedPacketTip;

  @NonNull
  public final GradientView doubleRightTip;

  @NonNull
  public final ConstraintLayout glContainerCash;

  @NonNull
  public final GradientConstraintLayout glContainerCashBg;

  @NonNull
  public final ConstraintLayout glContainerGet;

  @NonNull
  public final GradientConstraintLayout glContainerGetBg;

  /**
   * The field name keeps the id's odd casing, guide_AnimationVie. Renaming either one alone breaks
   * the match between this field and its lookup in bind.
   */
  @NonNull
  public final LottieAnimationView guideAnimationVie;

  /**
   * The six Guideline fields are looked up and required like any other child. Removing one of them
   * from the layout makes bind throw, even though nothing else in this class reads it.
   */
  @NonNull
  public final Guideline h30;

  @NonNull
  public final Guideline h35;

  @NonNull
  public final Guideline h40;

  @NonNull
  public final Guideline h49;

  @NonNull
  public final Guideline h62;

  @NonNull
  public final Guideline h68;

  @NonNull
  public final AppCompatImageView homeDailyIcon;

  @NonNull
  public final AppCompatImageView iconCash;

  @NonNull
  public final AppCompatImageView iconIntecerpt;

  @NonNull
  public final AppCompatImageView iconMetaTreasure;

  @NonNull
  public final AppCompatImageView iconSd;

  @NonNull
  public final AppCompatTextView interruptPercentTip;

  @NonNull
  public final GradientTextView leftGiftTip;

  @NonNull
  public final TriangleView leftGiftTriange;

  @NonNull
  public final ConstraintLayout luckyDrawContainer;

  @NonNull
  public final AppCompatImageView luckyDrawIcon;

  @NonNull
  public final AppCompatTextView numRight;

  @NonNull
  public final Group pairsRightGroup;

  /**
   * This field's declared class must match the class the layout declares for red_packets_view1.
   * findChildViewById casts to the type of the variable it is assigned to, so a mismatch raises
   * ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final TopTwoDirectionBezierRedPacket redPacketsView1;

  @NonNull
  public final StrokeText resurrectionBottomTip;

  @NonNull
  public final AppCompatTextView resurrectionCountDownTime;

  @NonNull
  public final Group resurrectionGroup;

  @NonNull
  public final GradientConstraintLayout resurrectionLay;

  @NonNull
  public final GradientView resurrectionLeftTip;

  @NonNull
  public final AppCompatImageView resurrectionPacket;

  @NonNull
  public final GradientView resurrectionRightTip;

  @NonNull
  public final StrokeText resurrectionTip;

  @NonNull
  public final SingleSlant rewardAddBaseBg;

  @NonNull
  public final SingleSlant rightInterruptBg;

  @NonNull
  public final Group rightInterruptGroup;

  @NonNull
  public final StrokeText rightInterruptText;

  @NonNull
  public final GradientTextView topTip;

  @NonNull
  public final GradientTextView topTipCash;

  @NonNull
  public final TriangleView topTriangle;

  @NonNull
  public final TriangleView topTriangleCash;

  @NonNull
  public final AppCompatTextView totalTip;

  @NonNull
  public final StrokeText tvCoiled;

  @NonNull
  public final AppCompatTextView tvDaulyTip;

  @NonNull
  public final AppCompatTextView tvExChange;

  @NonNull
  public final AppCompatTextView tvNumRightTip;

  /**
   * This field is declared as ThreeGradientCornerView, not a text view, despite the tv prefix.
   * Code that treats it as a TextView will not compile against this field.
   */
  @NonNull
  public final ThreeGradientCornerView tvTodayRightNum;

  @NonNull
  public final AppCompatTextView tvTopRedMoney;

  @NonNull
  public final AppCompatTextView tvTotalAnswer;

  /**
   * This field is bound from the id video_recyclerview, which has no separator between recycler
   * and view. Searching the layout for a name derived from the field will not find it.
   */
  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * The parameters arrive in the same order as the field declarations and as the argument list in
   * bind. Many neighbouring parameters share a type, for example the six Guidelines or the runs of
   * AppCompatTextView. Swapping two of them therefore still compiles but silently binds the wrong
   * views, so add or move a view in all three places together.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addPercentTip, @NonNull AnimStrokeText animStrokeText,
      @NonNull DialogAnswerQuestionRewardBinding answerRewardContainer,
      @NonNull GradientTextView btnOneClickWithdrawal, @NonNull GradientTextView btnWithdrawal,
      @NonNull Group doubleGroup, @NonNull GradientView doubleLeftTip,
      @NonNull GradientTextView doubleMaxRewardTip, @NonNull AppCompatTextView doubleRedCountDownTime,
      @NonNull GradientConstraintLayout doubleRedLay, @NonNull AppCompatImageView doubleRedPacket,
      @NonNull StrokeText doubleRedPacketTip, @NonNull GradientView doubleRightTip,
      @NonNull ConstraintLayout glContainerCash,
      @NonNull GradientConstraintLayout glContainerCashBg,
      @NonNull ConstraintLayout glContainerGet,
      @NonNull GradientConstraintLayout glContainerGetBg,
      @NonNull LottieAnimationView guideAnimationVie, @NonNull Guideline h30, @NonNull Guideline h35,
      @NonNull Guideline h40, @NonNull Guideline h49, @NonNull Guideline h62,
      @NonNull Guideline h68, @NonNull AppCompatImageView homeDailyIcon,
      @NonNull AppCompatImageView iconCash, @NonNull AppCompatImageView iconIntecerpt,
      @NonNull AppCompatImageView iconMetaTreasure, @NonNull AppCompatImageView iconSd,
      @NonNull AppCompatTextView interruptPercentTip, @NonNull GradientTextView leftGiftTip,
      @NonNull TriangleView leftGiftTriange, @NonNull ConstraintLayout luckyDrawContainer,
      @NonNull AppCompatImageView luckyDrawIcon, @NonNull AppCompatTextView numRight,
      @NonNull Group pairsRightGroup, @NonNull TopTwoDirectionBezierRedPacket redPacketsView1,
      @NonNull StrokeText resurrectionBottomTip,
      @NonNull AppCompatTextView resurrectionCountDownTime, @NonNull Group resurrectionGroup,
      @NonNull GradientConstraintLayout resurrectionLay, @NonNull GradientView resurrectionLeftTip,
      @NonNull AppCompatImageView resurrectionPacket, @NonNull GradientView resurrectionRightTip,
      @NonNull StrokeText resurrectionTip, @NonNull SingleSlant rewardAddBaseBg,
      @NonNull SingleSlant rightInterruptBg, @NonNull Group rightInterruptGroup,
      @NonNull StrokeText rightInterruptText, @NonNull GradientTextView topTip,
      @NonNull GradientTextView topTipCash, @NonNull TriangleView topTriangle,
      @NonNull TriangleView topTriangleCash, @NonNull AppCompatTextView totalTip,
      @NonNull StrokeText tvCoiled, @NonNull AppCompatTextView tvDaulyTip,
      @NonNull AppCompatTextView tvExChange, @NonNull AppCompatTextView tvNumRightTip,
      @NonNull ThreeGradientCornerView tvTodayRightNum,
      @NonNull AppCompatTextView tvTopRedMoney, @NonNull AppCompatTextView tvTotalAnswer,
      @NonNull RecyclerView videoRecyclerView) {
    // Each assignment copies the reference bind found. No view is created or copied here, so the
    // fields point at the live views in the inflated hierarchy.
    this.rootView = rootView;
    this.addPercentTip = addPercentTip;
    this.animStrokeText = animStrokeText;
    this.answerRewardContainer = answerRewardContainer;
    this.btnOneClickWithdrawal = btnOneClickWithdrawal;
    this.btnWithdrawal = btnWithdrawal;
    this.doubleGroup = doubleGroup;
    this.doubleLeftTip = doubleLeftTip;
    this.doubleMaxRewardTip = doubleMaxRewardTip;
    this.doubleRedCountDownTime = doubleRedCountDownTime;
    this.doubleRedLay = doubleRedLay;
    this.doubleRedPacket = doubleRedPacket;
    this.doubleRedPacketTip = doubleRedPacketTip;
    this.doubleRightTip = doubleRightTip;
    this.glContainerCash = glContainerCash;
    this.glContainerCashBg = glContainerCashBg;
    this.glContainerGet = glContainerGet;
    this.glContainerGetBg = glContainerGetBg;
    this.guideAnimationVie = guideAnimationVie;
    this.h30 = h30;
    this.h35 = h35;
    this.h40 = h40;
    this.h49 = h49;
    this.h62 = h62;
    this.h68 = h68;
    this.homeDailyIcon = homeDailyIcon;
    this.iconCash = iconCash;
    this.iconIntecerpt = iconIntecerpt;
    this.iconMetaTreasure = iconMetaTreasure;
    this.iconSd = iconSd;
    this.interruptPercentTip = interruptPercentTip;
    this.leftGiftTip = leftGiftTip;
    this.leftGiftTriange = leftGiftTriange;
    this.luckyDrawContainer = luckyDrawContainer;
    this.luckyDrawIcon = luckyDrawIcon;
    this.numRight = numRight;
    this.pairsRightGroup = pairsRightGroup;
    this.redPacketsView1 = redPacketsView1;
    this.resurrectionBottomTip = resurrectionBottomTip;
    this.resurrectionCountDownTime = resurrectionCountDownTime;
    this.resurrectionGroup = resurrectionGroup;
    this.resurrectionLay = resurrectionLay;
    this.resurrectionLeftTip = resurrectionLeftTip;
    this.resurrectionPacket = resurrectionPacket;
    this.resurrectionRightTip = resurrectionRightTip;
    this.resurrectionTip = resurrectionTip;
    this.rewardAddBaseBg = rewardAddBaseBg;
    this.rightInterruptBg = rightInterruptBg;
    this.rightInterruptGroup = rightInterruptGroup;
    this.rightInterruptText = rightInterruptText;
    this.topTip = topTip;
    this.topTipCash = topTipCash;
    this.topTriangle = topTriangle;
    this.topTriangleCash = topTriangleCash;
    this.totalTip = totalTip;
    this.tvCoiled = tvCoiled;
    this.tvDaulyTip = tvDaulyTip;
    this.tvExChange = tvExChange;
    this.tvNumRightTip = tvNumRightTip;
    this.tvTodayRightNum = tvTodayRightNum;
    this.tvTopRedMoney = tvTopRedMoney;
    this.tvTotalAnswer = tvTotalAnswer;
    this.videoRecyclerView = videoRecyclerView;
  }

  /**
   * getRoot returns the stored root rather than performing a new lookup. Each call yields the same
   * object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root is therefore inflated without layout
   * parameters from any parent and is not attached anywhere. The caller must add the result to a
   * container itself, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout parameters here, and the actual attachment happens on the next lines. As a
    // precondition, attachToParent set to true requires a non-null parent, because parent.addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a required view is missing and
    // bind throws, the inflated root stays attached to the parent.
    return bind(root);
  }

  /**
   * bind works on a hierarchy that already exists, such as a fragment's view. It requires that
   * rootView be a ConstraintLayout whose descendants include every id listed below.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The first required child view that is missing aborts the lookup with its id.
    int id;
    // The labeled block has exactly one normal exit: the return statement at its end. Every break
    // missingId skips past that return to the error path, with id still holding the value set just
    // before the failed lookup. The String named missingId declared after the block does not clash
    // with this label, because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup so that it always names the view currently being
      // searched for. Worked example: if add_percent_tip is found but anim_stroke_text is not, the
      // break happens with id equal to R.id.anim_stroke_text, and that is the name the exception
      // reports.
      id = R.id.add_percent_tip;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when nothing matches. The result is cast to the
      // assigned variable's type, so a view of the wrong class surfaces as ClassCastException at
      // this point rather than as a missing id.
      AppCompatTextView addPercentTip = ViewBindings.findChildViewById(rootView, id);
      if (addPercentTip == null) {
        break missingId;
      }

      id = R.id.anim_stroke_text;
      AnimStrokeText animStrokeText = ViewBindings.findChildViewById(rootView, id);
      if (animStrokeText == null) {
        break missingId;
      }

      id = R.id.answer_reward_container;
      // The included layout is fetched as a plain View because only the nested binding needs its
      // concrete type.
      View answerRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerRewardContainer == null) {
        break missingId;
      }
      // The nested binding is built right away, before any later id is checked. Anything its bind
      // throws leaves this method at this point, and the views after this one are never looked up.
      DialogAnswerQuestionRewardBinding binding_answerRewardContainer = DialogAnswerQuestionRewardBinding.bind(answerRewardContainer);

      id = R.id.btn_one_click_withdrawal;
      GradientTextView btnOneClickWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickWithdrawal == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      GradientTextView btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.double_group;
      Group doubleGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubleGroup == null) {
        break missingId;
      }

      id = R.id.double_left_tip;
      GradientView doubleLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (doubleLeftTip == null) {
        break missingId;
      }

      id = R.id.double_max_reward_tip;
      GradientTextView doubleMaxRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (doubleMaxRewardTip == null) {
        break missingId;
      }

      id = R.id.double_red_count_down_time;
      AppCompatTextView doubleRedCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (doubleRedCountDownTime == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the capital L in double_red_Lay must match the layout
      // exactly. The field name doubleRedLay does not preserve that casing.
      id = R.id.double_red_Lay;
      GradientConstraintLayout doubleRedLay = ViewBindings.findChildViewById(rootView, id);
      if (doubleRedLay == null) {
        break missingId;
      }

      id = R.id.double_red_packet;
      AppCompatImageView doubleRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (doubleRedPacket == null) {
        break missingId;
      }

      id = R.id.double_red_packet_tip;
      StrokeText doubleRedPacketTip = ViewBindings.findChildViewById(rootView, id);
      if (doubleRedPacketTip == null) {
        break missingId;
      }

      id = R.id.double_right_tip;
      GradientView doubleRightTip = ViewBindings.findChildViewById(rootView, id);
      if (doubleRightTip == null) {
        break missingId;
      }

      id = R.id.gl_container_cash;
      ConstraintLayout glContainerCash = ViewBindings.findChildViewById(rootView, id);
      if (glContainerCash == null) {
        break missingId;
      }

      id = R.id.gl_container_cash_bg;
      GradientConstraintLayout glContainerCashBg = ViewBindings.findChildViewById(rootView, id);
      if (glContainerCashBg == null) {
        break missingId;
      }

      id = R.id.gl_container_get;
      ConstraintLayout glContainerGet = ViewBindings.findChildViewById(rootView, id);
      if (glContainerGet == null) {
        break missingId;
      }

      id = R.id.gl_container_get_bg;
      GradientConstraintLayout glContainerGetBg = ViewBindings.findChildViewById(rootView, id);
      if (glContainerGetBg == null) {
        break missingId;
      }

      id = R.id.guide_AnimationVie;
      LottieAnimationView guideAnimationVie = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimationVie == null) {
        break missingId;
      }

      // The id is h_30, while the field is h30 without the underscore. The same pattern holds for
      // the other five guidelines.
      id = R.id.h_30;
      Guideline h30 = ViewBindings.findChildViewById(rootView, id);
      if (h30 == null) {
        break missingId;
      }

      id = R.id.h_35;
      Guideline h35 = ViewBindings.findChildViewById(rootView, id);
      if (h35 == null) {
        break missingId;
      }

      id = R.id.h_40;
      Guideline h40 = ViewBindings.findChildViewById(rootView, id);
      if (h40 == null) {
        break missingId;
      }

      id = R.id.h_49;
      Guideline h49 = ViewBindings.findChildViewById(rootView, id);
      if (h49 == null) {
        break missingId;
      }

      id = R.id.h_62;
      Guideline h62 = ViewBindings.findChildViewById(rootView, id);
      if (h62 == null) {
        break missingId;
      }

      id = R.id.h_68;
      Guideline h68 = ViewBindings.findChildViewById(rootView, id);
      if (h68 == null) {
        break missingId;
      }

      id = R.id.home_daily_icon;
      AppCompatImageView homeDailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeDailyIcon == null) {
        break missingId;
      }

      id = R.id.icon_cash;
      AppCompatImageView iconCash = ViewBindings.findChildViewById(rootView, id);
      if (iconCash == null) {
        break missingId;
      }

      id = R.id.icon_intecerpt;
      AppCompatImageView iconIntecerpt = ViewBindings.findChildViewById(rootView, id);
      if (iconIntecerpt == null) {
        break missingId;
      }

      id = R.id.icon_meta_treasure;
      AppCompatImageView iconMetaTreasure = ViewBindings.findChildViewById(rootView, id);
      if (iconMetaTreasure == null) {
        break missingId;
      }

      id = R.id.icon_sd;
      AppCompatImageView iconSd = ViewBindings.findChildViewById(rootView, id);
      if (iconSd == null) {
        break missingId;
      }

      id = R.id.interrupt_percent_tip;
      AppCompatTextView interruptPercentTip = ViewBindings.findChildViewById(rootView, id);
      if (interruptPercentTip == null) {
        break missingId;
      }

      id = R.id.left_gift_tip;
      GradientTextView leftGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftTip == null) {
        break missingId;
      }

      id = R.id.left_gift_triange;
      TriangleView leftGiftTriange = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftTriange == null) {
        break missingId;
      }

      id = R.id.lucky_draw_container;
      ConstraintLayout luckyDrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawContainer == null) {
        break missingId;
      }

      id = R.id.lucky_draw_icon;
      AppCompatImageView luckyDrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawIcon == null) {
        break missingId;
      }

      id = R.id.num_right;
      AppCompatTextView numRight = ViewBindings.findChildViewById(rootView, id);
      if (numRight == null) {
        break missingId;
      }

      id = R.id.pairs_right_group;
      Group pairsRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (pairsRightGroup == null) {
        break missingId;
      }

      // The lookup order follows the field order, not the order of views in the layout. Reordering
      // these blocks only changes which missing id is reported first when several are absent.
      id = R.id.red_packets_view1;
      TopTwoDirectionBezierRedPacket redPacketsView1 = ViewBindings.findChildViewById(rootView, id);
      if (redPacketsView1 == null) {
        break missingId;
      }

      id = R.id.resurrection_bottom_tip;
      StrokeText resurrectionBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionBottomTip == null) {
        break missingId;
      }

      id = R.id.resurrection_count_down_time;
      AppCompatTextView resurrectionCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionCountDownTime == null) {
        break missingId;
      }

      id = R.id.resurrection_group;
      Group resurrectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionGroup == null) {
        break missingId;
      }

      // Like double_red_Lay, this id carries a capital L that the field name resurrectionLay does
      // not keep.
      id = R.id.resurrection_Lay;
      GradientConstraintLayout resurrectionLay = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionLay == null) {
        break missingId;
      }

      id = R.id.resurrection_left_tip;
      GradientView resurrectionLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionLeftTip == null) {
        break missingId;
      }

      id = R.id.resurrection_packet;
      AppCompatImageView resurrectionPacket = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionPacket == null) {
        break missingId;
      }

      id = R.id.resurrection_right_tip;
      GradientView resurrectionRightTip = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionRightTip == null) {
        break missingId;
      }

      id = R.id.resurrection_tip;
      StrokeText resurrectionTip = ViewBindings.findChildViewById(rootView, id);
      if (resurrectionTip == null) {
        break missingId;
      }

      id = R.id.reward_add_base_bg;
      SingleSlant rewardAddBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardAddBaseBg == null) {
        break missingId;
      }

      id = R.id.right_interrupt_bg;
      SingleSlant rightInterruptBg = ViewBindings.findChildViewById(rootView, id);
      if (rightInterruptBg == null) {
        break missingId;
      }

      id = R.id.right_interrupt_group;
      Group rightInterruptGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightInterruptGroup == null) {
        break missingId;
      }

      id = R.id.right_interrupt_text;
      StrokeText rightInterruptText = ViewBindings.findChildViewById(rootView, id);
      if (rightInterruptText == null) {
        break missingId;
      }

      id = R.id.top_tip;
      GradientTextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.top_tip_cash;
      GradientTextView topTipCash = ViewBindings.findChildViewById(rootView, id);
      if (topTipCash == null) {
        break missingId;
      }

      id = R.id.top_triangle;
      TriangleView topTriangle = ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      id = R.id.top_triangle_cash;
      TriangleView topTriangleCash = ViewBindings.findChildViewById(rootView, id);
      if (topTriangleCash == null) {
        break missingId;
      }

      id = R.id.total_tip;
      AppCompatTextView totalTip = ViewBindings.findChildViewById(rootView, id);
      if (totalTip == null) {
        break missingId;
      }

      id = R.id.tv_coiled;
      StrokeText tvCoiled = ViewBindings.findChildViewById(rootView, id);
      if (tvCoiled == null) {
        break missingId;
      }

      id = R.id.tv_dauly_tip;
      AppCompatTextView tvDaulyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDaulyTip == null) {
        break missingId;
      }

      id = R.id.tv_ex_change;
      AppCompatTextView tvExChange = ViewBindings.findChildViewById(rootView, id);
      if (tvExChange == null) {
        break missingId;
      }

      id = R.id.tv_num_right_tip;
      AppCompatTextView tvNumRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRightTip == null) {
        break missingId;
      }

      id = R.id.tv_today_right_num;
      ThreeGradientCornerView tvTodayRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRightNum == null) {
        break missingId;
      }

      id = R.id.tv_top_red_money;
      AppCompatTextView tvTopRedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRedMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_answer;
      AppCompatTextView tvTotalAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswer == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below proves that every required id was
      // found, which is what lets the constructor's parameters keep their @NonNull promise.
      id = R.id.video_recyclerview;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded. A root
      // of another type therefore passes every lookup and then fails with ClassCastException
      // instead of the missing-view message.
      return new FragmentVideoBinding((ConstraintLayout) rootView, addPercentTip, animStrokeText,
          binding_answerRewardContainer, btnOneClickWithdrawal, btnWithdrawal, doubleGroup,
          doubleLeftTip, doubleMaxRewardTip, doubleRedCountDownTime, doubleRedLay, doubleRedPacket,
          doubleRedPacketTip, doubleRightTip, glContainerCash, glContainerCashBg, glContainerGet,
          glContainerGetBg, guideAnimationVie, h30, h35, h40, h49, h62, h68, homeDailyIcon, iconCash,
          iconIntecerpt, iconMetaTreasure, iconSd, interruptPercentTip, leftGiftTip,
          leftGiftTriange, luckyDrawContainer, luckyDrawIcon, numRight, pairsRightGroup,
          redPacketsView1, resurrectionBottomTip, resurrectionCountDownTime, resurrectionGroup,
          resurrectionLay, resurrectionLeftTip, resurrectionPacket, resurrectionRightTip,
          resurrectionTip, rewardAddBaseBg, rightInterruptBg, rightInterruptGroup,
          rightInterruptText, topTip, topTipCash, topTriangle, topTriangleCash, totalTip, tvCoiled,
          tvDaulyTip, tvExChange, tvNumRightTip, tvTodayRightNum, tvTopRedMoney, tvTotalAnswer,
          videoRecyclerView);
    }
    // This line runs only after a break. getResourceName turns the integer id into its full
    // package:type/entry name, giving a message such as "Missing required view with ID:
    // <package>:id/top_tip". If the id is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException whose message names the id. Code that wants to
    // recover from an incomplete layout must catch that exception type, because no dedicated
    // exception is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
