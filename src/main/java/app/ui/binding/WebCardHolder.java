/*
 * Serves one of two uses depending on the constructor. It either wraps a card layout's views or
 * carries a web session's data: a partner object, a WebView, a title, script resources and a
 * context type. Fields are typed Object so the same slots serve both uses. getRoot casts cardView
 * to CardView, so it fits only instances built with views.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import partner.PartnerInfo;
import session.ContextType;
import session.ScriptResource;

public final class WebCardHolder implements ViewBinding {
    public final ViewGroup webContainer;
    public final Object cardView;
    public final Object config;
    public final Object title;
    public final Object items;
    public final Object itemsById;

    public WebCardHolder (
            PartnerInfo cardView,
            WebView webContainer,
            String title,
            List<ScriptResource> options,
            ContextType contextType) {
            // items keeps the options in their given order. itemsById holds the same objects under
            // random keys, and a null options list leaves both collections empty.
            this.items = new ArrayList<>();
            this.itemsById = new HashMap<>();
            this.cardView = cardView;
            this.webContainer = webContainer;
            this.title = title;
            this.config = contextType;

          // Add options if they're provided
          if (options != null) {
              ((ArrayList<ScriptResource>) this.items).addAll(options);

              // Generate random IDs for each option
              for (ScriptResource option : options) {
                  // Each option gets a fresh random UUID. Keys therefore differ on every
                  // construction, and an option listed twice appears under two keys.
                  String optionId = java.util.UUID.randomUUID().toString();
                  ((HashMap<String, ScriptResource>) this.itemsById).put(optionId, option);
              }
          }

    }

    /**
     * View constructor. cardView must be the CardView, because getRoot returns it. items and
     * itemsById hold text views, title holds an image view and config holds the Lottie view.
     */
    public WebCardHolder(
            CardView cardView,
            ConstraintLayout webContainer,
            AppCompatTextView items,
            AppCompatImageView title,
            AppCompatTextView itemsById,
            LottieAnimationView config) {
        this.cardView = cardView;
        this.webContainer = webContainer;
        this.items = items;
        this.title = title;
        this.itemsById = itemsById;
        this.config = config;
    }

    @Override
    public View getRoot() {
        return (CardView) this.cardView;
    }
}
