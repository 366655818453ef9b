package com.garrobex.aidate

import android.app.Application
import androidx.work.Configuration
import app.di.daoModule
import app.di.featureModule
import app.di.managerModule
import app.di.serviceDataModule
import app.di.serviceModule
import app.di.servicesModule
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.IntroActivity
import com.garrobex.aidate.presentation.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tenjin.android.TenjinSDK
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // One Koin per process: an Application created again in the same process starts afresh.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(daoModule, servicesModule, serviceDataModule, managerModule, serviceModule, featureModule)
        }
        FirebaseApp.initializeApp(this)
        RemoteConfigManager.context = this
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigManager.defaults)
        // The splash starts the restore as soon as this fetch has succeeded (SplashStartLoadingCoroutine).
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        PremiumHelper.initialize(
            this,
            PremiumHelperConfiguration.Builder(BuildConfig.DEBUG)
                .mainActivityClass(MainActivity::class.java)
                .introActivityClass(IntroActivity::class.java)
                .termsAndConditionsUrl(getString(R.string.terms_link))
                .privacyPolicyUrl(getString(R.string.policy_link))
                .build()
        )
    }

    /** Starts Tenjin's install attribution (the old SplashFragment, once the policy is accepted); the first commit holds no Tenjin key. */
    fun initializeTenjin() = TenjinSDK.getInstance(this, "").connect()

    /** WorkManager builds the workers through Koin (their worker definitions). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()
}
