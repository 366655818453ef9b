/*
 * One class serves five roles, told apart by kind. Kinds 0, 1 and 2 hold views of small layouts.
 * Kind 3 holds four empty collections. Kind 4 holds a LinkedHashSet shared with an e_2 object
 * built from Firebase parts. Fields are typed Object so each constructor can store different
 * things, and methods cast them back. The static bind methods produce kinds 0 and 2, fetchConfigs
 * relies on kind 4's types, and getRoot relies on a view kind.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.FirebaseApp;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.installations.FirebaseInstallationsApi;
import androidx.viewbinding.ViewBindings;

public final class RemoteConfigBinding implements ViewBinding {

	public final int kind;
	public final Object root;
	public final Object viewList;
	public final Object listener;
	public final Object scheduler;


	/**
	 * Kind 3 holds two ArrayMaps, a SparseArray and a LongSparseArray, all new and empty. Its root
	 * is not a View.
	 */
	public RemoteConfigBinding() {
		this.kind = 3;
		this.root = new ArrayMap<>();
		this.viewList = new SparseArray<>();
		this.listener = new LongSparseArray<>();
		this.scheduler = new ArrayMap<>();
	}

	public RemoteConfigBinding(
			ConstraintLayout root,
			ImageView listener,
			AppCompatButton scheduler,
			ConstraintLayout viewList) {
	   	this.kind = 0;
		this.root = root;
		this.listener = listener;
		this.scheduler = scheduler;
		this.viewList = viewList;
	}

	/**
	 * Kind 4. The same LinkedHashSet instance stored in root is passed to the e_2 constructor, so
	 * both share it, and fetchConfigs checks that set. listener keeps the installations API and
	 * scheduler keeps the executor service.
	 */
	public RemoteConfigBinding(FirebaseApp firebaseApp, FirebaseInstallationsApi port, com.google.firebase.remoteconfig.internal.c_2 appId, ConfigCacheClient configClient, Context context, com.google.firebase.remoteconfig.internal.d_2 packageScheduledExecutorService, ScheduledExecutorService firebaseListenerRegister) {
		this.kind = 4;
		this.root = new LinkedHashSet<>();
		this.viewList = new com.google.firebase.remoteconfig.internal.e_2(firebaseApp, port, appId, configClient, context, (LinkedHashSet) this.root, packageScheduledExecutorService, firebaseListenerRegister);
		this.listener = port;
		this.scheduler = firebaseListenerRegister;
	}

	public RemoteConfigBinding(LinearLayout root, ImageView listener, CardView viewList, AppCompatTextView scheduler) {
		this.kind = 1;
		this.root = root;
		this.listener = listener;
		this.viewList = viewList;
		this.scheduler = scheduler;
	}

	public RemoteConfigBinding(ConstraintLayout root, TextView viewList, ImageView listener, TextView scheduler) {
		this.kind = 2;
		this.root = root;
		this.viewList = viewList;
		this.listener = listener;
		this.scheduler = scheduler;
	}

	public static RemoteConfigBinding bindCard(View rootView) {
		// Each step sets i to the next view ID before looking it up. When a view is missing, i
		// still holds that view's ID, and the exception below names it.
		int i = 2131362319;

		ImageView viewList = (ImageView) ViewBindings.findChildViewById(rootView, i);
		if (viewList != null) {
			i = 2131362346;

			AppCompatButton scheduler = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
			if (scheduler != null) {
				i = 2131362353;

				ConstraintLayout listener = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
				if (listener != null) {
					i = 2131362354;

					AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
					if (appCompatTextView != null) {
						// Arguments go in as root, listener, scheduler, viewList. So the ImageView
						// lands in listener, the button in scheduler and the inner
						// ConstraintLayout in viewList. rootView must be a ConstraintLayout, or
						// the cast throws.
						return new RemoteConfigBinding((ConstraintLayout) rootView, viewList, scheduler, listener);
					}
				}
			}
		}

 		// getResourceName turns the missing view's ID into its resource name for the message. It
 		// throws Resources.NotFoundException if the ID is unknown.
 		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	/**
	 * Uses the same lookup chain as bindCard and builds a kind 2 binding. The first TextView goes
	 * to viewList, the ImageView to listener and the last TextView to scheduler. rootView must be
	 * a ConstraintLayout.
	 */
	public static RemoteConfigBinding bindHeader(View rootView) {
		int i = 2131362420;

		TextView viewList = (TextView) ViewBindings.findChildViewById(rootView, i);
		if (viewList != null) {
			i = 2131362831;

			ImageView listener = (ImageView) ViewBindings.findChildViewById(rootView, i);
			if (listener != null) {
				i = 2131363050;

				LinearLayout linear = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
				if (linear != null) {
					i = 2131363074;

					TextView scheduler = (TextView) ViewBindings.findChildViewById(rootView, i);
					if (scheduler != null) {
						return new RemoteConfigBinding((ConstraintLayout) rootView, viewList, listener, scheduler);
					}
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	// Runs the client right away, but only while entries are registered.
	public synchronized void fetchConfigs() {

		// The casts on root and viewList succeed only for a kind 4 instance. For any other kind
		// this throws ClassCastException instead of returning.
		if (((LinkedHashSet) root).isEmpty()) return;
			((com.google.firebase.remoteconfig.internal.e_2) viewList).e(0L);
	}

	@Override
	public View getRoot() {
		// Kinds 0 and 2 hold a ConstraintLayout root and kind 1 a LinearLayout. Kinds 3 and 4 fall
		// to default, whose cast throws ClassCastException because their root is an ArrayMap or a
		// LinkedHashSet.
		return switch (kind) {
			default -> {
				yield (ConstraintLayout) root;
			}
			case 0 -> {
				yield (ConstraintLayout) root;
			}
			case 1 -> {
				yield (LinearLayout) root;
			}
			case 2 -> {
				yield (ConstraintLayout) root;
			}
		};
	}
}
