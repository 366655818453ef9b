package com.garrobex.aidate.presentation.fragments.chat

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.CancelExtraMessageWork
import app.chat.ChatCallbackFunction
import app.chat.ChatCountdownTimer
import app.character.db.ChatSessionDispatchAction
import app.handlers.ActionClickListener
import app.ui.runWithFragment
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.zipoapps.premiumhelper.PremiumHelper
import app.chat.ChatViewModel
import app.chat.MessageAdapter
import app.chat.MessageClickHandler
import app.chat.MessageStateUpdater
import app.chat.NewLevelUpdate
import app.chat.NormalUpdate
import app.chat.OpenImageHandler
import app.chat.SetInAppNotificationWorkLambda
import app.chat.characterExpCoroutine
import app.chat.chatLevelDialogCoroutine
import app.chat.ChatUiState
import app.chat.model.ChatMessage
import app.generator.state.SettingsStore
import app.handlers.ScreenActionClickListener
import com.garrobex.aidate.R
import com.bumptech.glide.Glide
import com.garrobex.aidate.databinding.FragmentChatBinding
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.dialogs.fullscreen_image.FullscreenImageDialog
import app.auth.types.hasPremium
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The chat with one character (argument "character" of ChatFragmentArgs): the message list
 * (app.chat.MessageAdapter), the input and send button (ScreenActionClickListener kind 13), the
 * level bar and the offline countdown; the app/chat collectors and lambdas drive it.
 */
class ChatFragment : Fragment() {
    var binding: FragmentChatBinding? = null
    val viewModel: ChatViewModel by koinViewModel()
    lateinit var adapter: MessageAdapter
    lateinit var character: Character
    var timer: CountDownTimer? = null
    val offlineTimer get() = timer
    var sending = false
    @JvmField var userInteracted = false
    var isScrolledToBottom = true

    fun viewModel(): ChatViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = ChatFragmentArgs.fromBundle(requireArguments())
        adapter = MessageAdapter(hasPremium(), requireActivity(), get<SettingsStore>())
        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding!!.itemList.adapter = adapter
        binding!!.coverImage.setOnClickListener(ScreenActionClickListener(this, 13))
        // Back leaves as MainActivity's back does for the chat; the gallery icon opens her gallery.
        binding!!.previousScreenChat.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding!!.ivGalleryChat.setOnClickListener { findNavController().navigate(R.id.galleryFragment, bundleOf("character" to character)) }
        // The offline panel: the "offline" paywall, or her countdown ended at once (free, or after a rewarded ad).
        binding!!.btnPremiumResumeChat.setOnClickListener(ActionClickListener(this, 8))
        binding!!.btnBackMakeOnlineFree.setOnClickListener { timer?.onFinish() }
        binding!!.btnBackMakeOnlineReward.setOnClickListener {
            PremiumHelper.getInstance().showRewardedAd(requireActivity()) { timer?.onFinish() }
        }
        bindCharacter(args.character)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collectLatest { renderState(it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            CancelExtraMessageWork(viewModel, character.id).run()
            viewModel.loadHistory(character, get<UserRepository>().getUser()) { refreshChat(it) }
            viewLifecycleOwner.lifecycleScope.launch { characterExpCoroutine(this@ChatFragment, character) }
            if (viewModel.messages.isEmpty()) viewModel.sendFirstMessage { refreshChat(it) }
            hideLoading()
            startOfflineCountdown()
        }
    }

    /**
     * While she is offline (and the user has no premium) the offline panel takes the input's place
     * and counts down to the moment her online work brings her back (ChatCountdownTimer).
     */
    private fun startOfflineCountdown() {
        val state = viewModel.uiState.value as? NormalUpdate ?: return
        if (character.isOnline || hasPremium()) return
        binding!!.footerPanel.visibility = View.GONE
        val left = RemoteConfigManager.getOnlineNotificationDelay() - (System.currentTimeMillis() - character.lastSeenOnline)
        timer = ChatCountdownTimer(this, state, left).start()
    }

    fun bindCharacter(character: Character) {
        this.character = character
        // Set at once, so leaving the chat before her history has loaded still knows who she is.
        viewModel.character = character
        adapter.onItemClick = MessageStateUpdater(this, character)
        adapter.onMoreClick = MessageClickHandler(this, character)
        adapter.onGalleryItemClick = OpenImageHandler(this, character)
        // A tap on an opened image shows it full screen.
        adapter.onRetryClick = { message -> FullscreenImageDialog().showDialog(requireActivity(), requireContext(), message.galleryItem?.imageUrl.orEmpty()) }
        binding!!.tvNameChat.text = character.name
        binding!!.tvRole.text = character.role
        Glide.with(this).load(character.avatarUrl).into(binding!!.ivAvatarChat)
        binding!!.progressPanel.visibility = if (character.isOnline || hasPremium()) View.GONE else View.VISIBLE
        runWithFragment(this, ChatSessionDispatchAction(5, this, character))
    }

    fun renderState(state: ChatUiState) {
        when (state) {
            is NormalUpdate -> refreshChat(state.list)
            is NewLevelUpdate -> {
                lifecycleScope.launch { chatLevelDialogCoroutine(this@ChatFragment) }
                // The level-up is shown once; the chat is then back in its normal state.
                viewModel.uiState.value = NormalUpdate(viewModel.messages, state.character)
            }
        }
    }

    /**
     * The adapter takes the messages in the view model's order, oldest first (as MessageStateUpdater
     * and FragmentAction submit them); the list is stacked from the end and scrolls to the newest
     * once the diff is applied.
     */
    fun refreshChat(messages: List<ChatMessage>) {
        adapter.submitList(messages.toList()) { if (isScrolledToBottom) binding?.itemList?.scrollToPosition(adapter.itemCount - 1) }
    }

    fun refreshChatState() = refreshChat(viewModel.messages)

    /** A tapped message first brings the list up to date with the view model. */
    fun processMessage(message: ChatMessage) = refreshChatState()

    fun hideLoading() {
        binding?.loadingAnimation?.visibility = View.GONE
    }

    suspend fun sendMessage(text: String, byUser: Boolean) {
        userInteracted = byUser
        sending = true
        binding!!.searchInput.setText("")
        val onMessagesUpdated: (List<ChatMessage>) -> Unit = { refreshChat(it); sending = viewModel.generating }
        viewModel.sendMessage(text, onMessagesUpdated) { list, needShowLimitError ->
            onMessagesUpdated(list)
            ChatCallbackFunction(this, 0).invoke(list, needShowLimitError)
        }
        sending = false
    }

    fun showNewLevelDialog() {
        LevelUpDialog(requireContext(), character).show()
    }

    fun onActionConfirmed() = refreshChatState()

    fun onSecondaryAction() = hideLoading()

    fun continueAfterNotificationCheck() = refreshChatState()

    /** Back from the chat (MainActivity): her follow-up message is scheduled or cancelled (the pushes setting), then the chat closes. */
    suspend fun onMenuFragmentLeave() {
        timer?.cancel()
        SetInAppNotificationWorkLambda(viewModel, get<SettingsStore>().isPushesEnabled()).invoke(lifecycleScope)
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }
}
