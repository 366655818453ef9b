package actions

import androidx.appcompat.app.AppCompatActivity

/** Opens something from an activity, then runs onDone (OccupationActionRunner's other branch casts its target to it). */
interface ActivityActionHandler {
    fun handle(activity: AppCompatActivity, onDone: () -> Unit)
}
