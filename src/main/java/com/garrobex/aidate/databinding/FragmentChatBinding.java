/*
 * Binds the views of the fragment_chat layout to typed fields so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the inflate methods, both of
 * which end in bind, or hands an already inflated root to bind directly. bind looks up each
 * required view by id under the root, wraps the chat_bg view in a nested ItemChatBgImageBinding,
 * and passes everything to the private constructor, which stores each reference in a final field.
 * If any lookup comes back null, no binding is built and a NullPointerException names the first
 * missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances are created only by bind, so every field is set exactly once. Several fields carry
 * names that differ from the layout ids they were found under, and the field comments below record
 * which id fills each of those.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object as fragmentChatLayout,
   * because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout found under id bottom_layout_chat.
   */
  @NonNull
  public final FrameLayout footerPanel;

  @NonNull
  public final ConstraintLayout btnBackMakeOnline;

  @NonNull
  public final ConstraintLayout btnBackMakeOnlineFree;

  @NonNull
  public final ConstraintLayout btnBackMakeOnlineReward;

  @NonNull
  public final AppCompatTextView btnDiamondBalanceChat;

  @NonNull
  public final ConstraintLayout btnPremiumResumeChat;

  /**
   * Holds the ImageView found under id btnSendChat.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * A nested binding built from the view with id chat_bg. The views inside that included layout
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemChatBgImageBinding bannerSlot;

  @NonNull
  public final ConstraintLayout chatHeader;

  @NonNull
  public final AppCompatImageView chatPlus;

  @NonNull
  public final LinearLayout containerGalleryPremium;

  @NonNull
  public final AppCompatTextView diamondCount;

  @NonNull
  public final LinearLayoutCompat diamondLayout;

  @NonNull
  public final ConstraintLayout editTextLayout;

  /**
   * Holds the EditText found under id etInputChat.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout fragmentChatLayout;

  @NonNull
  public final Guideline guidelineChat;

  @NonNull
  public final ShapeableImageView ivAvatarChat;

  @NonNull
  public final ImageView ivGalleryChat;

  @NonNull
  public final LinearLayout layoutAdBackMakeOnlineReward;

  @NonNull
  public final LinearLayout linearLayoutChat;

  /**
   * Holds the animation view found under id lottie_fireworks_chat.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Holds the ConstraintLayout found under id offline_layout.
   */
  @NonNull
  public final ConstraintLayout progressPanel;

  /**
   * Holds the ProgressBar found under id pbExpChat.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View pointTooltip;

  @NonNull
  public final AppCompatTextView premiumText;

  @NonNull
  public final LinearLayoutCompat premiumTextLayout;

  @NonNull
  public final ImageView previousScreenChat;

  /**
   * Holds the RecyclerView found under id rvChat.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Holds the TextView found under id time_offline.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleOffline;

  @NonNull
  public final LottieAnimationView toolbarPremium;

  @NonNull
  public final AppCompatTextView tvBackMakeOnline;

  @NonNull
  public final AppCompatTextView tvBackMakeOnlineFree;

  @NonNull
  public final AppCompatTextView tvBackMakeOnlineReward;

  /**
   * Holds the text view found under id tvCountLockedImagesChat.
   */
  @NonNull
  public final AppCompatTextView badgeIcon;

  @NonNull
  public final AppCompatTextView tvFreeBackMakeOnlineFree;

  /**
   * Holds the text view found under id tvLvlChat.
   */
  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final TextView tvNameChat;

  /**
   * Holds the ImageView found under id tvOnlineStatusChat.
   */
  @NonNull
  public final ImageView onlineStatusIcon;

  @NonNull
  public final AppCompatTextView tvPremiumResumeChat;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final AppCompatTextView tvWatchAdBackMakeOnlineReward;

  /**
   * Takes the views in the same positional order in which bind passes them. Many parameters share
   * a type, so swapping two of the ConstraintLayout arguments, for example, would still compile
   * but store the wrong view in each field. Parameter names follow the layout ids, which is why
   * several differ from the field they fill.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayoutChat, @NonNull ConstraintLayout btnBackMakeOnline,
      @NonNull ConstraintLayout btnBackMakeOnlineFree,
      @NonNull ConstraintLayout btnBackMakeOnlineReward,
      @NonNull AppCompatTextView btnDiamondBalanceChat,
      @NonNull ConstraintLayout btnPremiumResumeChat, @NonNull ImageView btnSendChat,
      @NonNull ItemChatBgImageBinding chatBg, @NonNull ConstraintLayout chatHeader,
      @NonNull AppCompatImageView chatPlus, @NonNull LinearLayout containerGalleryPremium,
      @NonNull AppCompatTextView diamondCount, @NonNull LinearLayoutCompat diamondLayout,
      @NonNull ConstraintLayout editTextLayout, @NonNull EditText etInputChat,
      @NonNull ConstraintLayout fragmentChatLayout, @NonNull Guideline guidelineChat,
      @NonNull ShapeableImageView ivAvatarChat, @NonNull ImageView ivGalleryChat,
      @NonNull LinearLayout layoutAdBackMakeOnlineReward,
      @NonNull LinearLayout linearLayoutChat, @NonNull LottieAnimationView lottieFireworksChat,
      @NonNull ConstraintLayout offlineLayout, @NonNull ProgressBar pbExpChat,
      @NonNull View pointTooltip, @NonNull AppCompatTextView premiumText,
      @NonNull LinearLayoutCompat premiumTextLayout, @NonNull ImageView previousScreenChat,
      @NonNull RecyclerView rvChat, @NonNull TextView timeOffline, @NonNull TextView titleOffline,
      @NonNull LottieAnimationView toolbarPremium, @NonNull AppCompatTextView tvBackMakeOnline,
      @NonNull AppCompatTextView tvBackMakeOnlineFree,
      @NonNull AppCompatTextView tvBackMakeOnlineReward,
      @NonNull AppCompatTextView tvCountLockedImagesChat,
      @NonNull AppCompatTextView tvFreeBackMakeOnlineFree, @NonNull AppCompatTextView tvLvlChat,
      @NonNull TextView tvNameChat, @NonNull ImageView tvOnlineStatusChat,
      @NonNull AppCompatTextView tvPremiumResumeChat, @NonNull TextView tvRole,
      @NonNull AppCompatTextView tvWatchAdBackMakeOnlineReward) {
    // Only plain assignments: each argument lands in exactly one field, with no checks here, since
    // bind has already done the null checks.
    this.rootView = rootView;
    this.footerPanel = bottomLayoutChat;
    this.btnBackMakeOnline = btnBackMakeOnline;
    this.btnBackMakeOnlineFree = btnBackMakeOnlineFree;
    this.btnBackMakeOnlineReward = btnBackMakeOnlineReward;
    this.btnDiamondBalanceChat = btnDiamondBalanceChat;
    this.btnPremiumResumeChat = btnPremiumResumeChat;
    this.coverImage = btnSendChat;
    this.bannerSlot = chatBg;
    this.chatHeader = chatHeader;
    this.chatPlus = chatPlus;
    this.containerGalleryPremium = containerGalleryPremium;
    this.diamondCount = diamondCount;
    this.diamondLayout = diamondLayout;
    this.editTextLayout = editTextLayout;
    this.searchInput = etInputChat;
    this.fragmentChatLayout = fragmentChatLayout;
    this.guidelineChat = guidelineChat;
    this.ivAvatarChat = ivAvatarChat;
    this.ivGalleryChat = ivGalleryChat;
    this.layoutAdBackMakeOnlineReward = layoutAdBackMakeOnlineReward;
    this.linearLayoutChat = linearLayoutChat;
    this.loadingAnimation = lottieFireworksChat;
    this.progressPanel = offlineLayout;
    this.progressBar = pbExpChat;
    this.pointTooltip = pointTooltip;
    this.premiumText = premiumText;
    this.premiumTextLayout = premiumTextLayout;
    this.previousScreenChat = previousScreenChat;
    this.itemList = rvChat;
    this.titleText = timeOffline;
    this.titleOffline = titleOffline;
    this.toolbarPremium = toolbarPremium;
    this.tvBackMakeOnline = tvBackMakeOnline;
    this.tvBackMakeOnlineFree = tvBackMakeOnlineFree;
    this.tvBackMakeOnlineReward = tvBackMakeOnlineReward;
    this.badgeIcon = tvCountLockedImagesChat;
    this.tvFreeBackMakeOnlineFree = tvFreeBackMakeOnlineFree;
    this.secondaryLabel = tvLvlChat;
    this.tvNameChat = tvNameChat;
    this.onlineStatusIcon = tvOnlineStatusChat;
    this.tvPremiumResumeChat = tvPremiumResumeChat;
    this.tvRole = tvRole;
    this.tvWatchAdBackMakeOnlineReward = tvWatchAdBackMakeOnlineReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, typed as ConstraintLayout to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root.
    // attachToRoot is false so that the call returns the inflated root itself rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if a view is missing, the root is still attached to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds the required ids. The root itself must be a
   * ConstraintLayout, because it is cast below both for fragmentChatLayout and for the root
   * argument.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its id is reported.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // holding exactly that view's id. If several views are missing, the one checked first in this
    // order is the one reported.
    missingId: {
      id = R.id.bottom_layout_chat;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches, which every check here relies on.
      FrameLayout bottomLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutChat == null) {
        break missingId;
      }

      id = R.id.btnBackMakeOnline;
      ConstraintLayout btnBackMakeOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMakeOnline == null) {
        break missingId;
      }

      id = R.id.btnBackMakeOnlineFree;
      ConstraintLayout btnBackMakeOnlineFree = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMakeOnlineFree == null) {
        break missingId;
      }

      id = R.id.btnBackMakeOnlineReward;
      ConstraintLayout btnBackMakeOnlineReward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMakeOnlineReward == null) {
        break missingId;
      }

      id = R.id.btnDiamondBalanceChat;
      AppCompatTextView btnDiamondBalanceChat = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamondBalanceChat == null) {
        break missingId;
      }

      id = R.id.btnPremiumResumeChat;
      ConstraintLayout btnPremiumResumeChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumResumeChat == null) {
        break missingId;
      }

      id = R.id.btnSendChat;
      ImageView btnSendChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.chat_bg;
      View chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, because the included layout's own
      // views are bound from this found view.
      ItemChatBgImageBinding binding_chatBg = ItemChatBgImageBinding.bind(chatBg);

      id = R.id.chat_header;
      ConstraintLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.chatPlus;
      AppCompatImageView chatPlus = ViewBindings.findChildViewById(rootView, id);
      if (chatPlus == null) {
        break missingId;
      }

      id = R.id.containerGalleryPremium;
      LinearLayout containerGalleryPremium = ViewBindings.findChildViewById(rootView, id);
      if (containerGalleryPremium == null) {
        break missingId;
      }

      id = R.id.diamondCount;
      AppCompatTextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      LinearLayoutCompat diamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.etInputChat;
      EditText etInputChat = ViewBindings.findChildViewById(rootView, id);
      if (etInputChat == null) {
        break missingId;
      }

      // The root is used as it is rather than looked up, so it has no null check and is not part
      // of the missing-id report. A root of another type fails here with ClassCastException
      // instead.
      ConstraintLayout fragmentChatLayout = (ConstraintLayout) rootView;

      id = R.id.guideline_chat;
      Guideline guidelineChat = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChat == null) {
        break missingId;
      }

      id = R.id.ivAvatarChat;
      ShapeableImageView ivAvatarChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChat == null) {
        break missingId;
      }

      id = R.id.ivGalleryChat;
      ImageView ivGalleryChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryChat == null) {
        break missingId;
      }

      id = R.id.layoutAdBackMakeOnlineReward;
      LinearLayout layoutAdBackMakeOnlineReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBackMakeOnlineReward == null) {
        break missingId;
      }

      id = R.id.linearLayoutChat;
      LinearLayout linearLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChat == null) {
        break missingId;
      }

      id = R.id.lottie_fireworks_chat;
      LottieAnimationView lottieFireworksChat = ViewBindings.findChildViewById(rootView, id);
      if (lottieFireworksChat == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.pbExpChat;
      ProgressBar pbExpChat = ViewBindings.findChildViewById(rootView, id);
      if (pbExpChat == null) {
        break missingId;
      }

      id = R.id.pointTooltip;
      View pointTooltip = ViewBindings.findChildViewById(rootView, id);
      if (pointTooltip == null) {
        break missingId;
      }

      id = R.id.premiumText;
      AppCompatTextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.premiumTextLayout;
      LinearLayoutCompat premiumTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextLayout == null) {
        break missingId;
      }

      id = R.id.previousScreenChat;
      ImageView previousScreenChat = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenChat == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.time_offline;
      TextView timeOffline = ViewBindings.findChildViewById(rootView, id);
      if (timeOffline == null) {
        break missingId;
      }

      id = R.id.title_offline;
      TextView titleOffline = ViewBindings.findChildViewById(rootView, id);
      if (titleOffline == null) {
        break missingId;
      }

      id = R.id.toolbarPremium;
      LottieAnimationView toolbarPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPremium == null) {
        break missingId;
      }

      id = R.id.tvBackMakeOnline;
      AppCompatTextView tvBackMakeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMakeOnline == null) {
        break missingId;
      }

      id = R.id.tvBackMakeOnlineFree;
      AppCompatTextView tvBackMakeOnlineFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMakeOnlineFree == null) {
        break missingId;
      }

      id = R.id.tvBackMakeOnlineReward;
      AppCompatTextView tvBackMakeOnlineReward = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMakeOnlineReward == null) {
        break missingId;
      }

      id = R.id.tvCountLockedImagesChat;
      AppCompatTextView tvCountLockedImagesChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLockedImagesChat == null) {
        break missingId;
      }

      id = R.id.tvFreeBackMakeOnlineFree;
      AppCompatTextView tvFreeBackMakeOnlineFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBackMakeOnlineFree == null) {
        break missingId;
      }

      id = R.id.tvLvlChat;
      AppCompatTextView tvLvlChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlChat == null) {
        break missingId;
      }

      id = R.id.tvNameChat;
      TextView tvNameChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChat == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatusChat;
      ImageView tvOnlineStatusChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatusChat == null) {
        break missingId;
      }

      id = R.id.tvPremiumResumeChat;
      AppCompatTextView tvPremiumResumeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumResumeChat == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvWatchAdBackMakeOnlineReward;
      AppCompatTextView tvWatchAdBackMakeOnlineReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdBackMakeOnlineReward == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice in the arguments, once as
      // rootView and once as fragmentChatLayout, and the order must match the constructor's
      // parameters.
      return new FragmentChatBinding((ConstraintLayout) rootView, bottomLayoutChat,
          btnBackMakeOnline, btnBackMakeOnlineFree, btnBackMakeOnlineReward, btnDiamondBalanceChat,
          btnPremiumResumeChat, btnSendChat, binding_chatBg, chatHeader, chatPlus,
          containerGalleryPremium, diamondCount, diamondLayout, editTextLayout, etInputChat,
          fragmentChatLayout, guidelineChat, ivAvatarChat, ivGalleryChat,
          layoutAdBackMakeOnlineReward, linearLayoutChat, lottieFireworksChat, offlineLayout,
          pbExpChat, pointTooltip, premiumText, premiumTextLayout, previousScreenChat, rvChat,
          timeOffline, titleOffline, toolbarPremium, tvBackMakeOnline, tvBackMakeOnlineFree,
          tvBackMakeOnlineReward, tvCountLockedImagesChat, tvFreeBackMakeOnlineFree, tvLvlChat,
          tvNameChat, tvOnlineStatusChat, tvPremiumResumeChat, tvRole,
          tvWatchAdBackMakeOnlineReward);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into
    // package:type/entry form; an absent rvChat, for example, yields "Missing required view with
    // ID: com.garrobex.aidate:id/rvChat".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a missing layout view as a NullPointerException carrying the resource
    // name, not as a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
