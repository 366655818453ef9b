/*
 * Bundles several unrelated one-argument callbacks into one Function1 whose behaviour is picked by
 * the kind number fixed at construction, so each call site builds an instance with the case it
 * needs and passes it wherever a lambda is expected. Kind 0 prunes the characters table over a raw
 * SQLite connection, and kind 1 fills a Koin Module with the app's singletons, factories and
 * WorkManager worker bindings. Kind 2 clears a syncing flag on the main activity, kind 3 hands its
 * argument back, and every other kind reads a prompt from a hobbies generator item. The cases
 * share no state, and each one casts the untyped argument to the type its branch expects, so a
 * kind paired with the wrong argument fails with a cast exception. The file-level suppression is
 * what lets kind 1 read and write Koin Module members that the library keeps internal, such as
 * _createdAtStart, eagerInstances, mappings and indexPrimaryType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.character.db

import util.HashUtils
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import koin.registry.ScopeRegistry
import Ga.G_2
import chatapi.ChatApiService
import cloudapi.CloudFunctionsApi
import seaart.SeaArtApi
import onboarding.OnboardingViewModel
import app.di.DaoDefinitions
import app.di.FeatureDefinitions
import app.di.AppServiceDefinitions
import app.di.DataServiceDefinitions
import app.di.ManagerDefinitions
import app.di.ServiceDefinitions
import app.character.model.ItemHobbiesGenerator
import app.chat.ChatViewModel
import app.generator.state.ResponseSource
import app.generator.state.GeneratorState
import app.generator.state.SettingsStore
import app.generator.state.CharacterRepository
import app.generator.state.StoryDataSource
import app.generator.state.TimerController
import app.generator.state.PhotoDialogCallback
import app.generator.state.ResultHandler
import app.generator.state.CounterSource
import app.generator.state.CharacterListener
import app.generator.state.PlayerController
import app.generator.state.ProfileRepository
import app.generator.state.IndexListener
import app.generator.state.GeneratorFeature
import app.generator.state.BitmapProcessor
import app.generator.state.ScreenEventListener
import app.generator.state.CharacterProvider
import app.startup.NotificationViewModel
import app.settings.AppSettingsViewModel
import app.matches.MatchesViewModel
import app.pairing.SearchPairViewModel
import app.data.mappers.MessageMapper
import app.character.sync.RestoreDataHelper
import app.character.sync.AiTextSource
import app.character.sync.CharacterRemoteDataSource
import language.dialog.LanguageSettingsViewModel
import gallery.GalleryViewModel
import imagegen.ImageGenViewModel
import characterlist.CharacterListViewModel
import settings.SettingsViewModel
import profile.ProfileViewModel
import network.HttpClientHolder
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import com.garrobex.aidate.data.notifications.SwipesAvailableWorker
import com.garrobex.aidate.data.workers.CharacterOnlineWorkManager
import com.garrobex.aidate.data.workers.InAppCharactersMessageWorker
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.generator.GeneratorFragment
import com.google.firebase.firestore.FirebaseFirestore
import android.app.Activity
import androidx.work.ListenableWorker

/**
 * kind is read on every invoke and never reassigned, so one instance always runs the same branch.
 * Input and result are both Any? because the branches take and return different types: Unit, the
 * argument itself, or a prompt value.
 */
class DependencyModuleBlock(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for kinds 0, 1 and 2, the argument unchanged for kind 3, and the item's prompt
     * for anything else. No branch catches its own exceptions, so cast failures and SQLite errors
     * propagate straight to the caller.
     */
    override fun invoke(o: Any?): Any? {
        // Dispatch is a plain when over kind with an else fallback, so negative numbers and
        // anything above 3 all reach the hobbies-prompt branch; kind 7 behaves exactly like kind
        // 4.
        return when (kind) {
            0 -> {
                // The argument must be an androidx.sqlite SQLiteConnection. Anything else, null
                // included, throws before any SQL is prepared.
                val connection = o as SQLiteConnection
                // Keeps only rows whose likedStateFromUser equals 'LIKED'. Under SQL three-valued
                // logic, a NULL likedStateFromUser makes the comparison NULL rather than true, so
                // those rows survive as well; rows holding any other non-null text are deleted.
                val statement = connection.prepare(
                    "DELETE FROM characters WHERE likedStateFromUser != 'LIKED'"
                )
                // try/finally closes the prepared statement even when step throws, for example on
                // a locked database, so a failed delete does not leave the statement open on the
                // connection.
                try {
                    // A DELETE yields no result rows, so a single step call executes the whole
                    // statement and no loop over rows is needed.
                    statement.step()
                } finally {
                    statement.close()
                }
                // Unit is returned explicitly because invoke must yield Any?. The number of
                // deleted rows is not reported to the caller.
                Unit
            }

            1 -> {
                // Koin module body: singletons, factories and workers bound to ListenableWorker
                val registry = o as Module

                // Every definition in this module is attached to the root scope qualifier, so all
                // of them resolve from the global Koin scope rather than from a child scope. The
                // same value also forms part of each index key built below.
                val rootQualifier = ScopeRegistry.rootScopeQualifier

                // Singleton pattern used throughout this branch. A BeanDefinition of scope,
                // primary type, optional qualifier, definition and kind is handed, together with
                // the module, to HashUtils.createSingle, and the value it returns is what may then
                // be queued for eager creation. The fourth argument is the definition Koin invokes
                // to build the instance, and the number passed to DaoDefinitions or a sibling
                // class selects which builder that is. AppDB has no qualifier, so it is looked up
                // by type alone.
                val definition = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        AppDB::class,
                        null,
                        DaoDefinitions(3),
                        Kind.Singleton,
                    ),
                    registry,
                )
                // _createdAtStart is the module-wide createdAtStart flag. Nothing in this branch
                // changes it between reads, so either every singleton registered here is queued
                // for eager creation or none is.
                val enabled = registry._createdAtStart
                if (enabled) {
                    // eagerInstances holds the singletons Koin creates when the module starts
                    // instead of on first lookup. The Kind.Factory entries further down are never
                    // added here, so they are still built only on demand.
                    registry.eagerInstances.add(definition)
                }
                // UserDao, and the DAO types after it, repeat the AppDB pattern, each under its
                // own class with no qualifier. Each one gets its own eager-start check right after
                // registration.
                val definition2 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        UserDao::class,
                        null,
                        DaoDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled2 = registry._createdAtStart
                if (enabled2) {
                    registry.eagerInstances.add(definition2)
                }
                val definition3 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CharacterDao::class,
                        null,
                        DaoDefinitions(2),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled3 = registry._createdAtStart
                if (enabled3) {
                    registry.eagerInstances.add(definition3)
                }
                val definition4 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ChatHistoryDao::class,
                        null,
                        DaoDefinitions(4),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled4 = registry._createdAtStart
                if (enabled4) {
                    registry.eagerInstances.add(definition4)
                }
                val definition5 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        PhotoDao::class,
                        null,
                        DaoDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled5 = registry._createdAtStart
                if (enabled5) {
                    registry.eagerInstances.add(definition5)
                }
                val definition6 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        GalleryDao::class,
                        null,
                        DaoDefinitions(7),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled6 = registry._createdAtStart
                if (enabled6) {
                    registry.eagerInstances.add(definition6)
                }
                // ProfileDao's builder comes from ServiceDefinitions rather than DaoDefinitions.
                // The builder class only decides which code produces the instance, not how the
                // type is keyed or scoped.
                val definition7 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ProfileDao::class,
                        null,
                        ServiceDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled7 = registry._createdAtStart
                if (enabled7) {
                    registry.eagerInstances.add(definition7)
                }
                // AppStateDao takes its builder from ManagerDefinitions(7). The DAO family is
                // therefore spread across three builder classes, and the number passed is what
                // must match when a builder is changed.
                val definition8 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        AppStateDao::class,
                        null,
                        ManagerDefinitions(7),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled8 = registry._createdAtStart
                if (enabled8) {
                    registry.eagerInstances.add(definition8)
                }
                // ChatApiService is bound without a qualifier, unlike the two API singletons that
                // follow, so a plain type lookup for it matches this definition.
                val definition9 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ChatApiService::class,
                        null,
                        AppServiceDefinitions(8),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled9 = registry._createdAtStart
                if (enabled9) {
                    registry.eagerInstances.add(definition9)
                }
                // CloudFunctionsApi carries a TypeQualifier built from its own class, and Koin
                // includes the qualifier in the index key. A lookup must supply that same
                // qualifier; a bare type lookup for CloudFunctionsApi does not match this entry.
                val definition10 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CloudFunctionsApi::class,
                        TypeQualifier(
                            CloudFunctionsApi::class
                        ),
                        DataServiceDefinitions(8),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled10 = registry._createdAtStart
                if (enabled10) {
                    registry.eagerInstances.add(definition10)
                }
                // SeaArtApi uses the same self-typed qualifier, so callers also need the matching
                // TypeQualifier to resolve it.
                val definition11 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        SeaArtApi::class,
                        TypeQualifier(
                            SeaArtApi::class
                        ),
                        FeatureDefinitions(5),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled11 = registry._createdAtStart
                if (enabled11) {
                    registry.eagerInstances.add(definition11)
                }
                // From ResponseSource through CharacterProvider, the generator-state types are
                // root singletons without qualifiers. Kind.Singleton makes every screen that
                // resolves one of them share one instance within the Koin context.
                val definition12 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ResponseSource::class,
                        null,
                        DataServiceDefinitions(7),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled12 = registry._createdAtStart
                if (enabled12) {
                    registry.eagerInstances.add(definition12)
                }
                val definition13 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        GeneratorState::class,
                        null,
                        FeatureDefinitions(8),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled13 = registry._createdAtStart
                if (enabled13) {
                    registry.eagerInstances.add(definition13)
                }
                // SettingsStore is built by DaoDefinitions(8), although it is not a DAO. The
                // builder class is chosen by number, not by the role of the type it produces.
                val definition14 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        SettingsStore::class,
                        null,
                        DaoDefinitions(8),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled14 = registry._createdAtStart
                if (enabled14) {
                    registry.eagerInstances.add(definition14)
                }
                val definition15 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CharacterRepository::class,
                        null,
                        ServiceDefinitions(7),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled15 = registry._createdAtStart
                if (enabled15) {
                    registry.eagerInstances.add(definition15)
                }
                val definition16 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        StoryDataSource::class,
                        null,
                        ManagerDefinitions(8),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled16 = registry._createdAtStart
                if (enabled16) {
                    registry.eagerInstances.add(definition16)
                }
                val definition17 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        TimerController::class,
                        null,
                        AppServiceDefinitions(9),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled17 = registry._createdAtStart
                if (enabled17) {
                    registry.eagerInstances.add(definition17)
                }
                val definition18 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        PhotoDialogCallback::class,
                        null,
                        AppServiceDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled18 = registry._createdAtStart
                if (enabled18) {
                    registry.eagerInstances.add(definition18)
                }
                val definition19 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ResultHandler::class,
                        null,
                        DataServiceDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled19 = registry._createdAtStart
                if (enabled19) {
                    registry.eagerInstances.add(definition19)
                }
                val definition20 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CounterSource::class,
                        null,
                        FeatureDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled20 = registry._createdAtStart
                if (enabled20) {
                    registry.eagerInstances.add(definition20)
                }
                val definition21 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CharacterListener::class,
                        null,
                        ServiceDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled21 = registry._createdAtStart
                if (enabled21) {
                    registry.eagerInstances.add(definition21)
                }
                val definition22 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        PlayerController::class,
                        null,
                        ManagerDefinitions(0),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled22 = registry._createdAtStart
                if (enabled22) {
                    registry.eagerInstances.add(definition22)
                }
                val definition23 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ProfileRepository::class,
                        null,
                        AppServiceDefinitions(1),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled23 = registry._createdAtStart
                if (enabled23) {
                    registry.eagerInstances.add(definition23)
                }
                val definition24 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        IndexListener::class,
                        null,
                        DataServiceDefinitions(1),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled24 = registry._createdAtStart
                if (enabled24) {
                    registry.eagerInstances.add(definition24)
                }
                val definition25 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        GeneratorFeature::class,
                        null,
                        FeatureDefinitions(1),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled25 = registry._createdAtStart
                if (enabled25) {
                    registry.eagerInstances.add(definition25)
                }
                // BitmapProcessor is another shared singleton. Eager start, when enabled, would
                // create it during startup rather than at first image use.
                val definition26 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        BitmapProcessor::class,
                        null,
                        DaoDefinitions(1),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled26 = registry._createdAtStart
                if (enabled26) {
                    registry.eagerInstances.add(definition26)
                }
                val definition27 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        ScreenEventListener::class,
                        null,
                        ManagerDefinitions(1),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled27 = registry._createdAtStart
                if (enabled27) {
                    registry.eagerInstances.add(definition27)
                }
                val definition28 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CharacterProvider::class,
                        null,
                        AppServiceDefinitions(2),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled28 = registry._createdAtStart
                if (enabled28) {
                    registry.eagerInstances.add(definition28)
                }
                // View models and the generator fragment are registered as Kind.Factory wrapped
                // directly in FactoryInstanceFactory, which builds a new instance on every
                // resolution. They bypass createSingle and the eager list, so createdAtStart has
                // no effect on them.
                val factory30 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        ChatViewModel::class,
                        null,
                        DataServiceDefinitions(2),
                        Kind.Factory,
                    )
                )
                // indexPrimaryType stores the factory in the module's mappings under the key made
                // from primary type, qualifier and scope. That key is what makes ChatViewModel
                // resolvable by its own class.
                registry.indexPrimaryType(factory30)
                val factory31 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        ImageGenViewModel::class,
                        null,
                        FeatureDefinitions(2),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory31)
                val factory32 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        SearchPairViewModel::class,
                        null,
                        ServiceDefinitions(1),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory32)
                // GalleryViewModel, and the view models after it, repeat the factory pattern with
                // no qualifier. Each has its own builder number spread across the five definition
                // classes.
                val factory33 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        GalleryViewModel::class,
                        null,
                        ManagerDefinitions(2),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory33)
                val factory34 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        MatchesViewModel::class,
                        null,
                        AppServiceDefinitions(3),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory34)
                val factory35 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        OnboardingViewModel::class,
                        null,
                        DataServiceDefinitions(3),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory35)
                val factory36 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        CharacterListViewModel::class,
                        null,
                        FeatureDefinitions(3),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory36)
                val factory37 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        NotificationViewModel::class,
                        null,
                        ServiceDefinitions(2),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory37)
                val factory38 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        AppSettingsViewModel::class,
                        null,
                        ManagerDefinitions(3),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory38)
                val factory39 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        LanguageSettingsViewModel::class,
                        null,
                        AppServiceDefinitions(4),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory39)
                val factory40 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        SettingsViewModel::class,
                        null,
                        DataServiceDefinitions(4),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory40)
                val factory41 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        ProfileViewModel::class,
                        null,
                        FeatureDefinitions(4),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory41)
                // GeneratorFragment is registered as a factory like the view models, so each
                // resolution returns a fresh fragment instead of a shared one.
                val factory42 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        GeneratorFragment::class,
                        null,
                        ServiceDefinitions(3),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(factory42)
                // Worker pattern, repeated for five worker classes. Each gets a factory qualified
                // by a TypeQualifier of its own class and indexed under its primary type, then
                // ListenableWorker as a secondary type plus a second mapping under the
                // ListenableWorker key. The definition is kept in a local so its secondaryTypes
                // can still be changed after the factory wraps it.
                val beanDefinition = BeanDefinition(
                    rootQualifier,
                    CharacterOnlineWorkManager::class,
                    TypeQualifier(
                        CharacterOnlineWorkManager::class
                    ),
                    ManagerDefinitions(4),
                    Kind.Factory,
                )
                val factory43 = FactoryInstanceFactory(
                    beanDefinition
                )
                // Indexing by primary type happens before ListenableWorker is added. The
                // ListenableWorker binding is then stored by hand below rather than through this
                // call.
                registry.indexPrimaryType(factory43)
                val workerClass = ListenableWorker::class
                val set = beanDefinition.secondaryTypes
                // secondaryTypes is replaced with a new collection that also contains
                // ListenableWorker, so the definition reports the extra binding alongside its
                // primary type.
                beanDefinition.secondaryTypes = set + workerClass
                // The key combines ListenableWorker with this definition's qualifier and the root
                // scope. The qualifier differs for each worker class, so the five workers get five
                // distinct ListenableWorker keys. Without it, all five would share one key, each
                // assignment would replace the last, and only SwipesAvailableWorker would remain
                // resolvable that way.
                val mappingKey = indexKey(
                    workerClass,
                    beanDefinition.qualifier,
                    beanDefinition.scopeQualifier,
                )
                // The same factory object is mapped under the ListenableWorker key. A request for
                // ListenableWorker with CharacterOnlineWorkManager's qualifier therefore builds a
                // CharacterOnlineWorkManager, with a new instance each time as with any factory.
                registry.mappings[mappingKey] = factory43
                // CloseChatMessageWorker repeats the worker binding, using its own class as the
                // qualifier and AppServiceDefinitions(5) as the builder.
                val beanDefinition2 = BeanDefinition(
                    rootQualifier,
                    CloseChatMessageWorker::class,
                    TypeQualifier(
                        CloseChatMessageWorker::class
                    ),
                    AppServiceDefinitions(5),
                    Kind.Factory,
                )
                val factory44 = FactoryInstanceFactory(
                    beanDefinition2
                )
                registry.indexPrimaryType(factory44)
                val workerClass2 = ListenableWorker::class
                val set2 = beanDefinition2.secondaryTypes
                beanDefinition2.secondaryTypes = set2 + workerClass2
                val mappingKey2 = indexKey(
                    workerClass2,
                    beanDefinition2.qualifier,
                    beanDefinition2.scopeQualifier,
                )
                registry.mappings[mappingKey2] = factory44
                // BackgroundAppMessagesWorker follows the same steps. Its qualifier keeps its
                // ListenableWorker key apart from the previous two workers.
                val beanDefinition3 = BeanDefinition(
                    rootQualifier,
                    BackgroundAppMessagesWorker::class,
                    TypeQualifier(
                        BackgroundAppMessagesWorker::class
                    ),
                    DataServiceDefinitions(5),
                    Kind.Factory,
                )
                val factory45 = FactoryInstanceFactory(
                    beanDefinition3
                )
                registry.indexPrimaryType(factory45)
                val workerClass3 = ListenableWorker::class
                val set3 = beanDefinition3.secondaryTypes
                beanDefinition3.secondaryTypes = set3 + workerClass3
                val mappingKey3 = indexKey(
                    workerClass3,
                    beanDefinition3.qualifier,
                    beanDefinition3.scopeQualifier,
                )
                registry.mappings[mappingKey3] = factory45
                // InAppCharactersMessageWorker is built by DaoDefinitions(5), but it is registered
                // exactly like the other workers.
                val beanDefinition4 = BeanDefinition(
                    rootQualifier,
                    InAppCharactersMessageWorker::class,
                    TypeQualifier(
                        InAppCharactersMessageWorker::class
                    ),
                    DaoDefinitions(5),
                    Kind.Factory,
                )
                val factory46 = FactoryInstanceFactory(
                    beanDefinition4
                )
                registry.indexPrimaryType(factory46)
                val workerClass4 = ListenableWorker::class
                val set4 = beanDefinition4.secondaryTypes
                beanDefinition4.secondaryTypes = set4 + workerClass4
                val mappingKey4 = indexKey(
                    workerClass4,
                    beanDefinition4.qualifier,
                    beanDefinition4.scopeQualifier,
                )
                registry.mappings[mappingKey4] = factory46
                // SwipesAvailableWorker is the last worker binding. After its mapping,
                // registration returns to the plain singleton pattern.
                val beanDefinition5 = BeanDefinition(
                    rootQualifier,
                    SwipesAvailableWorker::class,
                    TypeQualifier(
                        SwipesAvailableWorker::class
                    ),
                    ServiceDefinitions(4),
                    Kind.Factory,
                )
                val factory47 = FactoryInstanceFactory(
                    beanDefinition5
                )
                registry.indexPrimaryType(factory47)
                val workerClass5 = ListenableWorker::class
                val set5 = beanDefinition5.secondaryTypes
                beanDefinition5.secondaryTypes = set5 + workerClass5
                val mappingKey5 = indexKey(
                    workerClass5,
                    beanDefinition5.qualifier,
                    beanDefinition5.scopeQualifier,
                )
                registry.mappings[mappingKey5] = factory47
                // FirebaseFirestore is a root singleton whose instance comes from
                // ManagerDefinitions(5). Koin runs a definition only when it is resolved or
                // eagerly started, so placing this after the workers does not stop earlier
                // definitions from depending on it.
                val definition29 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        FirebaseFirestore::class,
                        null,
                        ManagerDefinitions(5),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled29 = registry._createdAtStart
                if (enabled29) {
                    registry.eagerInstances.add(definition29)
                }
                // MessageMapper is shared as a singleton, so every consumer that resolves it gets
                // the same mapper instance.
                val definition30 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        MessageMapper::class,
                        null,
                        AppServiceDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled30 = registry._createdAtStart
                if (enabled30) {
                    registry.eagerInstances.add(definition30)
                }
                // RestoreDataHelper is registered the same way, with DataServiceDefinitions(6)
                // supplying its builder.
                val definition31 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        RestoreDataHelper::class,
                        null,
                        DataServiceDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled31 = registry._createdAtStart
                if (enabled31) {
                    registry.eagerInstances.add(definition31)
                }
                // HttpClientHolder is a singleton, so every resolution within the context gets the
                // one instance its builder creates.
                val definition32 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        HttpClientHolder::class,
                        null,
                        FeatureDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled32 = registry._createdAtStart
                if (enabled32) {
                    registry.eagerInstances.add(definition32)
                }
                // TypeConvertors is also exposed as a root singleton with no qualifier, built by
                // ServiceDefinitions(5).
                val definition33 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        TypeConvertors::class,
                        null,
                        ServiceDefinitions(5),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled33 = registry._createdAtStart
                if (enabled33) {
                    registry.eagerInstances.add(definition33)
                }
                // AiTextSource and CharacterRemoteDataSource close the singleton list, each
                // followed by the same eager-start check as the others.
                val definition34 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        AiTextSource::class,
                        null,
                        ManagerDefinitions(6),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled34 = registry._createdAtStart
                if (enabled34) {
                    registry.eagerInstances.add(definition34)
                }
                val definition35 = HashUtils.createSingle(
                    BeanDefinition(
                        rootQualifier,
                        CharacterRemoteDataSource::class,
                        null,
                        AppServiceDefinitions(7),
                        Kind.Singleton,
                    ),
                    registry,
                )
                val enabled35 = registry._createdAtStart
                if (enabled35) {
                    registry.eagerInstances.add(definition35)
                }
                // The module ends with one more Kind.Factory registration, for G_2. It is indexed
                // under its own type with no qualifier, so each lookup builds a new instance.
                val instanceFactory37 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootQualifier,
                        G_2::class,
                        null,
                        FeatureDefinitions(7),
                        Kind.Factory,
                    )
                )
                registry.indexPrimaryType(instanceFactory37)
                // Unit is the module lambda's result. The registrations above take effect through
                // the Module's own collections, not through this return value.
                Unit
            }

            2 -> {
                // Kind 2 accepts only an Activity that is actually MainActivity. Any other
                // activity passes the first cast and fails on the second, so the flag can only be
                // cleared on that screen.
                val activity = o as Activity
                (activity as MainActivity).isSyncing = false
                Unit
            }

            // Kind 3 is an identity function: it returns its argument unchanged, null included,
            // with no cast or check.
            3 -> o
            else -> {
                // Every kind not matched above, such as 4 or -1, reaches this branch and requires
                // an ItemHobbiesGenerator. Null or any other type throws here instead of producing
                // a default.
                val item = o as ItemHobbiesGenerator
                // The result is the item's prompt property, returned with nothing added or
                // formatted in this method.
                item.prompt
            }
        }
    }
}
