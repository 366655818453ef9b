/*
 * Shows a swipeable stack of characters from an activity-scoped view model and switches the screen
 * between loading, loaded, limit-reached, empty and error layouts. onCreate starts two collectors
 * that run only while the fragment is at least STARTED: one renders each SearchState into the
 * views held by binding, the other navigates to a message destination when a liked event arrives.
 * onCreateView builds binding from required child views, onViewCreated wires two buttons and calls
 * load, and onDestroyView cancels the unlock timer and clears binding. Premium status is cached in
 * previousPremiumState so that onResume changes the rewind button only when that status flips.
 */
package app.pairing

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.types.hasPremium
import app.auth.types.logEvent
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBindings
import screens.BaseListFragment
import com.yuyakaido.android.cardstackview.Direction
import app.generator.state.SettingsStore
import app.handlers.ActionClickListener
import app.handlers.ClickDispatcher
import app.handlers.MultiActionClickListener
import app.handlers.ScreenActionClickListener
import app.timer.UnlockCountdown
import app.ui.binding.CardStackBinding
import com.airbnb.lottie.LottieAnimationView
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchPairFragment : BaseListFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView; every access uses !!, so it
     * must not be read outside that window.
     */
    var binding: CardStackBinding? = null
    /**
     * Scoped to the activity, so this instance and its state outlive the fragment and its view.
     */
    val viewModel: SearchPairViewModel  by activityViewModel()
    /**
     * Created once per fragment instance, not per view, so its characters list survives view
     * recreation and is compared against new states in the Loaded branch.
     */
    private val adapter by lazy {
        CharacterAdapter(false)
    }
    private val preference by inject<SettingsStore>()
    /**
     * Both jobs come from lifecycleScope in onCreate, so they exist once per fragment instance,
     * not once per view.
     */
    private var collectStateJob: Job? = null
    private var collectMatchJob: Job? = null//мэтч ии симы и юзера

    /**
     * Set from hasPremium() in onViewCreated, so the first onResume changes the rewind button only
     * if the status flipped in between.
     */
    private var previousPremiumState = false//предыдущее состояние прем
    /**
     * Set by the limit-reached branch; it is cancelled before a replacement starts and again in
     * onDestroyView.
     */
    var timer: CountDownTimer? = null

    /**
     * Returns HiddenState unconditionally.
     */
    override fun getScreenState(): MainFragment.ScreenState {
        return MainFragment.ScreenState.HiddenState
    }

    //функция скрывает анимацию
    fun hideLoadingAnimation() {
        // Runs only when the info panel is showing (0 is View.VISIBLE), so repeated touches after
        // the first do nothing.
        val binding1 = binding!!
        if (binding1.infoPanel.visibility == 0){
            (binding1.bottomEdge as LottieAnimationView).pauseAnimation()
            (binding1.footerView as LottieAnimationView).pauseAnimation()
            // 8 is View.GONE, so the paused panel also stops taking layout space.
            binding1.infoPanel.visibility = 8
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        collectStateJob = lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the fragment drops below STARTED, which
            // happens before onDestroyView nulls binding, so the collector's binding!! calls only
            // run while views exist.
            this@SearchPairFragment.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.uiState.collect(StateCollector())
            }
        }
        collectMatchJob = lifecycleScope.launch {
            this@SearchPairFragment.repeatOnLifecycle(Lifecycle.State.STARTED){
                // collectLatest cancels any unfinished handling of a previous event when a new one
                // arrives.
                viewModel.characterRepository.getLikedEvents().collectLatest { character ->
                    //пришла нотификация о матче
                    Log.d("search_pair", "Match with " + character.name)
                    logEvent("user_match")
                    // Generator profiles go to the message list through this fragment's own
                    // NavController and stop there; any other profile is passed as the "character"
                    // parcelable to the message graph on the host's controller.
                    if (character.profileType == Character.ProfileType.GENERATOR) {
                        findNavController().navigate(
                            R.id.ai_navigation_message_list,
                            null,
                            null
                        )
                        return@collectLatest
                    }
                    val navController = navigationHost().findNavController()
                    val bundle = Bundle()
                    bundle.putParcelable("character", character)
                    navController.navigate(
                        R.id.message_navigation_graph,
                        bundle, null
                    )
                }
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_swipe, viewGroup, false)
        //проверяем наличие обязательных view по порядку
        val findViewById = requireChild<LinearLayout>(view, R.id.actionsLayout)
        // Lookups whose result is discarded only check that the view exists, so a missing id fails
        // here rather than later.
        requireChild<ConstraintLayout>(view, R.id.dislikeBadge)
        val findViewById3 = requireChild<ConstraintLayout>(view, R.id.likeBadge)
        val findViewById4 = requireChild<ConstraintLayout>(view, R.id.superLikeBadge)
        val findViewById5 = requireChild<AppCompatButton>(view, R.id.actRewindButton)
        val findViewById6 = requireChild<AppCompatButton>(view, R.id.actEnablePremiumButton)
        val findViewById7 = requireChild<CardStackView>(view, R.id.cardContainer)
        requireChild<LinearLayout>(view, R.id.btnUndoLimit)
        requireChild<LinearLayout>(view, R.id.btnBoost)
        requireChild<LinearLayout>(view, R.id.btnPriorityLike)
        val countdown = requireChild<ConstraintLayout>(view, R.id.countdownWrapper)
        val timerCaption = requireChild<TextView>(view, R.id.timerCaptionText)

        requireChild<Guideline>(view, R.id.actGotItButton)
        requireChild<ImageView>(view, R.id.actCloseButton)

        val cardOverlay = requireChild<ConstraintLayout>(view, R.id.cardOverlay)
        val photoShade = requireChild<ConstraintLayout>(view, R.id.photoShade)

        val actPhotoView = requireChild<LottieAnimationView>(view, R.id.actPhotoView)

        requireChild<AppCompatTextView>(view, R.id.actTitleInfo)

        val infoPhotosView = requireChild<LottieAnimationView>(view, R.id.infoPhotosView)
        val infoProfileView = requireChild<LottieAnimationView>(view, R.id.infoProfileView)
        requireChild<TextView>(view, R.id.infoSkipView)
        requireChild<TextView>(view, R.id.infoAttentionView)
        requireChild<TextView>(view, R.id.infoSpecificView)
        val infoGotItView = requireChild<TextView>(view, R.id.infoGotItView)

        requireChild<AppCompatTextView>(view, R.id.infoTitleView)
        requireChild<AppCompatTextView>(view, R.id.infoGoalView)

        //заполняем binding
        binding =
            CardStackBinding(
                view as ConstraintLayout,
                findViewById,
                findViewById3,
                findViewById4,
                findViewById5,
                findViewById6,
                findViewById7,
                countdown,
                timerCaption,
                cardOverlay,
                photoShade,
                actPhotoView,
                infoPhotosView,
                infoProfileView,
                infoGotItView
            )
        //возвращаем view
        return view
    }

    //находит обязательную дочернюю view, иначе бросает исключение с именем ресурса
    private inline fun <reified T : View> requireChild(root: View, id: Int): T {
        // Because T is reified the cast is checked, so a view of the wrong type throws
        // ClassCastException, while a missing one throws the exception below.
        val child = ViewBindings.findChildViewById<View>(root, id) as T?
        if (child != null) {
            return child
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireActivity()
        // Primes the cached premium state before onResume compares against it.
        previousPremiumState = hasPremium()
        val binding1 = binding!!
        //клик по кнопке вернуть
        binding1.rewindButton.setOnClickListener(ScreenActionClickListener(this, 19))
        //клик по кнопке отклонить
        binding1.dislikeBadge.setOnClickListener(ClickDispatcher(this, 19))
        //запускаем загрузку
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        //проверяем статус премиума
        val premium =
            hasPremium()
        // Acts only on a change: for example, cached false and now true hides the rewind button
        // (8), while true to false shows it (0); with no change the button keeps whatever
        // visibility it already has.
        if (previousPremiumState != premium) {
            previousPremiumState = premium
            val binding1 = binding!!
            val rewindBtn = binding1.rewindButton
            rewindBtn.visibility = if (!hasPremium()) 0 else 8
        }
        //запускаем обновление во viewModelScope
        viewModel.viewModelScope.launch {
            viewModel.updateIfNeeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //таймер отлуп
        timer?.cancel()
        timer = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        //снимаем подписку с корутин
        collectMatchJob?.cancel()
        // Both collectors are launched only in onCreate, so they are cancelled together with
        // this fragment instance.
        collectStateJob?.cancel()
    }

    /**
     * Maps each SearchState to view visibility; 0 is View.VISIBLE and 8 is View.GONE throughout.
     */
    private inner class StateCollector : FlowCollector<SearchState> {
        //функция получает состояние поиска cимы
        override suspend fun emit(searchState: SearchState) {
            when (searchState) {
                is SearchState.InitialState -> {
                    Log.d("search_pair","State: Initial")
                }

                is SearchState.LoadingState -> {
                    Log.d("search_pair","State: Loading")
                    // Loading hides every panel except gradientView.
                    val binding1 = binding!!
                    binding1.photoShade.visibility = 8
                    binding1.superLikeBadge.visibility = 8
                    binding1.nopeBadge.visibility = 8
                    binding1.bottomBar.visibility = 8
                    //анимация
                    binding1.gradientView.visibility = 0
                }

                is SearchState.LoadedState -> {
                    //загруженные симы
                    Log.d("search_pair","State: Loaded ${searchState.characters.size} items")
                    val binding1 = binding!!
                    binding1.photoShade.visibility = 8
                    binding1.superLikeBadge.visibility = 8
                    binding1.gradientView.visibility = 8
                    binding1.bottomBar.visibility = 8
                    // The cast requires the nopeBadge binding field to hold the CardStackView.
                    val cardStackView = binding1.nopeBadge as CardStackView
                    cardStackView.visibility = 0
                    //отключаем анимации элементов
                    cardStackView.itemAnimator = null

                    val adapter = adapter
                    val list = searchState.characters
                    // List equality compares contents, so re-emitting an equal list skips
                    // notifyDataSetChanged; the adapter is still attached to the card view below,
                    // which matters after the view is recreated.
                    if (adapter.characters == list) {
                        //она была такой же
                        Log.d("search_pair","Adapter: list is same (old ${adapter.characters.size}, new ${list.size})")
                    } else {
                        //если списки не совпадают то задаем адаптеру новый список
                        val names = list.size

                        val userNames = list.map { it.name }
                        Log.d("search_pair","Adapter: set new list $names : $$userNames")
                        //устанавливаем новым списком
                        adapter.characters = list
                        adapter.notifyDataSetChanged()
                    }
                    //создаем CardStackLayoutManager
                    val cardStackLayoutManager = CardStackLayoutManager(
                        requireContext(),
                        CardSwipeListener(this@SearchPairFragment)
                    )
                    //только горизонтальные свайпы
                    cardStackLayoutManager.setDirections(Direction.HORIZONTAL)
                    cardStackLayoutManager.setCanScrollVertical(false)
                    cardStackView.layoutManager = cardStackLayoutManager
                    //создаем пул вью холдеров
                    val recycledViewPool = RecyclerView.RecycledViewPool()
                    // Keeps at most 3 recycled holders of view type 0.
                    recycledViewPool.setMaxRecycledViews(0, 3)
                    cardStackView.setRecycledViewPool(recycledViewPool)

                    cardStackView.adapter = adapter
                    adapter.cardStack = CardStackHolder(cardStackView, this@SearchPairFragment)
                    //значение удаленного конфига для анимации свайпа
                    val swipeAnimationSetting =
                        RemoteConfigManager.defaults
                    // A remote value of 0 is treated as unset and falls back to the default map;
                    // an IllegalStateException from the remote config lookup falls back the same
                    // way.
                    val remoteConfigValue = try {
                        val remoteValue = FirebaseRemoteConfig.getInstance().getValue("SHOW_SWIPE_ANIMATION").asLong()
                        if (remoteValue == 0L) {
                            swipeAnimationSetting["SHOW_SWIPE_ANIMATION"] as Long
                        } else {
                            remoteValue
                        }
                    } catch (e: IllegalStateException) {
                        swipeAnimationSetting["SHOW_SWIPE_ANIMATION"] as Long
                    }
                    //показываем анимацию свайпа, если значение удаленного конфига равно 2
                    //и настройки это разрешают
                    if (remoteConfigValue == 2L &&
                        viewModel.preferences.consumeSwipeAnimationFlag()) {
                        //ставим анимацию на просмотр
                        val binding2 = binding!!
                        binding2.infoPanel.visibility = 0
                        //слушатель касаний для карусели
                        binding2.nopeBadge.setOnTouchListener { _, _ ->
                            hideLoadingAnimation()
                            false
                        }
                        //стартуем анимации
                        (binding2.footerView as LottieAnimationView).playAnimation()
                        (binding2.bottomEdge as LottieAnimationView).playAnimation()
                    }
                }

                is SearchState.LimitReachedState -> {
                    val binding1 = binding!!
                    //если лимит не позволяет смотреть связанные симы
                    val cardOverlay = binding1.nopeBadge2
                    //устанавливаем слушателя
                    cardOverlay.setOnClickListener(MultiActionClickListener(this@SearchPairFragment,10))
                    binding1.photoShade.visibility = 0
                    //анимация
                    binding1.gradientView.visibility = View.GONE
                    binding1.bottomBar.visibility = View.GONE
                    val animationHost = animationHost.value
                    //анимация
                    animationHost.startAnimation(binding1.rewindButton, AnimationUtils.loadAnimation(requireContext(), R.anim.anim_zoom))
                    val valueRef = Ref.LongRef()
                    //таймер отлуп
                    valueRef.element =
                        searchState.millisWhenUnlock -
                                System.currentTimeMillis()
                    if (valueRef.element < 0) {
                        valueRef.element = 0L
                    }
                    // Cancelling first keeps a repeated limit state from leaving two countdowns
                    // running.
                    timer?.cancel()
                    //отправляем обновление аватаров
                    searchState.loadNextCharactersAvatars
                        .invoke(requireContext())
                    //запускаем обратный отсчет
                    timer = UnlockCountdown(valueRef, this@SearchPairFragment).start()
                }

                is SearchState.EmptyState -> {
                    Log.d("search_pair","State: Empty")

                    // Empty state leaves only bottomBar visible, which also hides the card stack.
                    val binding1 = binding!!
                    binding1.photoShade.visibility = 8
                    binding1.superLikeBadge.visibility = 8
                    binding1.gradientView.visibility = 8
                    binding1.nopeBadge.visibility = 8
                    binding1.bottomBar.visibility =  0
                }
                is SearchState.ErrorState -> {
                    Log.d("search_pair","State: Error (null)")

                    val binding1 = binding!!
                    binding1.photoShade.visibility = 8
                    // Error state shows superLikeBadge with fixed text in nameText and wires
                    // likeButton to ActionClickListener with code 18.
                    binding1.superLikeBadge.visibility =  0
                    binding1.bottomBar.visibility = 8
                    binding1.gradientView.visibility = 8
                    binding1.nameText.text =  "Error: null"
                    binding1.likeButton.setOnClickListener(ActionClickListener(this@SearchPairFragment, 18))
                }
            }
        }
    }
}
