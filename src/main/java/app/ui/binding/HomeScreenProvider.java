package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.Executor;

import dispatch.EventDispatcher;
import inject.InstanceFactory;
import provider.InstanceProvider;
import scheduling.UploadScheduler;
import store.EventStorage;
import sync.SyncGuard;
import transport.TransportBackends;

/**
 * Serves two roles depending on the constructor used: a view binding whose fields hold widgets, or
 * a factory whose fields hold providers. getRoot works only for the first and get only for the
 * second. The other call fails with ClassCastException.
 */
public final class HomeScreenProvider implements ViewBinding, InstanceFactory {
    public final Object root;
    public final Object dataSourceProvider;
    public final Object loaderProvider;
    public final Object storeProvider;
    public final Object cacheProvider;

    /**
     * Fields are filled by position, not by parameter name. dataSourceProvider takes the button,
     * loaderProvider the edit text, storeProvider the image and cacheProvider the last text view.
     * The first text view is not kept.
     */
    public HomeScreenProvider(
            ConstraintLayout root,
            TextView dataSourceProvider,
            ImageButton loaderProvider,
            AppCompatButton storeProvider,
            AppCompatEditText cacheProvider,
            ImageView editText,
            TextView button) {
        this.root = root;
        this.dataSourceProvider = storeProvider;
        this.loaderProvider = cacheProvider;
        this.storeProvider = editText;
        this.cacheProvider = button;
    }

    public HomeScreenProvider(
            InstanceProvider root,
            InstanceProvider dataSourceProvider,
            CharacterRepository loaderProvider,
            InstanceProvider storeProvider,
            InstanceProvider cacheProvider) {
        this.root = root;
        this.dataSourceProvider = dataSourceProvider;
        this.loaderProvider = loaderProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) root;
    }

    @Override
    public Object get() {

        // Each provider is queried once per call, in EventDispatcher's argument order: executor,
        // backends, scheduler, storage, guard. Every call builds a new dispatcher.
        InstanceProvider executorProvider = (InstanceProvider) root;
        Executor loader = (Executor) executorProvider.get();
        InstanceProvider backendsProvider = (InstanceProvider) dataSourceProvider;
        TransportBackends shader = (TransportBackends) backendsProvider.get();
        CharacterRepository schedulerRepository = (CharacterRepository) loaderProvider;
        UploadScheduler readable = (UploadScheduler) schedulerRepository.get();
        InstanceProvider storageProvider = (InstanceProvider) storeProvider;
        EventStorage shader2 = (EventStorage) storageProvider.get();
        InstanceProvider guardProvider = (InstanceProvider) cacheProvider;
        SyncGuard shader3 = (SyncGuard) guardProvider.get();

        return new EventDispatcher(loader, shader, readable, shader2, shader3);
    }
}
