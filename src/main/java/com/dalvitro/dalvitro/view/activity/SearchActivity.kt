/*
 * Runs a search screen: onCreate injects the presenter, asks it for hot searches and wires the
 * input field, whose debounced text goes to searchPresenter.searchValue. The SearchView callbacks
 * hotSearchResult and searchResult fill the tag list and a suggestion panel inflated from a
 * ViewStub. Submitting a word opens SearchResultActivity, saves the word to the stored history and
 * logs analytics events. Each onResume, unless ifFlag is set, reloads that history into a
 * ZFlowLayout. When the layout measures more than two lines, it shows only the first two lines
 * plus an expand icon.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSearchProductBinding
import com.dalvitro.dalvitro.databinding.ItemSearchWordBinding
import com.dalvitro.dalvitro.databinding.ViewSearchHistoryBinding
import com.dalvitro.dalvitro.databinding.ViewSearchResultBinding
import com.dalvitro.dalvitro.internal.dl.components.DaggerSearchActivityComponent
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DownLoadingHistoryUtil
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.HotSearchAdapter
import com.dalvitro.dalvitro.view.adapter.RecentViewAdapter
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration
import com.dalvitro.dalvitro.view.customview.SimpleMessageDelectDialog
import com.dalvitro.dalvitro.view.customview.ZFlowLayout
import com.dalvitro.dalvitro.view.mvpview.SearchView
import com.dalvitro.dalvitro.view.presenter.SearchPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.SearchHistoryModule
import com.garrivan.domain.entity.SearchHotEntity
import com.garrivan.domain.entity.SearchResultResponseEntity
import com.garrivan.domain.utils.TextUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * MVP view for the search screen; the presenter it hands to MvpActivity is the one Dagger injects
 * in onCreate.
 */
class SearchActivity : MvpActivity<SearchView, SearchPresenter>(), SearchView {
    /**
     * Set by initialInjector; initData and every input handler call it, so it must be injected
     * before they run.
     */
    @Inject
    lateinit var searchPresenter: SearchPresenter
    /**
     * Stays null until the first usable search result inflates vs_search; a ViewStub inflates only
     * once, so later results only toggle the root's visibility.
     */
    private var resultBinding: ViewSearchResultBinding? = null
    /**
     * Bound from vs_history, and only inside showSearchHistory.
     */
    private var searchHistoryBinding: ViewSearchHistoryBinding? = null
    private var ifFlag: Boolean = false  // 标志位，为true时跳过一次onResume

    /**
     * Set to true once the full history is expanded, and never reset here, so later rebuilds on
     * resume keep every tag instead of collapsing to two lines.
     */
    private var isSelect: Boolean = false
    /**
     * Reused child list handed to ZFlowLayout.setChildren; each rebuild clears it first.
     */
    private val mViewList = ArrayList<View>()
    private var inflater: LayoutInflater? = null
    /**
     * Holds the text-change subscription so onDestroy can dispose it and no debounced search
     * reaches the presenter after the activity is gone.
     */
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so searchPresenter is already set when the base
        // class runs.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Runs after setContentView, because hotSearchResult looks up rcv_tag in this layout.
        initData()
        initEvent()
    }

    /**
     * Reassigned on each submitted search, just before the Firebase event is logged.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onResume() {
        super.onResume()
        if (ifFlag) {
            ifFlag = false
        } else {
            // Reread on every resume, so words saved by enterSearchResultPage or a tag click
            // appear when the user comes back to this screen.
            val searchHistory = DownLoadingHistoryUtil.getSearchHistory(this)
            if (searchHistory != null && !searchHistory.isEmpty()) {
                findViewById<LinearLayout>(R.id.liner_history).visibility = View.VISIBLE
                findViewById<ZFlowLayout>(R.id.zl_search_history).visibility = View.VISIBLE
                initZFlowLayout(searchHistory)
                // This replaces any listener set on an earlier resume. Confirming the dialog clears
                // the stored history and hides the history views here.
                findViewById<ImageView>(R.id.iv_delete_all).setOnClickListener{
                    // Opens the confirm dialog with an empty message on the platform
                    // fragmentManager.
                    val dialog = SimpleMessageDelectDialog.forMessage("")
                    dialog.show(fragmentManager, "insuranceMsg")
                    dialog.ondelectAll = object : SimpleMessageDelectDialog.OnSelectShareMethod {
                        override fun delectAll() {
                            DownLoadingHistoryUtil.clearHistory(this@SearchActivity)
                            findViewById<LinearLayout>(R.id.liner_history).visibility = View.GONE
                            findViewById<ZFlowLayout>(R.id.zl_search_history).visibility = View.GONE
                        }
                    }
                }
            } else {
                findViewById<LinearLayout>(R.id.liner_history).visibility = View.GONE
                findViewById<ZFlowLayout>(R.id.zl_search_history).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    private fun initData() {
        searchPresenter.hotSearch()
    }

    /**
     * Returns without touching the UI when the cache holds no "viewed_product" entry; otherwise it
     * shows the stored list horizontally with x30 spacing between items.
     */
    private fun recentViewProduct() {
        val viewList = ACache.get(context()).getAsObject("viewed_product") as List<String>? ?: return
        findViewById<RecyclerView>(R.id.rcv_viewed).adapter = RecentViewAdapter(viewList)
        val divider = resources.getDimension(R.dimen.x30).toInt()
        findViewById<RecyclerView>(R.id.rcv_viewed).addItemDecoration(
                HorizontalDecoration(divider, 1))
        findViewById<RecyclerView>(R.id.rcv_viewed).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initEvent() {
        // The cancel text and the back button both just close the screen.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish()}
        findViewById<ImageButton>(R.id.tv_back).setOnClickListener { finish() }
        // skipInitialValue ignores the emission made on subscribe. The debounce waits for an 800
        // ms typing pause. skipWhile drops values only until the first non-blank text; after that,
        // every value passes, including empty ones. distinctUntilChanged suppresses a value only
        // when it equals the previous one.
        searchDisposable = RxTextView.textChanges(findViewById<EditText>(R.id.et_search))
                .skipInitialValue()
                .map { it.toString() }
                .debounce(800, TimeUnit.MILLISECONDS)
                .skipWhile { it.trim().isEmpty() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchPresenter.searchValue(findViewById<EditText>(R.id.et_search).text.toString()) }
        // Both clear buttons do the same thing. setText("") also fires the watcher below, which
        // hides iv_clearall, and once the stream has passed skipWhile the empty text can reach
        // searchValue after the debounce.
        findViewById<ImageView>(R.id.iv_clearall).setOnClickListener {
            findViewById<EditText>(R.id.et_search).clearFocus()
            findViewById<EditText>(R.id.et_search).setText("")
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.et_search), this)
            searchHistoryBinding?.root?.visibility = View.GONE
            resultBinding?.root?.visibility = View.GONE
        }
        findViewById<ImageButton>(R.id.ib_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_search).clearFocus()
            findViewById<EditText>(R.id.et_search).setText("")
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.et_search), this)
            searchHistoryBinding?.root?.visibility = View.GONE
            resultBinding?.root?.visibility = View.GONE
        }
        // Shows iv_clearall only while TextUtils.isEmpty reports the field's text as non-empty.
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<ImageView>(R.id.iv_clearall).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_clearall).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // enterSearchResultPage runs for every editor action. The listener reports the event
        // consumed only for IME_ACTION_SEARCH with non-empty text; for example, "  dress " on
        // search opens results for "dress" and returns true.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, _ ->
            val value = v?.text?.trim().toString()
            enterSearchResultPage(value)
            actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(value)
        }

        // The search icon submits the same trimmed text as the keyboard action.
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            val value = findViewById<EditText>(R.id.et_search)?.text?.trim().toString()
            enterSearchResultPage(value)
        }
    }


    private fun initialInjector() {
        DaggerSearchActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .searchModule(SearchModule())
                .build()
                .inject(this)
    }


    override fun getPresenter(): SearchPresenter {
        return searchPresenter
    }

    /**
     * The loading, retry and error callbacks of SearchView are left empty, so the screen shows no
     * feedback for them.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRetry() {
    }

    override fun hideRetry() {

    }

    override fun showError(message: String?) {

    }

    /**
     * Tags are laid out in rows from the left and wrap onto new lines; the direction set here
     * replaces the value given to the constructor.
     */
    override fun hotSearchResult(result: ArrayList<SearchHotEntity>?) {
        findViewById<RecyclerView>(R.id.rcv_tag).adapter = HotSearchAdapter(result as ArrayList<SearchHotEntity>)
        val manager = FlexboxLayoutManager(this, resources.getDimensionPixelSize(R.dimen.x10))
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.rcv_tag).layoutManager = manager
    }

    override fun searchResult(result: SearchResultResponseEntity?, values: String) {
        // Goes on only when product results and the words group are both present; otherwise the
        // panel is hidden and its previous contents stay in place.
        if (result == null || result.groupResult == null || result.groupResult.product?.result == null || result.groupResult.words == null) {
            resultBinding?.root?.visibility = View.GONE
            return
        }
        if (result?.groupResult?.product?.result == null && result?.groupResult?.words == null && (result?.groupResult?.words == null || result?.groupResult?.words?.result == null)) {
            resultBinding?.root?.visibility = View.GONE
            return
        }
        // The first result inflates and binds the stub; later results reuse that binding and make
        // it visible again.
        if (null == resultBinding) resultBinding = DataBindingUtil.bind(findViewById<ViewStub>(R.id.vs_search).inflate())
        else resultBinding?.root?.visibility = View.VISIBLE
        searchHistoryBinding?.root?.visibility = View.GONE
        // Old suggestions are removed before new ones are added, so repeated searches don't pile
        // up rows.
        resultBinding?.llWords?.removeAllViews()
        if (result?.groupResult?.words?.result != null) {
            result.groupResult?.words?.result?.forEach { word ->
                val itemWordBinding = ItemSearchWordBinding.inflate(LayoutInflater.from(this), resultBinding?.llWords, true)
                itemWordBinding.word = word
                itemWordBinding.tvTitle.text = Html.fromHtml(word)

                itemWordBinding.root.setOnClickListener { enterSearchResultPage(word) }
                itemWordBinding.executePendingBindings()
            }
        }
        val productEntity = result?.groupResult?.product
        if (productEntity?.result != null) {
            resultBinding?.llProduct?.removeAllViews()
            // The header shows the total count and opens the result page for the query that
            // produced this response.
            resultBinding?.tvNum?.text = result?.groupResult?.product?.count.toString()
            resultBinding?.rlView?.setOnClickListener { enterSearchResultPage(values) }
            productEntity?.result?.forEach { productItem ->
                val itemProductBinding = ItemSearchProductBinding.inflate(LayoutInflater.from(this), resultBinding?.llProduct, true)
                itemProductBinding.imageUrl = UrlMapper.getMediumBitmapUrl(productItem.id)
                itemProductBinding.name = productItem.name

                val layoutParams = itemProductBinding.root.findViewById<ImageView>(R.id.iv_product).layoutParams
                val width: Int
                val height: Int
                // The width is always x60; with a nonzero aspectRatio the height is x60 /
                // aspectRatio. For example, if x60 is 60 px and the ratio is 0.75, the height is
                // 80 px. Without a config or a ratio, the height falls back to x80.
                if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    width = resources.getDimension(R.dimen.x60).toInt()
                    height = (resources.getDimension(R.dimen.x60) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    width = resources.getDimension(R.dimen.x60).toInt()
                    height = resources.getDimension(R.dimen.x80).toInt()
                }
                layoutParams.width = width
                layoutParams.height = height
                itemProductBinding.root.findViewById<ImageView>(R.id.iv_product).layoutParams = layoutParams
                // The click passes the product id on, and enterProductPage unwraps it with !!.
                itemProductBinding.root.setOnClickListener { enterProductPage(productItem.id) }

                itemProductBinding.executePendingBindings()
            }
        }
    }

    /**
     * Hides the suggestion panel, then does nothing more when no history is stored. Otherwise it
     * inflates vs_history once and wires llClear to erase the stored history and hide the panel.
     */
    private fun showSearchHistory() {
        resultBinding?.root?.visibility = View.GONE
        val history = DownLoadingHistoryUtil.getSearchHistory(this)
        if (history == null || history.isEmpty()) return

        if (null == searchHistoryBinding) {
            searchHistoryBinding = DataBindingUtil.bind(findViewById<ViewStub>(R.id.vs_history).inflate())
        } else {
            searchHistoryBinding?.root?.visibility = View.VISIBLE
        }

        searchHistoryBinding?.llHistory?.removeAllViews()

        searchHistoryBinding?.llClear?.setOnClickListener {
            DownLoadingHistoryUtil.clearHistory(this)
            searchHistoryBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Opens the product with "search" as its source, and hides the suggestion panel so it isn't
     * showing when the user comes back.
     */
    private fun enterProductPage(id: String?) {
        startActivity(ProductActivity.navigator(this, id!!, null, "search"))
        resultBinding?.root?.visibility = View.GONE
    }

    /**
     * Blank words are ignored. Otherwise it opens the result page, hides the suggestions and saves
     * the word to history, all before any analytics runs.
     */
    private fun enterSearchResultPage(word: String?) {
        if (TextUtils.isEmpty(word)) return
        startActivity(SearchResultActivity.navigator(this, word!!))
        resultBinding?.root?.visibility = View.GONE

        val searchHistoryModule = SearchHistoryModule()
        searchHistoryModule.label = word
        DownLoadingHistoryUtil.saveSearchHistory(this, searchHistoryModule)

        // Any exception while building or sending either analytics event is caught and dropped, so
        // the navigation and history save already done still stand.
        try {
            val eventClient = BaseApplication.analytics.eventClient
            val event = eventClient.createEvent(AmazonEventName.SEARCH)
                    .withAttribute("customerId", BaseApplication.mSession.customer.id)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SEARCH)
                    .withAttribute("search",word)
            BaseApplication.recordAmazonEvent(event)

            // Logs the standard Firebase SEARCH event with the same attributes as the event above.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("customerId", BaseApplication.mSession.customer.id)
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("currentPage", ChicMePage.SEARCH)
            bundle.putString("search",word)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SEARCH,bundle)
        }catch (e:Exception){

        }
    }

    //初始化，第一步获取总共有多少行
    fun initZFlowLayout(list: List<SearchHistoryModule>) {
        // Shows every history entry as a tag first. Once the layout is measured, a one-shot
        // listener checks the line count, and if it is above two and the list isn't expanded, it
        // rebuilds with only the tags that fit in two lines.
        inflater = LayoutInflater.from(this)
        mViewList.clear()
        for (i in list.indices) {
            val view = inflater!!.inflate(R.layout.item_hotv2_search, findViewById<ZFlowLayout>(R.id.zl_search_history), false) as TextView
            view.text = list[i].label
            mViewList.add(view)
        }
        findViewById<ZFlowLayout>(R.id.zl_search_history).setChildren(mViewList)
        findViewById<ZFlowLayout>(R.id.zl_search_history).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<ZFlowLayout>(R.id.zl_search_history).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                if (!isSelect) {
                    //获取行数,此时已经测量完毕
                    val lineCount = findViewById<ZFlowLayout>(R.id.zl_search_history).lineCount
                    //获取前两行的子控件数目
                    val childCounts = findViewById<ZFlowLayout>(R.id.zl_search_history).twoLineViewCount
                    // For example, 10 tags over 4 lines with 6 tags in the first two lines leads
                    // to initImageView2(list, 6).
                    if (lineCount > 2) {
                        initImageView2(list, childCounts)
                    }
                }
            }
        })
        // position indexes the full list, which works because the collapsed view keeps the first
        // entries in order. Entries with a deep link navigate there and log three events; others
        // open the result page for their label. Either way the entry is saved to history again.
        findViewById<ZFlowLayout>(R.id.zl_search_history).setOnTagClickListener { view, position ->

            val s = list[position]
            if(s.searchHotEntity?.deepLink!=null){
                NavigatorUtils.navigate(s.searchHotEntity?.deepLink,this)

                AmazonEventNameUtils.SensorsHomeSearchPitPositionClick("1-$position","hotSearch","hot-words@"+s.searchHotEntity?.deepLink!!.getTypeString(),"search")
                AmazonEventNameUtils.EventBusData("1-$position","hotSearch",s.label,"search")
                AmazonEventNameUtils.EVENTS_ENENT(s.searchHotEntity?.deepLink!!.params[0],s.searchHotEntity?.deepLink!!.getTypeString(),"hot-words")
            }else{
                startActivity(SearchResultActivity.navigator(this, s.label!!))
                AmazonEventNameUtils.EVENTS_ENENT(s.label!!,s.label!!,"hot-words")
            }
            DownLoadingHistoryUtil.saveSearchHistory(this, s)
        }
    }

    /**
     * 只显示前两行的标签，末尾加展开按钮
     */
    private fun initImageView2(list: List<SearchHistoryModule>, lineCount: Int) {
        // Its lineCount argument is a number of tags: that many leading entries are shown, then
        // the expand icon. If the icon pushes the flow onto a third line, the listener retries
        // with one tag fewer. For example, 6 tags plus the icon over 3 lines retries with 5, and
        // this repeats until everything fits in two lines.
        mViewList.clear()
        for (i in 0 until lineCount) {
            val view = inflater!!.inflate(R.layout.item_hotv2_search, findViewById<ZFlowLayout>(R.id.zl_search_history), false) as TextView
            view.text = list[i].label
            mViewList.add(view)
        }
        val view = inflater!!.inflate(R.layout.item_search_history_img, findViewById<ZFlowLayout>(R.id.zl_search_history), false) as ImageView
        view.setImageResource(R.mipmap.search_close)
        // Tapping the icon switches to the fully expanded list.
        view.setOnClickListener{
            initImageView(list, lineCount)
        }
        mViewList.add(view)
        findViewById<ZFlowLayout>(R.id.zl_search_history).setChildren(mViewList)
        findViewById<ZFlowLayout>(R.id.zl_search_history).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<ZFlowLayout>(R.id.zl_search_history).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                //获取行数,此时已经测量完毕
                val lineCount = findViewById<ZFlowLayout>(R.id.zl_search_history).lineCount
                //获取前两行的子控件数目
                val childCounts = findViewById<ZFlowLayout>(R.id.zl_search_history).twoLineViewCount
                if (lineCount > 2) {
                    initImageView2(list, childCounts - 1)
                }
            }
        })
    }

    /**
     * 展开显示全部标签
     */
    private fun initImageView(list: List<SearchHistoryModule>, lineCount: Int) {
        // Setting isSelect here stops the initZFlowLayout listener from collapsing again; no
        // layout listener is added, so every entry stays visible.
        isSelect = true
        mViewList.clear()
        for (i in list.indices) {
            val view = inflater!!.inflate(R.layout.item_hotv2_search, findViewById<ZFlowLayout>(R.id.zl_search_history), false) as TextView
            view.text = list[i].label
            mViewList.add(view)
        }
        findViewById<ZFlowLayout>(R.id.zl_search_history).setChildren(mViewList)
    }
}
