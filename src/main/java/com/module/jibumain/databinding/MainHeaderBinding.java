/*
 * Holds typed references to the twenty-seven named child views of the main_header layout, plus its
 * ConstraintLayout root. inflate builds the tree from main_header and hands it to bind. bind looks
 * up every id in a fixed order and either calls the private constructor with all of them or
 * throws, naming the first id not found. Because the constructor is reached only from that
 * successful path, every public field is non-null for the binding's lifetime. There is no
 * single-argument inflate, so callers always pass a parent and an attach flag.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.jibumain.R$id;
import com.module.jibumain.R$layout;
import com.module.jibumain.widget.RedPacketProgress;
import com.module.jibumain.widget.ScaleText;
import com.utils.library.widget.GradientConstraintLayout;
import com.utils.library.widget.GradientLinearLayout;
import com.utils.library.widget.GradientTextView;
import com.utils.library.widget.TextImageView;
import com.utils.library.widget.TextViewMarquee;
import com.utils.library.widget.TranslationYFrameLayout;

/**
 * 首页头部
 */
public final class MainHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed only through getRoot; it is not one of the
     * id lookups.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public field is named after its view id in camel case, such as btn_gold becoming
     * btnGold. Its declared type is the class the lookup result is cast to.
     */
    @NonNull
    public final ScaleText btnGold;

    @NonNull
    public final GradientConstraintLayout cardItem1;

    @NonNull
    public final GradientConstraintLayout cardItem2;

    @NonNull
    public final ImageView imgBattery;

    @NonNull
    public final ImageView imgCash1;

    @NonNull
    public final ImageView imgCash2;

    @NonNull
    public final ImageView imgPiggy;

    @NonNull
    public final ImageView imgTran;

    @NonNull
    public final LinearLayoutCompat layoutCash1;

    @NonNull
    public final LinearLayoutCompat layoutCash2;

    /**
     * Typed ConstraintLayout like root, but this is a child found under the layout_cash_bank id,
     * not the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutCashBank;

    /**
     * layout_gold1 keeps its digit as written to give layoutGold1, while layout_cash_1 drops the
     * underscore to give layoutCash1.
     */
    @NonNull
    public final LinearLayoutCompat layoutGold1;

    @NonNull
    public final GradientLinearLayout layoutMarquee;

    @NonNull
    public final FrameLayout layoutQq;

    @NonNull
    public final TranslationYFrameLayout layoutTranslation;

    /**
     * Looked up under task_layout but typed as RedPacketProgress. A view of another class under
     * that id fails with ClassCastException at the assignment in bind, not with the missing-view
     * error.
     */
    @NonNull
    public final RedPacketProgress taskLayout;

    @NonNull
    public final TextImageView textCashBank;

    @NonNull
    public final TextView txtBatteryTitle;

    @NonNull
    public final GradientTextView txtCash1;

    @NonNull
    public final GradientTextView txtCash2;

    @NonNull
    public final GradientTextView txtCash3;

    @NonNull
    public final TextView txtCollectTitle;

    @NonNull
    public final GradientTextView txtGold1;

    @NonNull
    public final TextView txtItem1;

    @NonNull
    public final TextView txtItem2;

    /**
     * Typed TextViewMarquee and found separately from layoutMarquee; neither lookup depends on the
     * other.
     */
    @NonNull
    public final TextViewMarquee txtMarquee;

    @NonNull
    public final TextView txtStep;

    /**
     * The argument order must match the call in bind exactly. Several neighbours share a type,
     * such as the three GradientTextView cash fields, so a swapped pair would still compile and
     * bind the wrong views.
     */
    private MainHeaderBinding(@NonNull ConstraintLayout root, @NonNull ScaleText btnGold,
                              @NonNull GradientConstraintLayout cardItem1,
                              @NonNull GradientConstraintLayout cardItem2,
                              @NonNull ImageView imgBattery, @NonNull ImageView imgCash1,
                              @NonNull ImageView imgCash2, @NonNull ImageView imgPiggy,
                              @NonNull ImageView imgTran,
                              @NonNull LinearLayoutCompat layoutCash1,
                              @NonNull LinearLayoutCompat layoutCash2,
                              @NonNull ConstraintLayout layoutCashBank,
                              @NonNull LinearLayoutCompat layoutGold1,
                              @NonNull GradientLinearLayout layoutMarquee,
                              @NonNull FrameLayout layoutQq,
                              @NonNull TranslationYFrameLayout layoutTranslation,
                              @NonNull RedPacketProgress taskLayout,
                              @NonNull TextImageView textCashBank,
                              @NonNull TextView txtBatteryTitle,
                              @NonNull GradientTextView txtCash1, @NonNull GradientTextView txtCash2,
                              @NonNull GradientTextView txtCash3, @NonNull TextView txtCollectTitle,
                              @NonNull GradientTextView txtGold1, @NonNull TextView txtItem1,
                              @NonNull TextView txtItem2, @NonNull TextViewMarquee txtMarquee,
                              @NonNull TextView txtStep) {
        this.root = root;
        this.btnGold = btnGold;
        this.cardItem1 = cardItem1;
        this.cardItem2 = cardItem2;
        this.imgBattery = imgBattery;
        this.imgCash1 = imgCash1;
        this.imgCash2 = imgCash2;
        this.imgPiggy = imgPiggy;
        this.imgTran = imgTran;
        this.layoutCash1 = layoutCash1;
        this.layoutCash2 = layoutCash2;
        this.layoutCashBank = layoutCashBank;
        this.layoutGold1 = layoutGold1;
        this.layoutMarquee = layoutMarquee;
        this.layoutQq = layoutQq;
        this.layoutTranslation = layoutTranslation;
        this.taskLayout = taskLayout;
        this.textCashBank = textCashBank;
        this.txtBatteryTitle = txtBatteryTitle;
        this.txtCash1 = txtCash1;
        this.txtCash2 = txtCash2;
        this.txtCash3 = txtCash3;
        this.txtCollectTitle = txtCollectTitle;
        this.txtGold1 = txtGold1;
        this.txtItem1 = txtItem1;
        this.txtItem2 = txtItem2;
        this.txtMarquee = txtMarquee;
        this.txtStep = txtStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, already cast to ConstraintLayout.
        return root;
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams for the parent's
        // type. Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R$layout.main_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any other view handed to bind.
        return bind(root);
    }

    /**
     * Can also be called directly on a tree that is already inflated, without inflating again.
     */
    @NonNull
    public static MainHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The successful path returns from inside this block, so the code after it runs only after
        // a break, with id left at the lookup that failed.
        missingId: {
            // Lookups run in field order. If both btn_gold and txt_step were missing, only
            // btn_gold would be reported, because the first break ends the block.
            id = R$id.btn_gold;
            ScaleText btnGold = ViewBindings.findChildViewById(rootView, id);
            if (btnGold == null) {
                break missingId;
            }

            id = R$id.card_item1;
            GradientConstraintLayout cardItem1 = ViewBindings.findChildViewById(rootView, id);
            if (cardItem1 == null) {
                break missingId;
            }

            id = R$id.card_item2;
            GradientConstraintLayout cardItem2 = ViewBindings.findChildViewById(rootView, id);
            if (cardItem2 == null) {
                break missingId;
            }

            // Each step stores the id before looking it up, so id always names the view being
            // sought when a break happens.
            id = R$id.img_battery;
            ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
            if (imgBattery == null) {
                break missingId;
            }

            id = R$id.img_cash_1;
            ImageView imgCash1 = ViewBindings.findChildViewById(rootView, id);
            if (imgCash1 == null) {
                break missingId;
            }

            id = R$id.img_cash_2;
            ImageView imgCash2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCash2 == null) {
                break missingId;
            }

            id = R$id.img_piggy;
            ImageView imgPiggy = ViewBindings.findChildViewById(rootView, id);
            if (imgPiggy == null) {
                break missingId;
            }

            id = R$id.img_tran;
            ImageView imgTran = ViewBindings.findChildViewById(rootView, id);
            if (imgTran == null) {
                break missingId;
            }

            id = R$id.layout_cash_1;
            LinearLayoutCompat layoutCash1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCash1 == null) {
                break missingId;
            }

            id = R$id.layout_cash_2;
            LinearLayoutCompat layoutCash2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCash2 == null) {
                break missingId;
            }

            // The result type is taken from the assignment target, so this lookup expects a
            // ConstraintLayout even though its siblings use LinearLayoutCompat.
            id = R$id.layout_cash_bank;
            ConstraintLayout layoutCashBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashBank == null) {
                break missingId;
            }

            id = R$id.layout_gold1;
            LinearLayoutCompat layoutGold1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGold1 == null) {
                break missingId;
            }

            id = R$id.layout_marquee;
            GradientLinearLayout layoutMarquee = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarquee == null) {
                break missingId;
            }

            id = R$id.layout_qq;
            FrameLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
            if (layoutQq == null) {
                break missingId;
            }

            // TranslationYFrameLayout is a library widget type; a plain FrameLayout under
            // layout_translation would fail the cast here.
            id = R$id.layout_translation;
            TranslationYFrameLayout layoutTranslation = ViewBindings.findChildViewById(rootView, id);
            if (layoutTranslation == null) {
                break missingId;
            }

            id = R$id.task_layout;
            RedPacketProgress taskLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskLayout == null) {
                break missingId;
            }

            id = R$id.text_cash_bank;
            TextImageView textCashBank = ViewBindings.findChildViewById(rootView, id);
            if (textCashBank == null) {
                break missingId;
            }

            id = R$id.txt_battery_title;
            TextView txtBatteryTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtBatteryTitle == null) {
                break missingId;
            }

            id = R$id.txt_cash_1;
            GradientTextView txtCash1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCash1 == null) {
                break missingId;
            }

            id = R$id.txt_cash_2;
            GradientTextView txtCash2 = ViewBindings.findChildViewById(rootView, id);
            if (txtCash2 == null) {
                break missingId;
            }

            id = R$id.txt_cash_3;
            GradientTextView txtCash3 = ViewBindings.findChildViewById(rootView, id);
            if (txtCash3 == null) {
                break missingId;
            }

            id = R$id.txt_collect_title;
            TextView txtCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCollectTitle == null) {
                break missingId;
            }

            id = R$id.txt_gold1;
            GradientTextView txtGold1 = ViewBindings.findChildViewById(rootView, id);
            if (txtGold1 == null) {
                break missingId;
            }

            id = R$id.txt_item1;
            TextView txtItem1 = ViewBindings.findChildViewById(rootView, id);
            if (txtItem1 == null) {
                break missingId;
            }

            id = R$id.txt_item2;
            TextView txtItem2 = ViewBindings.findChildViewById(rootView, id);
            if (txtItem2 == null) {
                break missingId;
            }

            id = R$id.txt_marquee;
            TextViewMarquee txtMarquee = ViewBindings.findChildViewById(rootView, id);
            if (txtMarquee == null) {
                break missingId;
            }

            // txt_step is the last lookup; getting past it means all twenty-seven views were
            // found.
            id = R$id.txt_step;
            TextView txtStep = ViewBindings.findChildViewById(rootView, id);
            if (txtStep == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a ConstraintLayout,
            // even after every child lookup has passed.
            return new MainHeaderBinding((ConstraintLayout) rootView, btnGold, cardItem1, cardItem2,
                    imgBattery, imgCash1, imgCash2, imgPiggy, imgTran, layoutCash1, layoutCash2,
                    layoutCashBank, layoutGold1, layoutMarquee, layoutQq, layoutTranslation,
                    taskLayout, textCashBank, txtBatteryTitle, txtCash1, txtCash2, txtCash3,
                    txtCollectTitle, txtGold1, txtItem1, txtItem2, txtMarquee, txtStep);
        }
        // getResourceName turns the numeric id back into a name of the form package:id/entry. For
        // example, a tree lacking txt_cash_3 yields a message ending in id/txt_cash_3.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whenever the layout does not match this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
