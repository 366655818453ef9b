package screens

import androidx.fragment.app.Fragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment

/** A fragment shown in one of MainFragment's bottom tabs; it tells the main screen its header state. */
abstract class BaseListFragment : Fragment() {
    abstract fun getScreenState(): MainFragment.ScreenState
}
