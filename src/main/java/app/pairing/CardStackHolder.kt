/*
 * Pairs the card stack view with the fragment that drives it.
 */
package app.pairing

import com.yuyakaido.android.cardstackview.CardStackView

class CardStackHolder(
    val cardStackView: CardStackView,
    val controller: SearchPairFragment,
)
