package launchers

import androidx.appcompat.app.AppCompatActivity

/** Opens something from an activity, then runs onDone (ClothesDialogAction's other branch casts its owner to it). */
interface ActivityLauncher {
    fun launch(activity: AppCompatActivity, onDone: () -> Unit)
}
