package D3

import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.enter_name.EnterNameUserFragment
import kotlin.jvm.internal.Ref

class KeyboardInsetCoroutine(
    val layout: ConstraintLayout,
    val keyboardVisible: Ref.BooleanRef,
    val fragment: EnterNameUserFragment,
) {
    /**
     * Not suspending; it runs to completion on the launching coroutine.
     */
    fun invokeSuspend() {
        val r = Rect()
        layout.getWindowVisibleDisplayFrame(r)
        val screenHeight = layout.height
        // With a height of 2000 and a visible bottom of 1200, diff is 800. That is more than 300
        // (15%), so the keyboard counts as open.
        val diff = screenHeight - r.bottom
        if (diff > screenHeight * 0.15) { // 15%보다 크게 차이 나면 키보드가 올라왔다고 판단
            keyboardVisible.element = true

            // *** 키보드가 올라왔을 때 버튼 영역을 위쪽으로 ***
            if (!fragment.isStateSaved) { // 안전성 검사 (앱 백그라운드 등)
                // verticalBias: 0.0은 가장 위, 1.0은 가장 아래
                val params = fragment.binding!!.etBtnsEnterName.layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 0.2f
                fragment.binding!!.etBtnsEnterName.layoutParams = params
            }
        } else { // 키보드가 내려갔을 때
            // Bias is reset only on an open-to-closed change, so closed passes leave layoutParams
            // alone.
            if (keyboardVisible.element) { // 상태 변화 감지
                keyboardVisible.element = false

                // *** 키보드가 내려갔을 때 버튼 영역을 원래대로 (아래쪽으로) ***
                if (!fragment.isStateSaved) { // 안전성 검사
                    // verticalBias를 1.0으로 원복 (가장 아래)
                    val params = fragment.binding!!.etBtnsEnterName.layoutParams as ConstraintLayout.LayoutParams
                    params.verticalBias = 1.0f
                    fragment.binding!!.etBtnsEnterName.layoutParams = params
                }
            }
        }
    }
}
