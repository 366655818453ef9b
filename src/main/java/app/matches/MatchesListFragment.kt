package app.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import screens.BaseListFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.chat.model.MatchedCharacter
import app.chat.model.MatchesItem
import com.garrobex.aidate.databinding.FragmentMatchesBinding
import app.matches2.MatchesGirlCardAdapter
import app.matches2.MatchesPreviewAdapter
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchesListFragment : BaseListFragment() {

    /**
     * Non-null from onCreateView until onDestroyView.
     */
    var binding: FragmentMatchesBinding? = null

    val viewModel: MatchesViewModel by viewModel()

    override fun getScreenState(): MainFragment.ScreenState =
        MainFragment.ScreenState.VisibleState(R.style.AppTheme2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMatchesBinding.inflate(
        inflater,
        container,
        false
    ).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen starts the history list at the top.
        binding!!.rvMatchesGirlsCard.scrollToPosition(0)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val recommendedAdapter = MatchesPreviewAdapter { openChat(it) }
        val actionGenerator: (Any) -> Unit = { openChat(it) }
        // The avatar (when GO_TO_PROFILE_FROM_CHATS is 2) opens the character's profile, the
        // gallery icon her gallery.
        val interactData: ((Any) -> Unit)? = { open(R.id.aboutCardFragment, it) }
        val jsonData: ((Any) -> Unit)? = { open(R.id.galleryFragment, it) }

        // The premium state is passed once, when the view is created.
        val historyMessagesAdapter = MatchesGirlCardAdapter(
            actionGenerator,
            interactData,
            jsonData,
            viewModel.run { hasPremium() },
            viewAnimationHost
        )

        binding!!.rvMatchesRecommended.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // No item animator, so resubmitted lists replace rows without change animations.
        binding!!.rvMatchesRecommended.itemAnimator = null
        binding!!.rvMatchesRecommended.adapter = recommendedAdapter
        // Both collectors run in the view's scope and limit their own work to RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            RecommendedCollector(
                this@MatchesListFragment,
                recommendedAdapter
            ).collect()
        }

        binding!!.rvMatchesGirlsCard.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.rvMatchesGirlsCard.itemAnimator = null
        binding!!.rvMatchesGirlsCard.adapter = historyMessagesAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            HistoryMessagesCollector(
                this@MatchesListFragment,
                historyMessagesAdapter
            ).collect()
        }
        // Runs in the view model's scope, so it is not cancelled when this view is destroyed.
        // NotificationStatusUpdateSuspend(viewModel) (reset queued notification statuses) has no
        // source in the tree and MatchesViewModel no such call yet.
    }

    /** A screen of the row's character (the adapter passes the row, ClickDispatcher 5 the character). */
    private fun open(destination: Int, item: Any) {
        val character = (item as? MatchedCharacter)?.character ?: item as Character
        NavHostFragment.findNavController(this).navigate(destination, bundleOf("character" to character))
    }

    /** A match's row opens its chat; the generator card runs its own action. */
    private fun openChat(item: Any?) {
        when (item) {
            is MatchedCharacter -> NavHostFragment.findNavController(this)
                .navigate(R.id.chatFragment, bundleOf("character" to item.character))
            is MatchesItem -> item.onPerfectGirlClick?.invoke()
        }
    }
}
