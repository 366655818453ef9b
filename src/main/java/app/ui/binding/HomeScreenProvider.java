/*
 * Plays one of two roles, chosen by the constructor. It is either a holder for a small layout's
 * views or a factory that builds a datatransport DefaultScheduler from five javax.inject
 * Providers. The fields are typed Object so the same five slots can hold either views or
 * providers. getRoot and get each cast those slots back to the type their role needs.
 */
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

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

public final class HomeScreenProvider implements ViewBinding, Factory {
    public final Object root;
    public final Object dataSourceProvider;
    public final Object loaderProvider;
    public final Object storeProvider;
    public final Object cacheProvider;

    /**
     * View constructor. Root is kept, and the last four views are stored by position: the
     * AppCompatButton goes to dataSourceProvider, the AppCompatEditText to loaderProvider, the
     * ImageView to storeProvider and the final TextView to cacheProvider.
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

    /**
     * Factory constructor. The slots must hold, in order, the executor, backend registry, work
     * scheduler, event store and synchronization guard providers, because get reads them under
     * exactly these field names.
     */
    public HomeScreenProvider(
            Provider root,
            Provider dataSourceProvider,
            Provider loaderProvider,
            Provider storeProvider,
            Provider cacheProvider) {
        this.root = root;
        this.dataSourceProvider = dataSourceProvider;
        this.loaderProvider = loaderProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public View getRoot() {
        // Casting root needs the view constructor. On an instance built from Providers, root is a
        // Provider and this cast throws ClassCastException.
        return (ConstraintLayout) root;
    }

    @Override
    public Object get() {

        // Each provider is queried once per call, in DefaultScheduler's argument order: executor,
        // backends, scheduler, storage, guard. Every call builds a new dispatcher.
        Provider executorProvider = (Provider) root;
        // If any provider yields an object of the wrong type, its cast throws ClassCastException
        // before the scheduler is built. On an instance built with views, the Provider casts fail
        // first.
        Executor loader = (Executor) executorProvider.get();
        Provider backendsProvider = (Provider) dataSourceProvider;
        BackendRegistry shader = (BackendRegistry) backendsProvider.get();
        Provider schedulerRepository = (Provider) loaderProvider;
        WorkScheduler readable = (WorkScheduler) schedulerRepository.get();
        Provider storageProvider = (Provider) storeProvider;
        EventStore shader2 = (EventStore) storageProvider.get();
        Provider guardProvider = (Provider) cacheProvider;
        SynchronizationGuard shader3 = (SynchronizationGuard) guardProvider.get();

        return new DefaultScheduler(loader, shader, readable, shader2, shader3);
    }
}
