/*
 * Top-level helpers for fragments, activities and contexts: lifecycle-guarded callbacks, keyboard
 * hiding and root shifting, Glide image preloading, device and network state checks, and a
 * rate-limited toast that the two-press exit relies on. Two private flags hold state shared across
 * calls. doubleClickExit and showToast each set their flag and clear it later with a delayed post,
 * so repeated calls inside that window behave differently from the first.
 */
package com.garrobex.aidate.data

import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

const val IS_TESTING_CUSTOM_GIRLS = true
const val SECONDS_IN_DAY = 86400L

/**
 * Set by the first back press and cleared 2000 ms later; a second press while it is true finishes
 * the task.
 */
private var doubleBackToExitPressedOnce = false

/**
 * Guards showToast so at most one toast is shown per 3000 ms window; messages arriving while it is
 * set are dropped, not queued.
 */
private var isToastDisplayed = false

var tempString = StringBuilder()

fun Fragment.checkIfFragmentActivityAttached(operation: (activity: Activity) -> Unit) {
    // Runs the operation only while the fragment is added and has both a context and an activity,
    // so requireActivity cannot throw here; otherwise nothing happens.
    if (isAdded && context != null && activity != null) run { operation(requireActivity()) }
}

fun Fragment.checkIfFragmentContextAttached(operation: (ctx: Context) -> Unit) {
    if (isAdded && context != null) run { operation(requireContext()) }
}

/**
 * Integer division truncates toward zero before abs, e.g. 1999 ms gives 1 and -2500 ms gives 2.
 */
fun convertMillisToSeconds(timeInMillis: Long) = abs((timeInMillis / 1000).toInt())

fun copyTextToClipBoard(
    context: Context
) {
}

/**
 * Writes the bitmap as a quality-100 JPEG under one fixed name in the app's external pictures
 * directory, so each call overwrites the last image; any exception during creation or writing
 * yields null.
 */
fun createFile(bitmap: Bitmap, context: Context): File? {
    var file: File? = null
    try {
        val filename = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        file = File(filename, "my_image.jpg")
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()

        FileOutputStream(file).use { fos ->
            fos.write(bitmapdata)
            fos.flush()
        }
    } catch (e: Exception) {
        return null
    }
    return file
}

/**
 * The first call arms the flag and shows a hint; a call within 2000 ms finishes the activity and
 * removes its task. The hint goes through showToast, so it is skipped if another toast appeared in
 * the last 3000 ms.
 */
fun doubleClickExit(activity: Activity) {
    if (doubleBackToExitPressedOnce) {
        activity.finishAndRemoveTask()
        return
    }

    doubleBackToExitPressedOnce = true
    showToast(activity, "Please click BACK again to exit")

    Handler(Looper.getMainLooper()).postDelayed({
        doubleBackToExitPressedOnce = false
    }, 2000)
}

/**
 * Extract the number from an avatar string.
 */
fun getGirlNumber(girlAvatar: String): Int? {
    // Only the first run of digits counts, e.g. "girl12_3" gives 12; a run too long for Int makes
    // toIntOrNull return null.
    val regex = Regex("\\d+") // Regular expression to match one or more digits
    val matchResult = regex.find(girlAvatar) // Find the first match in the string

    // Return the integer value of the match, or null if no match was found
    return matchResult?.value?.toIntOrNull()
}

fun Activity.hideKeyboard() {
    // Falls back to a new View when nothing has focus; such a view is not attached to a window.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Reads this process's importance via getMyMemoryState; only IMPORTANCE_FOREGROUND counts, so
 * every other importance level returns false.
 */
fun isAppForeground(): Boolean {
    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(appProcessInfo)
    return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
}

fun isDrawableResourceExists(resourceName: String, context: Context): Boolean {
    val packageName = context.packageName
    val resources = context.resources

    // getIdentifier returns 0 when no drawable of that name exists in this package.
    val resourceId = resources.getIdentifier(resourceName, "drawable", packageName)
    return resourceId != 0 // Check if resource ID is non-zero (valid)
}

/**
 * Takes the last path segment, strips ".jpg" if the URL contains it anywhere, else ".webp", and
 * parses the rest; e.g. ".../4.webp" returns true, while ".../7.jpg" or ".../a.jpg" return false.
 */
fun isNeedToSkipImage(url: String): Boolean {
    val imageWithExtension = url.substringAfterLast('/')
    val imageIdStr = if (url.contains(".jpg")) {
        imageWithExtension.replace(".jpg", "")
    } else {
        imageWithExtension.replace(".webp", "")
    }

    val imageId = try {
        imageIdStr.toInt()
    } catch (e: NumberFormatException) {
        null // Handle cases where the ID is not a valid integer
    }

    return imageId != null && imageId in 0..6
}

fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // activeNetworkInfo is null when no network is active, which counts as offline.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * repeatOnLifecycle runs the callback each time the lifecycle reaches RESUMED, so it can run many
 * times over the owner's life.
 */
fun AppCompatActivity.launchWhenResumed(callback: () -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            callback()
        }
    }
}

fun Fragment.launchWhenResumed(callback: () -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            callback()
        }
    }
}

/**
 * Buckets a load time into labels; negative values match no range and fall to "more_20".
 */
fun loadTimePrefix(loadTimeInSeconds: Int) =
    when {
        loadTimeInSeconds in 0..5 -> "0..5"
        loadTimeInSeconds in 6..10 -> "6..10"
        loadTimeInSeconds in 11..15 -> "11..15"
        loadTimeInSeconds in 16..20 -> "16..20"
        else -> "more_20"
    }

fun logToClipBoard(msg: String) {
}

/**
 * From Android S onward this always returns false without querying; below it, ringing or off-hook
 * counts as a call.
 */
fun Context.phoneIsInACallingState() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    false
} else {
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    if (tm == null) {
        false
    } else {
        val callState = tm.callState
        (callState == TelephonyManager.CALL_STATE_RINGING
                || callState == TelephonyManager.CALL_STATE_OFFHOOK)
    }
}

fun Context.phoneIsLocked(): Boolean {
    val myKM = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return myKM.isKeyguardLocked
}

/**
 * Unlike preloadImages, this caches a blurred bitmap (radius 25, sampling 7), so only a later
 * request with the same transformation reuses that transformed entry.
 */
fun preloadFirstImages(context: Context, imageUrl: String) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL) // Cache both original and transformed images
        .priority(Priority.HIGH) // Set high priority for preloading

    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .apply(requestOptions)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 7))) // Adjust blur parameters
        .preload()
}

fun preloadImages(context: Context, imageUrl: String) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL) // Cache both original and transformed images
        .priority(Priority.HIGH) // Set high priority for preloading

    Glide.with(context)
        .load(imageUrl)
        .apply(requestOptions)
        .preload()
}

// Instead of actual keyboard values here keyboard based on percentage
fun resizeScreenWhenShowingKeyboard(root: View, fragment: Fragment) {
    // Shared by every layout callback from this listener, so the root is reset once after the
    // keyboard hides.
    var isKeyboardShowing = false

    root.viewTreeObserver.addOnGlobalLayoutListener {
        fragment.lifecycleScope.launchWhenResumed {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            root.getWindowVisibleDisplayFrame(r)
            // Measures how much of the root lies below the visible frame; e.g. a 2000 px root with
            // r.bottom 1200 gives 800, above the 300 px threshold, so the root moves up 800 px.
            val heightDiff = root.height - r.bottom

            if (heightDiff > root.height * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                isKeyboardShowing = true
                root.translationY = -heightDiff.toFloat()
            } else if (isKeyboardShowing) {
                isKeyboardShowing = false
                root.translationY = 0f
            }
        }
    }
}

fun Context.screenIsOff(): Boolean {
    val dm = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // Returns false as soon as any display is not off; with no displays the loop is skipped and
    // true is returned.
    dm.displays.forEach {
        if (it.state != Display.STATE_OFF) return false
    }
    return true
}

fun showToast(context: Context, message: String) {
    if (!isToastDisplayed) {
        isToastDisplayed = true
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        Handler().postDelayed({
            isToastDisplayed = false
        }, 3000)
    }
}
