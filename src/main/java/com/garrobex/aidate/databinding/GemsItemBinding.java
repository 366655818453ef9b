/*
 * Gives typed access to the views of the gems_item layout, a ConstraintLayout root holding image
 * and text views plus a LinearLayout. bind runs ten child lookups in a fixed order and treats the
 * root itself as the main layout between the fifth and sixth. It passes everything to the private
 * constructor only when all lookups succeed. Both inflate overloads go through bind, and getRoot
 * returns the same root object that gemsItemMainLayout holds. A missing child makes bind throw a
 * NullPointerException whose message carries that child's resource name.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class GemsItemBinding implements ViewBinding {

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final AppCompatTextView adText;

    @NonNull
    public final AppCompatImageView freeCoinsActiveImage;

    @NonNull
    public final AppCompatTextView gemsCount;

    @NonNull
    public final AppCompatImageView gemsImage;

    /**
     * Not a separate child: bind fills it with the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout gemsItemMainLayout;

    @NonNull
    public final AppCompatTextView gemsTimer;

    @NonNull
    public final LinearLayout loadingAdLayout;

    @NonNull
    public final AppCompatTextView oldGemsCount;

    @NonNull
    public final AppCompatTextView plusTenPercent;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so only bind creates instances; it receives the root twice, once as rootView and
     * once as gemsItemMainLayout.
     */
    private GemsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage, @NonNull AppCompatTextView adText, @NonNull AppCompatImageView freeCoinsActiveImage, @NonNull AppCompatTextView gemsCount, @NonNull AppCompatImageView gemsImage, @NonNull ConstraintLayout gemsItemMainLayout, @NonNull AppCompatTextView gemsTimer, @NonNull LinearLayout loadingAdLayout, @NonNull AppCompatTextView oldGemsCount, @NonNull AppCompatTextView plusTenPercent, @NonNull AppCompatTextView priceTv) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adText = adText;
        this.freeCoinsActiveImage = freeCoinsActiveImage;
        this.gemsCount = gemsCount;
        this.gemsImage = gemsImage;
        this.gemsItemMainLayout = gemsItemMainLayout;
        this.gemsTimer = gemsTimer;
        this.loadingAdLayout = loadingAdLayout;
        this.oldGemsCount = oldGemsCount;
        this.plusTenPercent = plusTenPercent;
        this.priceTv = priceTv;
    }

    @NonNull
    public static GemsItemBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so the throw at the end can name
        // whichever child came back null.
        int id = R.id.adImage;
        ImageView adImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (adImage != null) {
            id = R.id.adText;
            AppCompatTextView adText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (adText != null) {
                id = R.id.free_coins_active_image;
                AppCompatImageView freeCoinsActiveImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (freeCoinsActiveImage != null) {
                    id = R.id.gems_count;
                    AppCompatTextView gemsCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (gemsCount != null) {
                        id = R.id.gems_image;
                        AppCompatImageView gemsImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (gemsImage != null) {
                            // The root view itself is the main layout
                            ConstraintLayout gemsItemMainLayout = (ConstraintLayout) view;
                            // The root has already been cast just above, and a root that is not a
                            // ConstraintLayout throws ClassCastException there, after the first
                            // five lookups have passed. findChildViewById only searches beneath
                            // the root, which is why the root is cast rather than looked up.
                            id = R.id.gemsTimer;
                            AppCompatTextView gemsTimer = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (gemsTimer != null) {
                                id = R.id.loadingAdLayout;
                                LinearLayout loadingAdLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (loadingAdLayout != null) {
                                    id = R.id.old_gems_count;
                                    AppCompatTextView oldGemsCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (oldGemsCount != null) {
                                        id = R.id.plusTenPercent;
                                        AppCompatTextView plusTenPercent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (plusTenPercent != null) {
                                            id = R.id.price_tv;
                                            AppCompatTextView priceTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (priceTv != null) {
                                                // gemsItemMainLayout appears twice in this call,
                                                // filling both the rootView and gemsItemMainLayout
                                                // parameters.
                                                return new GemsItemBinding(gemsItemMainLayout, adImage, adText, freeCoinsActiveImage, gemsCount, gemsImage, gemsItemMainLayout, gemsTimer, loadingAdLayout, oldGemsCount, plusTenPercent, priceTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, with id left at that lookup; if every view but
        // price_tv is present, id is R.id.price_tv and the message ends in id/price_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GemsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is left
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GemsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root for bind;
        // with attachToParent true, addView does the attaching and viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.gems_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
