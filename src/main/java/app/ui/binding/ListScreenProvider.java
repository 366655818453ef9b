/*
 * Doubles as a view holder for a list screen and as a factory that assembles an UploadRunner from
 * injected parts. The first constructor stores views and fixes kind at 1. The second takes untyped
 * objects with a caller-chosen kind. get casts the slots to InstanceHolder, InstanceProvider and
 * CharacterRepository, so it works only on objects built through the second constructor with those
 * types.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHelper;
import common.MultiHandler;
import inject.InstanceFactory;
import inject.InstanceHolder;
import provider.InstanceProvider;
import scheduling.UploadRunner;
import scheduling.UploadScheduler;
import store.EventStorage;
import store.MetricsStorage;
import sync.SyncGuard;
import transport.TransportBackends;

import java.util.concurrent.Executor;

public final class ListScreenProvider implements ViewBinding, InstanceFactory {
    public final int kind;
    public final Object root;
    public final Object titleView;
    public final Object iconView;
    public final Object actionButton;
    public final Object closeIcon;
    public final Object listView;
    public final Object presenter;

    public ListScreenProvider(
            ConstraintLayout root,
            TextView titleView,
            AppCompatImageView iconView,
            AppCompatButton actionButton,
            AppCompatImageView closeIcon,
            RecyclerView listView,
            FooterBinding presenter) {
        this.kind = 1;
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.listView = listView;
        this.presenter = presenter;
    }

    /**
     * Arguments are stored shifted by position: titleView goes to iconView, iconView to
     * actionButton, actionButton to closeIcon, closeIcon to listView and listView to titleView.
     * Given how get reads the fields, the arguments must be, in order: the holder of the Context,
     * then the providers for backends, event storage, the upload scheduler repository, the
     * executor, the sync guard and metrics.
     */
    public ListScreenProvider(
            Object root,
            Object titleView,
            Object iconView,
            Object actionButton,
            Object closeIcon,
            Object listView,
            Object presenter, int kind) {
        this.kind = kind;
        this.root = root;
        this.iconView = titleView;
        this.actionButton = iconView;
        this.closeIcon = actionButton;
        this.listView = closeIcon;
        this.titleView = listView;
        this.presenter = presenter;
    }

    @Override
    public View getRoot() {
        // Both branches cast root, so kind has no effect. Any root that is not a ConstraintLayout
        // makes this throw ClassCastException.
        switch (kind) {
            default:
                return (ConstraintLayout) root;
            case 0:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public Object get() {
        InstanceHolder factory = (InstanceHolder) root;
        // The Context is read directly from the holder's instance field, not through a provider
        // call.
        Context safeContext = (Context) factory.instance;
        InstanceProvider backendsProvider = (InstanceProvider) iconView;
        TransportBackends shader = (TransportBackends) backendsProvider.get();
        InstanceProvider storageProvider = (InstanceProvider) actionButton;
        EventStorage shader2 = (EventStorage) storageProvider.get();
        CharacterRepository schedulerRepository = (CharacterRepository) closeIcon;
        UploadScheduler readable = (UploadScheduler) schedulerRepository.get();
        InstanceProvider executorProvider = (InstanceProvider) listView;
        Executor another = (Executor) executorProvider.get();
        InstanceProvider guardProvider = (InstanceProvider) titleView;
        SyncGuard shader3 = (SyncGuard) guardProvider.get();
        // A MultiHandler and an AnalyticsHelper are created on every call instead of being
        // injected, so each UploadRunner gets its own.
        MultiHandler unsafe = new MultiHandler(18);
        AnalyticsHelper compiler = new AnalyticsHelper();
        InstanceProvider metricsProvider = (InstanceProvider) presenter;
        MetricsStorage shader4 = (MetricsStorage) metricsProvider.get();

        // Every call queries all the providers again and builds a new UploadRunner. Nothing is
        // cached between calls.
        return new UploadRunner(safeContext, shader, shader2, readable, another, shader3, unsafe, compiler, shader4);
    }
}
