/*
 * Shows a custom tutorial snackbar with an icon and text; a tap runs a caller action and then
 * dismisses it. showSnackbar first climbs the view tree from the activity's rootContainer to pick
 * a parent. It then builds a standard Snackbar there, blanks its own message and adds an inflated
 * tutorial layout on top. The click goes through ClickDispatcher type 0, which ties the action to
 * this snackbar instance. Nothing is shown when getAbTestVariant returns 3.
 */
package app.common

import android.content.res.TypedArray
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.garrobex.aidate.presentation.utils.dpToPx
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

object SnackbarHelper {

    fun showSnackbar(activity: FragmentActivity, text: String, @DrawableRes iconRes: Int, action: () -> Unit) {
        if (RemoteConfigManager.getAbTestVariant() == 3L) return

        // These params are shared by the snackbar view and the added tutorial layout: full width,
        // content height, and a top margin of 12 raw pixels.
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            anchorGravity = Gravity.TOP
            topMargin = 12
        }


        // If rootContainer is absent, the walk starts from null, runs once and ends with the
        // exception below.
        var view: View? = activity.findViewById<CoordinatorLayout>(R.id.rootContainer)
        var snackbarParentView: ViewGroup? = null
        do {
            if (view is CoordinatorLayout) {
                // We've found a CoordinatorLayout, use that
                snackbarParentView = view
                break
            } else if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    snackbarParentView = view
                    break
                } else {
                    // It's not the content view but we'll use it as our fallback
                    snackbarParentView = view
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                val parent = view.parent
                // Stops the walk at the window root, whose parent is not a View.
                view = if (parent is View) parent else null
            }
        } while (view != null)

        (snackbarParentView
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                ).let { parentView ->
            val context = parentView.context

            val inflater = LayoutInflater.from(context)
            val ta: TypedArray = context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle))
            // The chosen layout depends on both style attributes resolving; if either is unset,
            // getResourceId returns the -1 default and the design layout is used.
            val maxWidthLandscapeResId =
                ta.getResourceId(0, -1)
            val maxWidthResId =
                ta.getResourceId(1, -1)
            // Recycled right after reading, since the TypedArray is not used again.
            ta.recycle()
            val contentView =
                inflater.inflate(
                    if ((maxWidthLandscapeResId != -1 && maxWidthResId != -1))
                        com.google.android.material.R.layout.mtrl_layout_snackbar_include
                    else
                        com.google.android.material.R.layout.design_layout_snackbar_include,
                    parentView,
                    false
                ) as SnackbarContentLayout

            // Now we'll create the snackbar and set our custom view to it
            val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_SHORT)
            ((snackbar.view as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout).messageView.text = ""
            // A fixed 3000 ms replaces the LENGTH_SHORT passed to make.
            snackbar.setDuration(3000)

            snackbar.view.setBackgroundColor(activity.getColor(R.color.tinder_dark))
            snackbar.view.layoutParams = params
            val layout =
                snackbar.view as Snackbar.SnackbarLayout

            // Inflated without a parent, so its root layout params come from the params passed to
            // addView.
            val root = activity.layoutInflater.inflate(R.layout.tutorial_snackbar, null)
            snackbar.setAnimationMode(1)
            layout.addView(root, params)

            val image = root.findViewById<ImageView>(R.id.tutorialImage)
            val textView = root.findViewById<TextView>(R.id.tutorialText)
            image.setImageResource(iconRes)
            textView.text = text
            // Size is set in pixel units from a dp value, 20 on tablets and 16 otherwise, so
            // TextView applies no further scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (activity.resources.getBoolean(R.bool.isTablet))
                dpToPx(20).toFloat()
            else dpToPx(16).toFloat())

            // The tutorial layout takes the tap, not the snackbar's own action button.
            root.setOnClickListener(ClickDispatcher(0, action, snackbar))

            val instance: BaseTransientBottomBar.Behavior =
                BaseTransientBottomBar.Behavior().apply {
                    setSwipeDirection(2)
                }
            snackbar.setBehavior(instance)

            // Show the Snackbar, using our overridden behavior options
            snackbar.show()
        }

    }
}
