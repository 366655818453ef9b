/*
 * Turns Apphud products into paywall button models, and adds helpers for opening links, checking
 * that product details loaded, bonus coins, benefit rows and Firestore logging. Each
 * productsToButtonsFor… function looks at the first product's productDetails. If it is null, the
 * function returns fixed USD fallback buttons found by product name; otherwise it prices from
 * Google Play micros. There, priceMicros times payTimesInYear gives yearlyPriceMicros, which ranks
 * the products. newPriceMicros restates one price in another product's billing period, and
 * percentOf plus a rounding step turns the gap into a discount. That branch dereferences periods
 * with !!, so every product needs a known period, which areFullyLoaded checks.
 */
package com.garrobex.aidate.presentation.fragments.paywall.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.adapters.BenefitAdapter
import com.garrobex.aidate.utils.price
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.time.Period
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Starts an ACTION_VIEW intent for the given URI string from this context. Any exception while
 * building or starting it, such as no installed app handling the link, is caught. A long toast
 * with the browser-not-found message is then shown and the stack trace printed, so the caller
 * never sees the failure.
 */
fun Context.openLink(link: String) {
    try {
        val i = Intent(Intent.ACTION_VIEW)
        val url = link
        i.data = Uri.parse(url)
        startActivity(i)
    } catch (ex: java.lang.Exception) {
        Toast.makeText(
            this,
            getString(R.string.message_error_browser_not_found),
            Toast.LENGTH_LONG
        ).show()
        ex.printStackTrace()
    }
}

// A product counts as loaded once its subscription period is known.
fun List<ApphudProduct>.areFullyLoaded(): Boolean {
    // Returns false at the first product whose period is null; an empty list passes the loop and
    // counts as loaded.
    for (product: ApphudProduct in this) {
        val period = product.productDetails?.subscriptionPeriod()
        if( period == null ) return false
    }
    return true
}

fun ApphudPaywall.isFullyLoaded(): Boolean {
    // A paywall with a null product list is reported as not loaded, while an empty list counts as
    // loaded through areFullyLoaded.
    return products?.areFullyLoaded() ?: false
}

object PaywallUtils {
    /**
     * Matches an ISO 8601 duration prefix: P followed by optional year, week and day parts, each
     * with an optional count. Groups 1, 3 and 5 hold a whole part such as 2W, and groups 2, 4 and
     * 6 hold only its digits; parseDuration reads them in that order.
     */
    private const val REGEX = "^P((\\d+)?Y)?((\\d+)?W)?((\\d+)?D)?"

    /**
     * These three lookups return the first product whose name contains the given lowercase word,
     * matched case-sensitively. A product with a null name throws through !!, and no match throws
     * NoSuchElementException, so the fallback branches need each named product to be present.
     */
    private fun List<ApphudProduct>.monthProduct(): ApphudProduct {
        return first { it.name!!.contains("month") }
    }

    private fun List<ApphudProduct>.weekProduct(): ApphudProduct {
        return first { it.name!!.contains("week") }
    }

    private fun List<ApphudProduct>.yearProduct(): ApphudProduct {
        return first { it.name!!.contains("year") }
    }

    /**
     * Picks the one-time bonus count for a product from RemoteConfigManager. Without
     * productDetails it matches the name against week, month and year, in that order. With details
     * it matches the period code instead, and P3M gets the three-month bonus. Anything unmatched
     * gets the weekly bonus, and a product with details but a null period throws through !!.
     */
    fun ApphudProduct.bonusCoinCount(): Int {
        return if (productDetails == null)
            if (name != null && (name!!.contains("week"))) RemoteConfigManager.weeklyBonus.toInt()
            else if (name != null && (name!!.contains("month"))) RemoteConfigManager.monthlyBonus.toInt()
            else if (name != null && (name!!.contains("year"))) RemoteConfigManager.yearlyBonus.toInt()
            else RemoteConfigManager.weeklyBonus.toInt()
        else when (productDetails!!.subscriptionPeriod()!!) {
            "P1M" -> RemoteConfigManager.monthlyBonus.toInt()
            "P1W" -> RemoteConfigManager.weeklyBonus.toInt()
            "P1Y" -> RemoteConfigManager.yearlyBonus.toInt()
            "P3M" -> RemoteConfigManager.threeMonthBonus.toInt()
            else -> RemoteConfigManager.weeklyBonus.toInt()
        }
    }

    /**
     * Builds the five benefit rows shown on a paywall. Only the third row, the one-time gem gift,
     * carries a number and a colour; the other rows are fixed icon and text pairs.
     */
    fun getBenefitItems(
        product: ApphudProduct? = null,
        initialCoinCount: Boolean = false,
        position: Int
    ): List<BenefitAdapter.Benefit> {
        Log.d("tag_coins", "getBenefitItems for ${product?.name}")
        // initialCoinCount takes precedence over product, so passing true always shows the yearly
        // bonus; with neither set, the weekly bonus is used.
        val coins = if (initialCoinCount)
            RemoteConfigManager.yearlyBonus.toInt()
        else if (product != null) {
            product.bonusCoinCount()
        } else {
            RemoteConfigManager.weeklyBonus.toInt()
        }
        Log.d("tag_coins", "coins $coins")
        // position picks the colour of the coin count: 0 is white, 1 is the discount colour, and
        // any other value, negatives included, is the yellow paywall colour.
        val coinColor = when (position) {
            0 -> R.color.white
            1 -> R.color.discount_color
            else -> R.color.paywall_product_yellow
        }
        return listOf(
            BenefitAdapter.Benefit(
                R.drawable.ic_benefit,
                R.string.unrestricted_and_unlimited_chat
            ),
            BenefitAdapter.Benefit(
                R.drawable.ic_benefit,
                R.string.access_to_epic_hot_photos
            ),
            BenefitAdapter.Benefit(
                R.drawable.ic_benefit,
                R.string.count_gems_one_time_gift,
                coins,
                coinColor
            ),
            BenefitAdapter.Benefit(
                R.drawable.ic_benefit,
                R.string.access_to_premium_characters
            ),
            BenefitAdapter.Benefit(
                R.drawable.ic_benefit,
                R.string.x2_gems_rewards_and_daily_gifts,
            ),
        )
    }

    /**
     * True only when details exist and the period is exactly P1W; a product without details is
     * reported as not weekly instead of throwing.
     */
    fun ApphudProduct.isWeeklySub(): Boolean {
        return (productDetails ?: return false).subscriptionPeriod() == "P1W"
    }

    /**
     * Maps an ISO 8601 period to a localized yearly, monthly or weekly label, checking years, then
     * months, then days. A null or empty input gives the unknown label.
     */
    fun isoDurationToString(isoDuration: String?, context: Context): String {
        if (isoDuration.isNullOrEmpty()) return context.getString(R.string.unknown)
        // java.time.Period.parse throws DateTimeParseException for text it cannot parse, and that
        // exception is not caught here.
        val period: Period = Period.parse(isoDuration)
        return when {
            period.years > 0 -> context.getString(R.string.yearly)
            period.months > 0 -> context.getString(R.string.monthly)
            // Period stores weeks as days, so P1W becomes 7 days and P2W 14, and both are weekly.
            // P3W (21 days) and P3D fall to unknown, and P1Y2M is yearly because years are checked
            // first.
            period.days in 7..14 -> context.getString(R.string.weekly)
            else -> context.getString(R.string.unknown)
        }
    }

    /**
     * Writes the loaded paywalls to the Firestore document named by the device id in the paywalls
     * collection, keyed by the current local time. set without merge options replaces the whole
     * document, so each call leaves only the latest timestamp entry.
     */
    fun logPaywallsLoaded(paywalls: List<ApphudPaywall>) {
        // The id joins manufacturer and model with a dash, turns spaces into dashes and lowercases
        // the result, so manufacturer Acme and model X 1 give acme-x-1. Devices that share both
        // values share one document.
        val deviceID = "${Build.MANUFACTURER}-${Build.MODEL}".replace(" ", "-").lowercase()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The key uses the default locale and second resolution, so two calls within the same
        // second produce the same key.
        val currentDate: String = sdf.format(Date())
        try {
            val document: DocumentReference = Firebase.firestore.collection("paywalls").document(deviceID)

            val map = hashMapOf(
                currentDate to paywalls
            )

            // The Task returned by set is not kept, so the write's outcome is not checked here.
            // The empty catch covers only exceptions thrown while getting the reference or calling
            // set.
            document.set(map)

        } catch (_: Exception) {}
    }

    /**
     * Converts a duration to a day count as text, using 365 days per year and 7 per week; for
     * example, P1Y2W3D gives 365 + 14 + 3 = 382. A part without a count, such as PY, adds 0. Units
     * other than Y, W and D stop the match, so P1M gives 0, and a string not starting with P also
     * gives 0.
     */
    fun parseDuration(duration: String): String {
        val p = Pattern.compile(REGEX)
        val m = p.matcher(duration)
        var days = 0
        // The pattern is anchored with ^ and has no MULTILINE flag, so find succeeds at most once,
        // at the start of the string.
        while (m.find()) {
            if (m.group(1) != null) {
                days += (m.group(2) ?: "0").toInt() * 365
            }
            if (m.group(3) != null) {
                days += (m.group(4) ?: "0").toInt() * 7
            }
            if (m.group(5) != null) {
                days += (m.group(6) ?: "0").toInt()
            }
        }
        return days.toString()
    }

    /**
     * Number of billing periods per year for a period code; P1Y and any other code count as 1.
     */
    private fun String.periodToPayTimesInYear(): Int = when (this) {
        "P1W" -> 52
        "P1M" -> 12
        "P3M" -> 4
        else -> 1
    }

    /**
     * Throws through !! when details or the period are missing.
     */
    fun ApphudProduct.payTimesInYear() = productDetails!!.subscriptionPeriod()!!.periodToPayTimesInYear()

    /**
     * Cost of one year on this plan. A weekly plan of 9_990_000 micros gives 9_990_000 × 52 =
     * 519_480_000, while a yearly plan stays at its own price. The priced button builders rank
     * products by this value.
     */
    fun ApphudProduct.yearlyPriceMicros() = priceMicros() * payTimesInYear()

    /**
     * Restates this product's price for the billing period newPeriod by scaling it with the ratio
     * of payments per year.
     */
    private fun ApphudProduct.newPriceMicros(newPeriod: String): Long {
        // A yearly product of 49_990_000 micros with newPeriod P1W gets counts 1 / 52, which gives
        // 961_346 micros after toLong truncates. Passing the product's own period gives counts 1
        // and the same price.
        val counts = payTimesInYear().toDouble() / newPeriod.periodToPayTimesInYear()
        return (priceMicros() * counts).toLong()
    }

    /**
     * Rounds to the nearest hundredth through roundToInt, so 9.994 becomes 9.99 and 0.961346
     * becomes 0.96.
     */
    private fun Double.round2symbols(): Double {
        return (this * 100).roundToInt() / 100.0
    }

    /**
     * Rounds a percentage to the nearest multiple of five using integer division, so 67 gives 65
     * and 68 gives 70. A result of 0 becomes 5, and a result of 100 becomes 95.
     */
    private fun Int.roundToFive(): Int {
        return ((this + 2) / 5 * 5).let { if (it == 0) 5 else if (it == 100) 95 else it }
    }

    /**
     * Uppercases only the first character with Locale.ROOT, so monthly becomes Monthly; an empty
     * string is returned unchanged.
     */
    fun String.uppercaseFirstChar(): String {
        return if (this.isNotEmpty()) this[0].toString().uppercase(Locale.ROOT) + this.substring(1) else this
    }

    /**
     * Strips trailing digits by walking back from the last index to the last non-digit. week12
     * gives week, 123 gives an empty string, and an empty input stays empty.
     */
    fun String.removeIntFromEnd(): String {
        var to = lastIndex
        while (to > -1) {
            if (!get(to).isDigit()) {
                break
            }
            to--
        }
        return substring(0, to + 1)
    }

    /**
     * Returns everything from the first digit, scanning from the start, so ab12 gives 12 and a1b2
     * gives 1b2; with no digit the result is empty.
     */
    fun String.takeIntFromEnd(): String {
        for (i in indices) {
            if (get(i).isDigit()) {
                return substring(i)
            }
        }
        return ""
    }

    /**
     * Returns the prefix that ends at the last digit, scanning from the end, so 12ab gives 12 and
     * a1b2c gives a1b2; with no digit the result is empty.
     */
    fun String.takeIntFromStart(): String {
        var to = lastIndex
        while (to > -1) {
            if (get(to).isDigit()) {
                return substring(0, to + 1)
            }
            to--
        }
        return ""
    }

    /**
     * Localized title for the billing period. Unlike the !! helpers below, it accepts missing
     * details and gives the unknown label. For a null or unmatched period it falls back to the
     * product name, or to unknown when the name is null too.
     */
    private fun ApphudProduct.periodTitle(context: Context): String {
        return if (productDetails == null) context.getString(R.string.unknown)
        else when (productDetails!!.subscriptionPeriod()) {
            "P1W" -> {
                context.getString(R.string.one_week)
            }

            "P1M" -> {
                context.getString(R.string.one_month)
            }

            "P3M" -> {
                context.getString(R.string.three_month)
            }

            "P1Y" -> {
                context.getString(R.string.one_year)
            }

            else -> {
                name ?: context.getString(R.string.unknown)
            }
        }
    }

    //only paywall1
    private fun ApphudProduct.perPeriodText(context: Context): String {
        // Throws through !! without details or a period. P3M has its own label here, and any other
        // code gets the one-time label.
        val subPeriod = productDetails!!.subscriptionPeriod()!!
        return when (subPeriod) {
            "P1W" -> context.getString(R.string.per_week)
            "P1M" -> context.getString(R.string.per_month)
            "P1Y" -> context.getString(R.string.per_year)
            "P3M" -> context.getString(R.string.per_3_month)
            else -> context.getString(R.string.one_time)
        }
    }

    /**
     * Short suffix appended after a price; unmatched codes give an empty suffix, and missing
     * details or period throw through !!.
     */
    private fun ApphudProduct.periodShort(): String {
        val subPeriod = productDetails!!.subscriptionPeriod()!!
        return when (subPeriod) {
            "P1W" -> "/we."
            "P1M" -> "/mo."
            "P1Y" -> "/ye."
            "P3M" -> "/3 mo."
            else -> ""
        }
    }

    /**
     * Same labels as periodTitle for week, month and year, but with no three-month case and an
     * empty string for any other code; it requires details and a period.
     */
    private fun ApphudProduct.periodLyText(context: Context): String {
        val subPeriod = productDetails!!.subscriptionPeriod()!!
        return when (subPeriod) {
            "P1W" -> context.getString(R.string.one_week)
            "P1M" -> context.getString(R.string.one_month)
            "P1Y" -> context.getString(R.string.one_year)
            else -> ""
        }
    }

    /**
     * Slash-prefixed period text appended to a price, with a three-month form; unmatched codes
     * give an empty suffix.
     */
    private fun ApphudProduct.periodText(context: Context): String {
        val subPeriod = productDetails!!.subscriptionPeriod()!!
        return when (subPeriod) {
            "P1W" -> context.getString(R.string.slash_one_week)
            "P1M" -> context.getString(R.string.slash_one_month)
            "P1Y" -> context.getString(R.string.slash_one_year)
            "P3M" -> context.getString(R.string.slash_three_month)
            else -> ""
        }
    }

    /**
     * Missing details or a null period return an empty string here instead of throwing, and P3M
     * also gets no suffix.
     */
    fun ApphudProduct.periodText4Paywall(context: Context): String {

        return if (productDetails != null) {
            val subPeriod = productDetails!!.subscriptionPeriod() ?: return ""
            when (subPeriod) {
                "P1W" -> context.getString(R.string.slash_one_week)
                "P1M" -> context.getString(R.string.slash_one_month)
                "P1Y" -> context.getString(R.string.slash_one_year)
                else -> ""
            }

        } else {
            ""
        }
    }
    /**
     * Handles null the same way as periodText4Paywall, but builds the suffix from the weekly,
     * monthly or yearly label, lowercased locale-independently and prefixed with a slash.
     */
    fun ApphudProduct.periodTextSecondPaywall(context: Context): String {
        return if (productDetails != null) {
            val subPeriod = productDetails!!.subscriptionPeriod() ?: return ""
            when (subPeriod) {
                "P1W" -> "/" + context.getString(R.string.weekly).lowercase()
                "P1M" -> "/" + context.getString(R.string.monthly).lowercase()
                "P1Y" -> "/" + context.getString(R.string.yearly).lowercase()
                else -> ""
            }

        } else {
            ""
        }
    }
    /**
     * Plain weekly, monthly or yearly label used as a button title. There is no three-month case,
     * and missing details or period throw through !!.
     */
    private fun ApphudProduct.periodText5Paywall(context: Context): String {
        val subPeriod = productDetails!!.subscriptionPeriod()!!
        return when (subPeriod) {
            "P1W" -> context.getString(R.string.weekly)
            "P1M" -> context.getString(R.string.monthly)
            "P1Y" -> context.getString(R.string.yearly)
            else -> ""
        }
    }

    /**
     * Integer percentage that this difference is of value, truncated toward zero, so 3_069_231 of
     * 9_990_000 gives 30. A zero difference returns 0 without dividing, but a nonzero difference
     * with value 0 throws ArithmeticException.
     */
    private fun Long.percentOf(value: Long): Int {
        return if (this != 0L) (this * 100 / value).toInt() else 0
    }

    /**
     * Price of the first pricing phase of the first subscription offer, in micros (1_000_000 per
     * currency unit). Any missing link in that chain gives 0, but null productDetails throws
     * through !!.
     */
    fun ApphudProduct.priceMicros() =
        productDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L

    /**
     * Builds three buttons for the first paywall layout; every alternative line is expressed in
     * the period of the product bound to week.
     */
    fun productsToButtonsForPaywall1(products: List<ApphudProduct>, context: Context): List<BillingButtonUiPaywall1> {
        Log.d("tag_products", "Products to normal prices: ")
        // Fallback when the first product's details are not loaded: fixed USD prices, with
        // products picked by name and ordered week, year, month. Only the first product decides
        // which branch runs.
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUiPaywall1(
                    product = products.weekProduct(),
                    title = context.getString(R.string.one_week),
                    price = "USD 9.99",
                    period = context.getString(R.string.per_week),
                    alternative = "USD 2.99/we.",
                    discount = null,
                ),
                BillingButtonUiPaywall1(
                    product = products.yearProduct(),
                    title = context.getString(R.string.one_year),
                    price = "USD 49.99",
                    period = context.getString(R.string.per_year),
                    alternative = context.getString(R.string.only_n, "USD 1.99/we."),
                    discount = 70,
                ),
                BillingButtonUiPaywall1(
                    product = products.monthProduct(),
                    title = context.getString(R.string.one_month),
                    price = "USD 29.99",
                    period = context.getString(R.string.per_month),
                    alternative = "USD 2.49/we.",
                    discount = null,
                )
            )
        } else {
            // Sorts by yearly cost, highest first, and binds the first three results to week, year
            // and month in that order. Fewer than three products make the destructuring throw
            // IndexOutOfBoundsException, and extra products are ignored.
            val (week, year, month) = products.sortedByDescending { it.yearlyPriceMicros() }

            // The symbol comes from the first product and is used for all prices.
            // Currency.getInstance throws IllegalArgumentException for an unknown code, and the
            // symbol depends on the default locale.
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            // Prices are micros divided by 1_000_000 and rounded to two decimals. A Double prints
            // without trailing zeros, so 9_900_000 shows as 9.9.
            val weekPrice = "$symbol ${week.priceMicros().toDouble().div(1000000).round2symbols()}"
            val monthPrice = "$symbol ${month.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}"

            // Each price is restated in week's billing period; for week itself counts is 1, so its
            // alternative equals its own price.
            val weekAlternative =
                week.newPriceMicros(week.productDetails!!.subscriptionPeriod()!!)
            val monthAlternative =
                month.newPriceMicros(week.productDetails!!.subscriptionPeriod()!!)
            val yearAlternative =
                year.newPriceMicros(week.productDetails!!.subscriptionPeriod()!!)

            val weekAltPrice = weekAlternative.toDouble().div(1000000).round2symbols()
            val monthAltPrice = monthAlternative.toDouble().div(1000000).round2symbols()
            val yearAltPrice = yearAlternative.toDouble().div(1000000).round2symbols()

            // Month-button discount: how far month's restated price falls below week's price, as a
            // percentage rounded to a multiple of five.
            val monthDiscount = (week.priceMicros() - monthAlternative)
                .percentOf(week.priceMicros()).roundToFive()

            // The output order is always week, month, year, whatever the input order.
            listOf(
                BillingButtonUiPaywall1(
                    product = week,
                    title = week.periodTitle(context),
                    price = weekPrice,
                    period = week.perPeriodText(context),
                    alternative = "$symbol $weekAltPrice${week.periodShort()}",
                    discount = null,
                ),
                BillingButtonUiPaywall1(
                    product = month,
                    title = month.periodTitle(context),
                    price = monthPrice,
                    period = month.perPeriodText(context),
                    alternative = context.getString(R.string.only_n, "$symbol $monthAltPrice${week.periodShort()}"),
                    discount = monthDiscount,
                ),
                BillingButtonUiPaywall1(
                    product = year,
                    title = year.periodTitle(context),
                    price = yearPrice,
                    period = year.perPeriodText(context),
                    alternative = "$symbol $yearAltPrice${week.periodShort()}",
                    discount = null,
                ),
            )

        }
    }

    /**
     * Builds two buttons for the second paywall. The product with the lowest yearly cost becomes
     * year, the costliest of the rest becomes month, and the saving is shown on the year button.
     */
    fun productsToButtonsForPaywall2(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        // Fallback with fixed USD texts for the products named week and year, in that order; the
        // year entry shows a fixed discount of 80.
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.weekProduct(),
                    title = "USD 9.49 ${context.getString(R.string.weekly)}",
                    desc = context.getString(R.string.billed_as) + " USD 9.49" + context.getString(R.string.slash_one_week),
                    alternativePrice = null,
                    discount = null,
                ),
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = "USD 1.49 ${context.getString(R.string.weekly)}",
                    desc = context.getString(R.string.billed_as) + " USD 99.99" + context.getString(R.string.slash_one_year),
                    alternativePrice = null,
                    discount = 80,
                )
            )
        } else {
            // For a 9.49 weekly plan (yearly cost 493_480_000 micros) and a 99.99 yearly plan
            // (99_990_000), the yearly plan becomes year and the weekly plan becomes month.
            // filterNot drops every product equal to year; if nothing is left, maxBy throws
            // NoSuchElementException, and an empty list already fails at first().
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            val monthPrice = "$symbol ${month.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}"
            // Year's price restated in month's period: with the numbers above, 99_990_000 / 52
            // truncates to 1_922_884 micros, shown as 1.92.
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}"

            // Continuing the example, (9_490_000 − 1_922_884) × 100 / 9_490_000 = 79, which
            // roundToFive turns into 80.
            val yearDiscount = (month.priceMicros() - yearAlternative)
                .percentOf(month.priceMicros()).roundToFive()
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodLyText(context),
                    desc = context.getString(R.string.billed_as) + " " + monthPrice + month.periodTextSecondPaywall(context),
                    alternativePrice = null,
                    discount = null,
                )
            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodLyText(context),
                desc = context.getString(R.string.billed_as) + " " + yearPrice + year.periodTextSecondPaywall(context),
                alternativePrice = null,
                discount = yearDiscount,
            )
            // Keeps the caller's order: the month button comes first only when the first input
            // product is month; otherwise year leads.
            if (products.first() == buttonMonth.product) listOf(
                buttonMonth,
                buttonYear
            ) else listOf(
                buttonYear,
                buttonMonth
            )
        }
    }

    /**
     * Third paywall variant with the same year and month selection. Descriptions use the text from
     * price() on productDetails instead of the micros, and only the year button gets an
     * alternative line.
     */
    fun productsToButtonsForPaywall3(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        // The fallback texts are bare numbers without a currency, with the month product first.
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.monthProduct(),
                    title = context.getString(R.string.monthly),
                    desc = "9.99" + context.getString(R.string.slash_one_month),
                    alternativePrice = "9.99",
                    discount = null,
                ),
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    desc = "39.99" + context.getString(R.string.slash_one_year),
                    alternativePrice = "5.99",
                    discount = 70,
                )
            )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol =  Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            // yearPrice holds month's price in micros, the base that the discount below compares
            // year's restated price against.
            val yearPrice = month.priceMicros()
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}"

            val yearDiscount = (yearPrice - yearAlternative)
                .percentOf(yearPrice).roundToFive()
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodTitle(context),
                    desc = month.productDetails!!.price() + month.periodText(context),
                    alternativePrice = null,
                    discount = null,
                )
            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodTitle(context),
                desc = year.productDetails!!.price() + year.periodText(context),
                alternativePrice = "($yearAltPrice${month.periodText(context)})",
                discount = yearDiscount,
            )
            if (products.first() == buttonMonth.product) listOf(
                buttonMonth,
                buttonYear
            ) else listOf(
                buttonYear,
                buttonMonth
            )
        }
    }

    /**
     * Fourth paywall variant: the same year and month selection, titles from periodText5Paywall,
     * plain prices as descriptions and a priceBeforeDiscount on the year button.
     */
    fun productsToButtonsForPaywall4(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.weekProduct(),
                    title = context.getString(R.string.weekly),
                    desc = "USD 9.49",
                    alternativePrice = null,
                    discount = null,
                ),
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    desc = "USD 99.99",
                    alternativePrice = "USD 8.33/week",
                    discount = 80,
                )
            )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            val monthPriceValue = month.priceMicros().toDouble().div(1000000).round2symbols()
            val monthPrice = "$symbol $monthPriceValue"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}" + month.periodText4Paywall(context)

            // The truncated percentage is raised by one and clamped to 1..99 instead of being
            // rounded to five. The example from productsToButtonsForPaywall2 therefore shows 80
            // (79 + 1), and a year plan costing the same as month or more gives 1.
            val yearDiscount = ((month.priceMicros() - yearAlternative)
                .percentOf(month.priceMicros()) + 1).let { if (it <= 0) 1 else if (it >= 100) 99 else it }
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodText5Paywall(context),
                    desc = monthPrice,
                    alternativePrice = null,
                    discount = null,
                )
            // priceBeforeDiscount is month's rounded price times 12, truncated to whole units,
            // plus 0.99: 9.49 × 12 = 113.88 gives 113.99.
            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodText5Paywall(context),
                desc = yearPrice,
                alternativePrice = yearAltPrice,
                discount = yearDiscount,
                priceBeforeDiscount = (monthPriceValue * 12).toInt() + 0.99
            )
            if (products.first() == buttonMonth.product) listOf(
                buttonMonth,
                buttonYear
            ) else listOf(
                buttonYear,
                buttonMonth
            )
        }
    }

    /**
     * Fifth paywall variant: the same selection and round-to-five discount as
     * productsToButtonsForPaywall2, with titles from periodText5Paywall and billed-as
     * descriptions.
     */
    fun productsToButtonsForPaywall5(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.weekProduct(),
                    title = context.getString(R.string.weekly),
                    desc = context.getString(R.string.billed_as) + " USD 9.49" + context.getString(R.string.slash_one_week),
                    alternativePrice = null,
                    discount = null,
                ),
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    desc = context.getString(R.string.billed_as) + " USD 99.99" + context.getString(R.string.slash_one_year),
                    alternativePrice = null,
                    discount = 80,
                )
            )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            val monthPrice = "$symbol ${month.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}"

            val yearDiscount = (month.priceMicros() - yearAlternative)
                .percentOf(month.priceMicros()).roundToFive()
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodText5Paywall(context),
                    desc = context.getString(R.string.billed_as) + " " + monthPrice + month.periodTextSecondPaywall(context),
                    alternativePrice = null,
                    discount = null,
                )
            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodText5Paywall(context),
                desc = context.getString(R.string.billed_as) + " " + yearPrice + year.periodTextSecondPaywall(context),
                alternativePrice = null,
                discount = yearDiscount,
            )
            if (products.first() == buttonMonth.product) listOf(
                buttonMonth,
                buttonYear
            ) else listOf(
                buttonYear,
                buttonMonth
            )
        }
    }

    /**
     * Sixth paywall variant: prices, priceBeforeDiscount and the clamped discount work as in
     * productsToButtonsForPaywall4, but the year button always comes first.
     */
    fun productsToButtonsForPaywall6(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        // The fallback lists year before week and gives the year entry a fixed reference price.
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    desc = "USD 99.99",
                    alternativePrice = "USD 8.33/week",
                    discount = 80,
                    priceBeforeDiscount = 199.99
                ),
                BillingButtonUi(
                    product = products.weekProduct(),
                    title = context.getString(R.string.weekly),
                    desc = "USD 9.49",
                    alternativePrice = "USD 9.49/week",
                    discount = null,
                ),

                )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            val monthPriceValue = month.priceMicros().toDouble().div(1000000).round2symbols()
            val monthPrice = "$symbol $monthPriceValue"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}"
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}" + month.periodText4Paywall(context)
            val yearAltPricePeriod = "$monthPrice ${month.periodText4Paywall(context)}"

            val yearDiscount = ((month.priceMicros() - yearAlternative)
                .percentOf(month.priceMicros()) + 1).let { if (it <= 0) 1 else if (it >= 100) 99 else it }
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodText5Paywall(context),
                    desc = monthPrice,
                    alternativePrice = null,
                    discount = null,
                )

            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodText5Paywall(context),
                desc = yearPrice,
                alternativePrice = yearAltPrice,
                discount = yearDiscount,
                priceBeforeDiscount = (monthPriceValue * 12).toInt() + 0.99
            )
            // Here the order does not depend on the input list.
            listOf(buttonYear, buttonMonth)
        }
    }

    /**
     * Seventh paywall variant producing Billing7ButtonUi; each price string already includes its
     * period suffix from periodText4Paywall.
     */
    fun productsToButtonsForPaywall7(products: List<ApphudProduct>, context: Context): List<Billing7ButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        return if (products.first().productDetails == null) {
            listOf(
                Billing7ButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    price = "USD 99.99/year",
                    alternativePrice = "USD 8.33/week",
                    discount = 80,
                    priceBeforeDiscount = "USD 199.99/week",
                ),
                Billing7ButtonUi(
                    product = products.weekProduct(),
                    title = context.getString(R.string.weekly),
                    price = "USD 9.49/week",
                    alternativePrice = "USD 9.49/week",
                    discount = null,
                ),

                )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }
            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            val monthPrice = "$symbol ${month.priceMicros().toDouble().div(1000000).round2symbols()}${month.periodText4Paywall(context)}"
            val yearPrice = "$symbol ${year.priceMicros().toDouble().div(1000000).round2symbols()}${year.periodText4Paywall(context)}"
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}" + month.periodText4Paywall(context)

            val yearDiscount = ((month.priceMicros() - yearAlternative)
                .percentOf(month.priceMicros()) + 1).let { if (it <= 0) 1 else if (it >= 100) 99 else it }

            // The month button repeats its own price, suffix included, as the alternative line.
            val buttonMonth =
                Billing7ButtonUi(
                    product = month,
                    title = month.periodText5Paywall(context),
                    price = monthPrice,
                    alternativePrice = monthPrice,
                    discount = null,
                )

            // The year button's priceBeforeDiscount is month's price string, suffix included, and
            // the order is fixed with year first.
            val buttonYear = Billing7ButtonUi(
                product = year,
                title = year.periodText5Paywall(context),
                price = yearPrice,
                alternativePrice = yearAltPrice,
                discount = yearDiscount,
                priceBeforeDiscount = monthPrice
            )
            listOf(buttonYear, buttonMonth)
        }
    }

    /**
     * Start-screen variant with the same selection and round-to-five discount as
     * productsToButtonsForPaywall3, titled with periodText5Paywall.
     */
    fun productsToButtonsForStartPaywall(products: List<ApphudProduct>, context: Context): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        // The fallback holds only the year button, while the priced branch returns two buttons.
        return if (products.first().productDetails == null) {
            listOf(
                BillingButtonUi(
                    product = products.yearProduct(),
                    title = context.getString(R.string.yearly),
                    desc = "USD 39.99" + context.getString(R.string.slash_one_year),
                    alternativePrice = "5.99",
                    discount = 70,
                ),
            )
        } else {
            val year = products.minBy { it.yearlyPriceMicros() }
            val month = products.filterNot { it == year }.maxBy { it.yearlyPriceMicros() }

            val symbol = Currency.getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol
            // yearPrice is month's price in micros, the base of the discount below.
            val yearPrice = month.priceMicros()
            val yearAlternative = year.newPriceMicros(month.productDetails!!.subscriptionPeriod()!!)
            val yearAltPrice = "$symbol ${yearAlternative.toDouble().div(1000000).round2symbols()}"

            val yearDiscount = (yearPrice - yearAlternative)
                .percentOf(yearPrice).roundToFive()
            Log.d("tag_products", "alternativePriceMicros: $yearAlternative")
            Log.d("tag_products", "alternativePrice: $yearAltPrice")
            val buttonMonth =
                BillingButtonUi(
                    product = month,
                    title = month.periodText5Paywall(context),
                    desc = month.productDetails!!.price() + month.periodText(context),
                    alternativePrice = null,
                    discount = null,
                )
            val buttonYear = BillingButtonUi(
                product = year,
                title = year.periodText5Paywall(context),
                desc = year.productDetails!!.price() + year.periodText(context),
                alternativePrice = "($yearAltPrice${month.periodText(context)})",
                discount = yearDiscount,
            )
            // Month leads only when it is the first input product.
            if (products.first() == buttonMonth.product) listOf(
                buttonMonth,
                buttonYear
            ) else listOf(
                buttonYear,
                buttonMonth
            )
        }
    }
}
