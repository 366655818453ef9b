package app.di

import com.garrobex.aidate.data.db.AppDB
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.dsl.module

/**
 * The manager group of the module (DependencyModuleBlock's ManagerDefinitions lambdas), written
 * in the style of the other groups: here the definitions whose classes are built.
 */
val managerModule = module {

    single { FirebaseFirestore.getInstance() }

    single { get<AppDB>().dailyTasksDao() }

}
