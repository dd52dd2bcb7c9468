/*
 * Binds the fragment_main layout so callers reach its child views as typed fields instead of
 * calling findViewById. inflate builds the view tree and passes it to bind. bind looks up seven
 * child views by id in a fixed order and then calls the private constructor, so every public field
 * is non-null once a binding exists. If a lookup returns null, bind stops at that view and throws
 * with its resource name. The top_container child is wrapped in its own IncludeTopMoneyBinding
 * rather than stored as a plain view.
 */
package com.module.jibumain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.jibumain.R$id;
import com.module.jibumain.R$layout;
import com.module.jibumain.widget.redrain.BezierRedPacket;
import com.utils.library.databinding.IncludeTopMoneyBinding;
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout;

public final class FragmentMainBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, reachable only through getRoot and not found by any
     * id lookup.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RelativeLayout floatParent;

    @NonNull
    public final ImageView imgFloat;

    @NonNull
    public final ImageView imgTopBg;

    @NonNull
    public final CRecyclerViewLayout mainRecyclerview;

    @NonNull
    public final BezierRedPacket redPacketsView;

    /**
     * Same BezierRedPacket type as redPacketsView; the two are told apart only by their ids,
     * red_packets_view and red_packets_view_gold.
     */
    @NonNull
    public final BezierRedPacket redPacketsViewGold;

    /**
     * A nested binding built from the view found under top_container, not the view itself.
     */
    @NonNull
    public final IncludeTopMoneyBinding topContainer;

    /**
     * Private and reached only from bind after all lookups succeed, so it does no null checks of
     * its own.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout floatParent,
                                @NonNull ImageView imgFloat, @NonNull ImageView imgTopBg,
                                @NonNull CRecyclerViewLayout mainRecyclerview,
                                @NonNull BezierRedPacket redPacketsView,
                                @NonNull BezierRedPacket redPacketsViewGold,
                                @NonNull IncludeTopMoneyBinding topContainer) {
        this.root = root;
        this.floatParent = floatParent;
        this.imgFloat = imgFloat;
        this.imgTopBg = imgTopBg;
        this.mainRecyclerview = mainRecyclerview;
        this.redPacketsView = redPacketsView;
        this.redPacketsViewGold = redPacketsViewGold;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root attributes are not resolved against any
        // container and the result is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams for the parent's
        // type, while attaching is left to the addView below. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R$layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The successful path returns from inside this block, so the code after it runs only after
        // a break, with id left at the lookup that failed.
        missingId: {
            id = R$id.float_parent;
            RelativeLayout floatParent = ViewBindings.findChildViewById(rootView, id);
            if (floatParent == null) {
                break missingId;
            }

            id = R$id.img_float;
            ImageView imgFloat = ViewBindings.findChildViewById(rootView, id);
            if (imgFloat == null) {
                break missingId;
            }

            id = R$id.img_top_bg;
            ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imgTopBg == null) {
                break missingId;
            }

            id = R$id.main_recyclerview;
            CRecyclerViewLayout mainRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (mainRecyclerview == null) {
                break missingId;
            }

            id = R$id.red_packets_view;
            BezierRedPacket redPacketsView = ViewBindings.findChildViewById(rootView, id);
            if (redPacketsView == null) {
                break missingId;
            }

            id = R$id.red_packets_view_gold;
            BezierRedPacket redPacketsViewGold = ViewBindings.findChildViewById(rootView, id);
            if (redPacketsViewGold == null) {
                break missingId;
            }

            id = R$id.top_container;
            // Looked up as a plain View because only the nested binding built from it is kept.
            View topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            IncludeTopMoneyBinding binding_topContainer = IncludeTopMoneyBinding.bind(topContainer);

            // Casting rootView throws ClassCastException if the root is not a ConstraintLayout,
            // even when every child was found.
            return new FragmentMainBinding((ConstraintLayout) rootView, floatParent, imgFloat, imgTopBg,
                    mainRecyclerview, redPacketsView, redPacketsViewGold, binding_topContainer);
        }
        // getResourceName turns the numeric id back into a name of the form package:id/entry. For
        // example, a tree lacking img_top_bg gets past float_parent and img_float, breaks with id
        // set to img_top_bg, and the message ends in id/img_top_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
