/*
 * Shows one showing, named by the "showingId" extra, as a single staggered RecyclerView. Through
 * the nested ProductAdapter, position 0 holds an image pager, position 1 a header, the related
 * showings follow, and a load footer comes last. onCreate runs initEvent, which builds the adapter
 * and layout manager, then initData, which reads the id and starts the detail and comment
 * requests. The detail response triggers the first getProductList(false), and later pages come
 * from the scroll listener through getProductList(true). The paging offset, the loading flag, the
 * footer status and a comma-separated liked-id string in SPUtils are shared across these steps.
 * finish hands the like count back to the caller and sends an analytics event.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.HeadShowVoteBinding
import com.dalvitro.dalvitro.databinding.ItemLookbookGalsViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.MyDialog
import com.dalvitro.dalvitro.view.adapter.CommentAdapter
import com.dalvitro.dalvitro.view.adapter.ProductCollectionShowAdapter
import com.dalvitro.dalvitro.view.adapter.ProductShowImageAdapter
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.ShareShowsBottomDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.DeviceUtils
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShowingComment
import com.garrivan.domain.entity.ShowingDetailInfo
import com.garrivan.domain.entity.ShowrealityMoudle
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.mercadopago.util.TextUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit's enqueue delivers callbacks on the Android main thread, so the callbacks below touch
 * the adapter and views directly. The fields are shared between those callbacks, the scroll
 * listener and the adapter.
 */
class VoteShowActivity : RxActivity<Any>() {
    /**
     * Paging offset for the related-showing requests. It grows by the size of each page as
     * received, before the current showing is removed, so removing that entry does not shift later
     * offsets. For example, a first page of 12 moves skip from 0 to 12, and the next request asks
     * from 12.
     */
    private var skip = 0
    /**
     * Passed unchanged as the last argument of the analytics event sent in finish.
     */
    var if_click_addtobag = false

    /**
     * Stays null until the detail request succeeds. getProductList, showPopwindow and finish all
     * check it before using it.
     */
    internal var reqShowingDetailInfo: ShowingDetailInfo? = null

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    /**
     * Created in initEvent. Later code dereferences it with !!, so initEvent must run before
     * initData and before any callback.
     */
    internal var mAdapter: ProductAdapter? = null
    private var callbackManager: CallbackManager? = null
    internal var shareDialog: ShareDialog? = null
    internal var shareBottomDialog: ShareShowsBottomDialog? = null
    /**
     * Holds the page from the latest related-showing response and is replaced by every response.
     * On a first load, the adapter's data becomes this same list object.
     */
    var data = ArrayList<ShowrealityMoudle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_show)

        // The order matters. initData assigns mAdapter!!.onButtonClickListener and installs a
        // scroll listener that reads mAdapter and mLayoutManager, and both are created in
        // initEvent.
        initEvent()
        initData()
        initFaceBook()
    }

    fun initEvent() {
        findViewById<View>(R.id.include_toolbar).findViewById<RelativeLayout>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<View>(R.id.include_toolbar).findViewById<NotificationView>(R.id.ib_bag).setOnClickListener { startActivity(Intent(this, ShoppingCartActivity::class.java)) }

        mAdapter = ProductAdapter()
        // The returned manager is kept so the scroll listener can ask it for the last visible
        // position in each span.
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(findViewById<RecyclerView>(R.id.rcv_product), mAdapter!!)
    }

    internal var showingId: String? = null

    private fun initFaceBook() {
        // Creates one CallbackManager, and the ShareDialog reports through it to
        // FaceBookShareCallback.
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog?.registerCallback(callbackManager, FaceBookShareCallback())
    }

    fun initData() {
        // May be null when the extra is absent. It is passed as-is to every request and URL built
        // from it.
        showingId = intent.getStringExtra("showingId")
        // Created only if missing, so the fallback paths in getShowId can add the medium image URL
        // to it.
        if (personalImages == null) personalImages = ArrayList()
        // The detail and comment requests run concurrently, and their responses can arrive in
        // either order.
        getShowId()
        getCommentsByShowingIdUrl()

        mAdapter!!.onButtonClickListener = VoteShowButtonClickListener(this)

        // Infinite scroll. It requests the next page when the user scrolls down far enough to show
        // the footer row.
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                if (mLayoutManager != null) {
                    // Allocated once, sized to the span count, and reused as the output buffer on
                    // every scroll event.
                    if (last == null) last = IntArray(mLayoutManager!!.spanCount)
                    val lastVisibleItemPositions = mLayoutManager!!.findLastVisibleItemPositions(last)
                    // Sorting puts the largest visible position across all spans last. For
                    // example, spans reporting [14, 13] become [13, 14], so lastItem is 14.
                    lastVisibleItemPositions.sort()
                    val lastItem = lastVisibleItemPositions[lastVisibleItemPositions.size - 1]
                    // The last adapter position is the footer, at data.size + 2. With 12 items
                    // itemCount is 15, so the check fires when position 14 is visible while dy >
                    // 0.
                    if (dy > 0 && lastItem == mAdapter!!.itemCount - 1) {
                        // isLoading stops a second request while one is in flight. reFreshStatus 1
                        // means the last page was short or empty, so the footer switches to its
                        // no-more-data state and nothing is requested.
                        if (!isLoading && (mAdapter == null || mAdapter!!.reFreshStatus != 1)) {
                            isLoading = true
                            getProductList(true)
                            mAdapter?.setFooterStatus(0)
                        } else {
                            mAdapter?.setFooterStatus(1)
                        }
                    }
                }
            }
        })
        //评论
        findViewById<LinearLayout>(R.id.linear_comment).setOnClickListener { showPopwindow() }
    }


    /**
     * An index into mAdapter.data that onActivityResult reads after a return from another screen.
     * The value -1 makes it skip the update.
     */
    var selectPosition = -1

    /**
     * Asks for confirmation before unfollowing. On OK, the local state changes first: followed is
     * set to false and the header row at position 1 is re-bound. Only then is the UnFollow request
     * for the showing's customer enqueued, so the toast and the button change appear before the
     * server answers.
     */
    internal fun showDialog() {
        val cDialog = MyDialog(mContext, R.style.mdialog, resources.getString(R.string.are_you_sure_you_want_to_unfollow), resources.getString(R.string.unfollowed), object : MyDialog.OncloseListener {
            override fun onClick(isOk: Boolean) {
                //显示自己的提示框
                if (isOk) {//确定
                    UIUitls.showToast("Succeed")
                    reqShowingDetailInfo!!.followed = false
                    mAdapter!!.notifyItemChanged(1)
                    ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                            .UnFollow(reqShowingDetailInfo!!.showing.customerId).enqueue(ShowDialogCallback())
                }
            }
        })
        cDialog.show()
    }

    /**
     * Picks the like or unlike endpoint from the flag. Each callback receives the product id.
     */
    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        if (like == true) {
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                    .likeProductV2(id).enqueue(LikeCallback(id))
        } else {
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                    .unlikeProductV2(id).enqueue(UnlikeCallback(id))
        }
    }

    /**
     * Chooses the snackbar text for a finished like or unlike. LikeSubscriber.onComplete calls it.
     */
    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else
            showSnackBar(getString(R.string.remove_wishlist))
    }


    /**
     * Re-binds a single row so it redraws from the item's current state. LikeSubscriber's error
     * handlers use it.
     */
    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Loads the showing detail behind a progress indicator. A successful response fills the
     * adapter and starts the first related-showing page.
     */
    fun getShowId() {
        showIndicator()
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .getShowingDetailByShowingIdUrl(showingId).enqueue(object : Callback<BaseResponse<ShowingDetailInfo>> {
                    override fun onResponse(call: Call<BaseResponse<ShowingDetailInfo>>, response: Response<BaseResponse<ShowingDetailInfo>>) {
                        // These run for every HTTP response, successful or not. The indicator is
                        // hidden and a view is recorded through addViews before the body is
                        // checked.
                        hideIndicator()
                        addViews()
                        if (response.isSuccessful) {
                            reqShowingDetailInfo = response.body()!!.result
                            // A non-zero "numberOfLike" extra overrides the server's like count,
                            // so the header shows the same count as the screen that opened this
                            // one.
                            if (intent.getIntExtra("numberOfLike", 0) != 0) {
                                reqShowingDetailInfo!!.showing.likeNum = intent.getIntExtra("numberOfLike", 0)
                            }
                            // reqShowingDetailInfo is assigned first because getProductList
                            // returns early while it is null.
                            getProductList(false)
                            mAdapter!!.showId = showingId
                            mAdapter!!.products = reqShowingDetailInfo!!.products
                            mAdapter!!.reqShowingDetailInfo = reqShowingDetailInfo
                            // With personal images, the pager shows the medium showing image
                            // followed by each personal original. Two personal images give three
                            // URLs. Without them, only the medium image is added to the existing
                            // list.
                            if (reqShowingDetailInfo!!.showing.personalImages.size > 0) {
                                personalImages = getShowImageUrls(reqShowingDetailInfo!!)
                                mAdapter!!.personalImages = personalImages
                            } else {
                                personalImages!!.add(UrlMapper.getShoingMediumImageUrl(showingId))
                                mAdapter!!.personalImages = personalImages
                            }
                        }
                    }

                    // On a network failure, only the medium image fallback is set. The header
                    // fields stay empty because reqShowingDetailInfo remains null.
                    override fun onFailure(call: Call<BaseResponse<ShowingDetailInfo>>, t: Throwable) {
                        personalImages!!.add(UrlMapper.getShoingMediumImageUrl(showingId))
                        mAdapter!!.personalImages = personalImages
                        Log.e("t", t.toString())
                        hideIndicator()
                    }
                })
    }

    /**
     * Comments for the popup. It stays empty until the comment response succeeds, and
     * showPopwindow reads it when opened.
     */
    var showList: List<ShowingComment> = ArrayList()

    fun getCommentsByShowingIdUrl() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .getCommentsByShowingIdUrl(showingId, 0, 50).enqueue(object : Callback<BaseResponse<List<ShowingComment>>> {
                    // Failures are ignored, so the popup then shows zero comments.
                    override fun onFailure(call: Call<BaseResponse<List<ShowingComment>>>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<BaseResponse<List<ShowingComment>>>, response: Response<BaseResponse<List<ShowingComment>>>) {
                        if (response.isSuccessful) {
                            showList = response.body()!!.result
                            for (i in 0 until showList.size) {
                                // A comment is marked liked when its id occurs anywhere in the
                                // stored comma-separated id string. This is a plain substring
                                // check, and the string is re-read from SPUtils on every
                                // iteration.
                                if (SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons").contains(showList[i].id)) {
                                    showList[i].isLike = true
                                }
                            }
                        }
                    }

                })
    }

    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set to true by the scroll listener before a load-more request. The response handlers set it
     * back to false after processing a page.
     */
    private var isLoading: Boolean = false
    private var personalImages: ArrayList<String>? = null
    /**
     * Per-span buffer for findLastVisibleItemPositions, allocated lazily on the first scroll
     * event.
     */
    private var last: IntArray? = null
    /**
     * Fetches 12 related showings starting at skip. Showing type 1 uses getShowingRealityV1, and
     * any other type uses getCollocationShows. The filter tag is the showing's first tag, or ""
     * when there are no tags. isLoadMore decides whether the page is appended to or replaces the
     * adapter's list.
     */
    fun getProductList(isLoadMore: Boolean) {
        // Nothing can be requested before the detail has loaded, because type and tags come from
        // it.
        if (reqShowingDetailInfo == null || reqShowingDetailInfo!!.showing == null) return
        if (reqShowingDetailInfo!!.showing.type == 1) {
            if (reqShowingDetailInfo!!.showing != null && reqShowingDetailInfo!!.showing.tags != null && reqShowingDetailInfo!!.showing.tags.size > 0) {
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .getShowingRealityV1(skip, 12, reqShowingDetailInfo!!.showing.tags[0])
                        .enqueue(object : Callback<BaseResponse<ArrayList<ShowrealityMoudle>>> {
                            override fun onFailure(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, t: Throwable) {
                                mAdapter?.setFooterStatus(1)
                            }

                            override fun onResponse(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, response: Response<BaseResponse<ArrayList<ShowrealityMoudle>>>) {
                                // A result must be present. A missing body result, an HTTP error
                                // or a failure all mark the footer as no-more-data.
                                if (response.isSuccessful && response.body()!!.result != null) {
                                    data = response.body()!!.result
                                    // An empty page ends paging. This branch also notifies the
                                    // adapter before returning, so the footer redraws.
                                    if (data.isEmpty()) {
                                        mAdapter?.setFooterStatus(1)
                                        mAdapter?.notifyDataSetChanged()
                                        return
                                    }
                                    // skip counts the full page as sent by the server, including
                                    // the current showing that may be removed just below.
                                    skip += data.size
                                    // Drops the current showing from its own related list. The
                                    // loop breaks right after remove, because continuing to
                                    // iterate a list that was just modified would throw
                                    // ConcurrentModificationException.
                                    for (i in data) {
                                        if (i.id!!.equals(showingId)) {
                                            data.remove(i)
                                            break
                                        }
                                    }
                                    // Liked flags come from the locally stored id string and are
                                    // applied only while logged in.
                                    if (BaseApplication.mSession.hasLogin() == true) {
                                        val ss = SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons")
                                        for (c in data) {
                                            if (ss.contains(c.id!!)) {
                                                c.like = true
                                            }
                                        }
                                    }
                                    // Load-more appends to the adapter's list. A first load makes
                                    // the adapter share this page's list.
                                    if (isLoadMore) {
                                        var index = mAdapter?.data?.size
                                        mAdapter?.data?.addAll(data)
                                    } else {
                                        mAdapter?.data = data
                                    }
                                    // Fewer than 10 remaining items is taken as the last page. A
                                    // full page of 12 minus the current showing leaves 11 and
                                    // keeps loading, while a page of 9 switches the footer to
                                    // no-more-data.
                                    if (data.size < 10) {
                                        mAdapter?.setFooterStatus(1)
                                    } else {
                                        mAdapter?.setFooterStatus(0)
                                    }
                                } else {
                                    mAdapter?.setFooterStatus(1)
                                }
                                // A single full refresh covers the new rows and the footer.
                                // isLoading is then cleared so the next scroll can load again.
                                mAdapter?.notifyDataSetChanged()
                                isLoading = false
                            }

                        })
            } else {
                // Same processing as the tagged branch, with an empty tag. Here the adapter is
                // notified inside each outcome instead of once at the end.
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .getShowingRealityV1(skip, 12, "")
                        .enqueue(object : Callback<BaseResponse<ArrayList<ShowrealityMoudle>>> {
                            override fun onFailure(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, t: Throwable) {
                                mAdapter?.setFooterStatus(1)
                            }

                            override fun onResponse(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, response: Response<BaseResponse<ArrayList<ShowrealityMoudle>>>) {
                                if (response.isSuccessful && response.body()!!.result != null) {
                                    data = response.body()!!.result
                                    // Unlike the tagged branch, an empty page only changes the
                                    // footer status and does not notify the adapter.
                                    if (data.isEmpty()) {
                                        mAdapter?.setFooterStatus(1)
                                        return
                                    }
                                    skip += data.size
                                    for (i in data) {
                                        if (i.id!!.equals(showingId)) {
                                            data.remove(i)
                                            break
                                        }
                                    }
                                    if (BaseApplication.mSession.hasLogin() == true) {
                                        val ss = SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons")
                                        for (c in data) {
                                            if (ss.contains(c.id!!)) {
                                                c.like = true
                                            }
                                        }
                                    }
                                    if (isLoadMore) {
                                        var index = mAdapter?.data?.size
                                        mAdapter?.data?.addAll(data)
                                        mAdapter?.notifyDataSetChanged()
                                    } else {
                                        mAdapter?.data = data
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                    if (data.size < 10) {
                                        mAdapter?.setFooterStatus(1)
                                    } else {
                                        mAdapter?.setFooterStatus(0)
                                    }
                                    // Clearing isLoading here and in the else branch lets the
                                    // scroll listener request the next page.
                                    isLoading = false
                                } else {
                                    mAdapter?.setFooterStatus(1)
                                    mAdapter?.notifyDataSetChanged()
                                    isLoading = false
                                }
                            }

                        })
            }
        } else {
            // Any type other than 1 loads collocation shows, using the same page size, offset and
            // filtering as the reality branches.
            if (reqShowingDetailInfo!!.showing != null && reqShowingDetailInfo!!.showing.tags != null && reqShowingDetailInfo!!.showing.tags.size > 0) {
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .getCollocationShows(skip, 12, reqShowingDetailInfo!!.showing.tags[0])
                        .enqueue(object : Callback<BaseResponse<ArrayList<ShowrealityMoudle>>> {
                            override fun onFailure(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, t: Throwable) {
                                mAdapter?.setFooterStatus(1)
                            }

                            override fun onResponse(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, response: Response<BaseResponse<ArrayList<ShowrealityMoudle>>>) {
                                if (response.isSuccessful && response.body()!!.result != null) {
                                    data = response.body()!!.result
                                    if (data.isEmpty()) {
                                        mAdapter?.setFooterStatus(1)
                                        return
                                    }
                                    // As in the other branches, skip advances by the raw page size
                                    // before the current showing is filtered out.
                                    skip += data.size
                                    for (i in data) {
                                        if (i.id!!.equals(showingId)) {
                                            data.remove(i)
                                            break
                                        }
                                    }
                                    if (BaseApplication.mSession.hasLogin() == true) {
                                        val ss = SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons")
                                        for (c in data) {
                                            if (ss.contains(c.id!!)) {
                                                c.like = true
                                            }
                                        }
                                    }
                                    // Appends on load-more and replaces on first load. Both paths
                                    // are followed by the notify after the status update.
                                    if (isLoadMore) {
                                        var index = mAdapter?.data?.size
                                        mAdapter?.data?.addAll(data)
                                    } else {
                                        mAdapter?.data = data
                                    }
                                    if (data.size < 10) {
                                        mAdapter?.setFooterStatus(1)
                                    } else {
                                        mAdapter?.setFooterStatus(0)
                                    }
                                } else {
                                    mAdapter?.setFooterStatus(1)
                                    mAdapter?.notifyDataSetChanged()
                                }
                                mAdapter?.notifyDataSetChanged()
                                isLoading = false
                            }

                        })
            } else {
                // The untagged collocation request, with the same offset, page size and
                // post-processing as the tagged one.
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .getCollocationShows(skip, 12, "")
                        .enqueue(object : Callback<BaseResponse<ArrayList<ShowrealityMoudle>>> {
                            override fun onFailure(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, t: Throwable) {
                                mAdapter?.setFooterStatus(1)
                            }

                            override fun onResponse(call: Call<BaseResponse<ArrayList<ShowrealityMoudle>>>, response: Response<BaseResponse<ArrayList<ShowrealityMoudle>>>) {
                                if (response.isSuccessful && response.body()!!.result != null) {
                                    data = response.body()!!.result
                                    if (data.isEmpty()) {
                                        mAdapter?.setFooterStatus(1)
                                        return
                                    }
                                    // The offset moves by the received count, even when the
                                    // current showing is one of the entries.
                                    skip += data.size
                                    for (i in data) {
                                        if (i.id!!.equals(showingId)) {
                                            data.remove(i)
                                            break
                                        }
                                    }
                                    if (BaseApplication.mSession.hasLogin() == true) {
                                        val ss = SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons")
                                        for (c in data) {
                                            if (ss.contains(c.id!!)) {
                                                c.like = true
                                            }
                                        }
                                    }
                                    // The adapter's list grows on load-more. A first load makes
                                    // the adapter share this page.
                                    if (isLoadMore) {
                                        var index = mAdapter?.data?.size
                                        mAdapter?.data?.addAll(data)
                                    } else {
                                        mAdapter?.data = data
                                    }
                                    if (data.size < 10) {
                                        mAdapter?.setFooterStatus(1)
                                    } else {
                                        mAdapter?.setFooterStatus(0)
                                    }
                                } else {
                                    mAdapter?.setFooterStatus(1)
                                }
                                mAdapter?.notifyDataSetChanged()
                                isLoading = false
                            }

                        })
            }
        }
    }

    /**
     * Builds the pager's URL list. The medium showing image always comes first, followed by one
     * original-image URL per personal image, in server order.
     */
    fun getShowImageUrls(reqShowingDetailInfo: ShowingDetailInfo): ArrayList<String> {
        val imageUrls = ArrayList<String>()
        //第一张大图
        imageUrls.add(UrlMapper.getShoingMediumImageUrl(showingId))
        //拼图
        for (e in reqShowingDetailInfo.showing.personalImages) {
            imageUrls.add(UrlMapper.getPersonalOriginalBitmapUrl(e))
        }
        return imageUrls
    }


    /**
     * A single list with fixed rows. Position 0 is the image pager and 1 is the header, data items
     * sit at 2 through data.size + 1, and the footer is at data.size + 2. With 5 items, itemCount
     * is 8, the items fill positions 2 to 6 and the footer is 7.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The view types resolve to head 1, items 2, footer 3 and images 0, which are four
         * distinct values for getItemViewType.
         */
        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = VIEW_TYPE_HEAD + 1
        private val VIEW_TYPE_FOOTER = VIEW_TYPE_ITEMS + 1
        private var VIEW_TYPE_IMAGES = 0

        var showId: String? = null
        var reqShowingDetailInfo: ShowingDetailInfo? = null
        private var imageAdapter: ProductShowImageAdapter? = null
        var mAdapter: ProductCollectionShowAdapter? = null
        var products: List<ProductEntity>? = null
        var personalImages: ArrayList<String>? = ArrayList()
        var data = ArrayList<ShowrealityMoudle>()
        var context: Context? = null
        private var layoutManager: StaggeredGridLayoutManager? = null
        /**
         * 0 means more pages may load and 1 means no more data. The activity's scroll listener
         * reads it before requesting.
         */
        var reFreshStatus = 0//加载更多状态码
        /**
         * The most recently created footer holder. setFooterStatus always stores the status but
         * changes no view until this exists.
         */
        private var footerViewHolder: FooterViewHolder? = null

        //item转大图监听回调
        var onButtonClickListener: OnButtonClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Kept for later binds, which use it for Glide and resources. It must therefore be set
            // by a create call before any bind.
            context = parent.context
            val inflater = LayoutInflater.from(context)
            return if (viewType == VIEW_TYPE_IMAGES) {
                ImagesViewHolder(ViewViewPagerBinding.inflate(inflater, parent, false))
            } else if (viewType == VIEW_TYPE_HEAD) {
                HeadViewHolder(HeadShowVoteBinding.inflate(inflater, parent, false))
            } else if (viewType == VIEW_TYPE_FOOTER) {
                val v = inflater.inflate(R.layout.view_load_footer, parent, false)
                // Remembered so setFooterStatus can toggle the progress bar and the no-data text
                // later.
                footerViewHolder = FooterViewHolder(v)
                footerViewHolder!!
            } else {
                ItemProductViewHolder(ItemLookbookGalsViewBinding.inflate(inflater, parent, false))
            }
        }

        /**
         * Width of a square grid cell: two columns on phones, three on pads, with one padding per
         * gap and edge. For example, a 1080 px screen with 30 px padding gives (1080 - 90) / 2 =
         * 495. A 1600 px pad gives (1600 - 120) / 3 = 493.
         */
        val itemWidth: Int
            get() {
                val context = BaseApplication.getContext()
                val padding = context.resources.getDimension(R.dimen.x30).toInt()
                val width = ScreenUtils.getScreenWidth()
                return if (DeviceUtils.isPad(BaseApplication.getContext())) {
                    (width - 4 * padding) / 3
                } else {
                    (width - 3 * padding) / 2
                }
            }

        /**
         * Status 1 shows the no-data text and hides the spinner, while status 0 does the reverse.
         * Any other value changes nothing.
         */
        fun setFooterStatus(status: Int) {
            when (status) {
                1 -> {
                    reFreshStatus = 1
                    if (footerViewHolder != null) {
                        footerViewHolder!!.pb_load.visibility = View.GONE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder!!.tv_no_data.visibility = View.VISIBLE
                    }
                }
                0 -> {
                    reFreshStatus = 0
                    if (footerViewHolder != null) {
                        footerViewHolder!!.pb_load.visibility = View.VISIBLE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder!!.tv_no_data.visibility = View.GONE
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == VIEW_TYPE_IMAGES) {
                val headHolder = holder as ImagesViewHolder
                headHolder.bind()
            } else if (viewType == VIEW_TYPE_HEAD) {
                val headHolder = holder as HeadViewHolder
                headHolder.bind()
            } else if (viewType == VIEW_TYPE_FOOTER) {
            } else {
                val bodyHolder = holder as ItemProductViewHolder
                // Two fixed rows precede the items, so the data index is position - 2. The footer
                // row binds nothing.
                bodyHolder.bind(data[position - 2], position)
            }
        }

        override fun getItemCount(): Int {
            // Three extra rows: images, header and footer.
            return data.size + 3
        }

        /**
         * Returns whether a session exists. When none does, the listener's onLogin is called so
         * the user can sign in, and false is returned.
         */
        private fun checkLogin(): Boolean {
            var isLogin = false
            if (BaseApplication.mSession.hasLogin()) {
                isLogin = true
            } else {
                if (onButtonClickListener != null)
                    onButtonClickListener!!.onLogin()
            }
            return isLogin
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val params = holder.itemView.layoutParams
            // The fixed rows span every column of the staggered grid. Only item rows take a single
            // cell.
            if ((holder.itemViewType == VIEW_TYPE_FOOTER ||
                    holder.itemViewType == VIEW_TYPE_HEAD ||
                    holder.itemViewType == VIEW_TYPE_IMAGES) &&
                    params is StaggeredGridLayoutManager.LayoutParams) {
                val p = params
                p.isFullSpan = true
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> VIEW_TYPE_IMAGES
                1 -> VIEW_TYPE_HEAD
                // Because this case depends on data.size, an empty list puts the footer at
                // position 2.
                data.size + 2 -> VIEW_TYPE_FOOTER
                else -> VIEW_TYPE_ITEMS
            }
        }

        inner class ItemProductViewHolder(var binding: ItemLookbookGalsViewBinding) : RecyclerView.ViewHolder(binding.root) {
            val adapter: ProductAdapter get() = this@ProductAdapter

            fun bind(item: ShowrealityMoudle, position: Int) {
                // Sizes the image to a square cell before loading, so the staggered grid does not
                // reflow when the image arrives.
                val itemWidth = itemWidth
                val params = binding.ivProduct.layoutParams
                params.width = itemWidth
                params.height = itemWidth
                binding.ivProduct.layoutParams = params

                if (!TextUtils.isEmpty(item.image)) {
                    Glide.with(context!!)
                            .load(item.image)
                            .into(binding.ivProduct)
                }
                binding.tvLikeNumber.setText("" + item.numberOfLike)
                if (item.like) {
                    binding.ivLike.setImageResource(R.mipmap.icon_look_true)
                } else {
                    binding.ivLike.setImageResource(R.mipmap.icon_look_select)
                }
                // The position passed is the adapter position, which includes the two fixed rows.
                binding.ivProduct.setOnClickListener { v: View? -> if (onButtonClickListener != null) onButtonClickListener!!.OnItent(position) }
                // The like toggle changes the item's flag and count first, then tells the
                // listener, then updates the stored id string. The same string is later read by
                // getProductList and onActivityResult. Without a login, only checkLogin's onLogin
                // call happens.
                binding.linearLike.setOnClickListener { v: View? ->
                    if (checkLogin()) {
                        if (item.like) {
                            item.like = false
                            item.numberOfLike--
                            onButtonClickListener!!.onLikeHead(position, item.id!!, false)
                        } else {
                            item.like = true
                            item.numberOfLike++
                            onButtonClickListener!!.onLikeHead(position, item.id!!, true)
                        }
                        val list = SPUtils.getStringInfo(context, "showids", "showidsJsons")
                        // The stored value is a comma-separated list of liked ids.
                        val ids = list.split(",".toRegex(), limit = 0).toTypedArray()
                        val sb = StringBuilder(list)
                        // Unliking removes the id's span from the string, starting at its first
                        // occurrence. When that entry is first in the list, the following check
                        // drops the comma it leaves at the front.
                        if (list.contains(item.id!!)) {
                            var index = sb.indexOf(item.id!!)
                            ids.forEach {
                                if (it == item.id && sb.indexOf(it) == 0) {
                                    index = 0
                                    return@forEach
                                }
                            }
                            sb.delete(index, index + 37)
                            if (sb.indexOf(",") == 0) {
                                sb.delete(index, index + 1)
                            }
                        } else {
                            // Liking appends the id, with a comma separator unless the list is
                            // empty. For example, "a" plus b gives "a,b", and "" plus b gives "b".
                            if (list == "") sb.append(item.id!!)
                            else sb.append(",").append(item.id!!)
                        }
                        SPUtils.putStringInfo(context, "showids", "showidsJsons", sb.toString())
                    }
                }
            }
        }


        /**
         * Binds the top pager with the personal image URLs. A new pager adapter is built on every
         * bind, and nothing happens when the list is empty.
         */
        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                if (personalImages!!.size > 0) {
                    imageAdapter = ProductShowImageAdapter(context, personalImages)
                    binding.vpProductImage.adapter = imageAdapter
                    val ViewPagerParams = binding.vpProductImage.layoutParams
                    ViewPagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The pager height follows the image's aspect ratio at full screen width. A
                    // 1080 px screen with an 800×1000 image gives 1080 × 1000 / 800 = 1350. Tall
                    // images with a ratio of 2 or more, such as 500×1200, and missing dimensions
                    // use 1.25 × width, which is also 1350 here.
                    if (reqShowingDetailInfo != null && reqShowingDetailInfo!!.showing != null && reqShowingDetailInfo!!.showing.imageWidth != 0 && reqShowingDetailInfo!!.showing.imageHeight != 0) {
                        if ((reqShowingDetailInfo!!.showing.imageHeight / reqShowingDetailInfo!!.showing.imageWidth).toDouble() >= 2) {
                            ViewPagerParams.height = (ScreenUtils.getScreenWidth() * 1.25).toInt()
                        } else {
                            ViewPagerParams.height = ScreenUtils.getScreenWidth() * reqShowingDetailInfo!!.showing.imageHeight / reqShowingDetailInfo!!.showing.imageWidth
                        }
                    } else {
                        ViewPagerParams.height = (ScreenUtils.getScreenWidth() * 1.25).toInt()
                    }
                    binding.vpProductImage.layoutParams = ViewPagerParams
                    binding.executePendingBindings()
                }
            }
        }

        /**
         * Binds the showing header: the follow button, author name, message, views, likes, comment
         * count and listeners. Each listener receives this holder, and the product block is bound
         * only when products exist.
         */
        inner class HeadViewHolder(var binding: HeadShowVoteBinding) : RecyclerView.ViewHolder(binding.root) {
            val adapter: ProductAdapter get() = this@ProductAdapter
            fun bind() {
                //首先判断是否登录，再判断是否显示
                if (reqShowingDetailInfo != null && reqShowingDetailInfo!!.showing != null) {
                    // The follow button is hidden on the user's own showing and when no customerId
                    // is present.
                    if (BaseApplication.mSession.hasLogin() && BaseApplication.mSession.customer.id == reqShowingDetailInfo!!.showing.customerId) {
                        binding.tvFollowed!!.visibility = View.GONE
                    } else {
                        if (!TextUtils.isEmpty(reqShowingDetailInfo!!.showing.customerId)) {
                            binding.tvFollowed!!.visibility = View.VISIBLE
                        } else {
                            binding.tvFollowed!!.visibility = View.GONE
                        }
                    }
                    if (reqShowingDetailInfo!!.followed) {
                        binding.tvFollowed!!.text = context!!.resources.getString(R.string.unfollow)
                        binding.tvFollowed!!.setTextColor(context!!.resources.getColor(R.color.white))
                        binding.tvFollowed!!.setBackgroundResource(R.drawable.bg_product_black)
                    } else {
                        binding.tvFollowed!!.text = context!!.resources.getString(R.string.followed)
                        binding.tvFollowed!!.setBackgroundResource(R.drawable.bg_product_solid)
                        binding.tvFollowed!!.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    }
                    binding.tvFollowed!!.setOnClickListener(HeadFollowClickListener(this))
                    binding.relativeHead!!.setOnClickListener(HeadProductClickListener(this))
                    binding.tvMessageNum!!.text = reqShowingDetailInfo!!.commentNum.toString()//评论
                    if (!TextUtil.isEmpty(reqShowingDetailInfo!!.showing.customerName.toString())) {
                        binding.tvTitle!!.text = reqShowingDetailInfo!!.showing.customerName.toString()
                    }
                    // The message prefers comments and falls back to description. When both are
                    // empty, the view keeps its previous text.
                    if (!TextUtil.isEmpty(reqShowingDetailInfo!!.showing.comments)) {
                        binding.tvMessage!!.text = reqShowingDetailInfo!!.showing.comments
                    } else if (!TextUtil.isEmpty(reqShowingDetailInfo!!.showing.description)) {
                        binding.tvMessage!!.text = reqShowingDetailInfo!!.showing.description
                    }
                    binding.tvViews!!.text = reqShowingDetailInfo!!.showing.views.toString() + " " + context!!.resources.getString(R.string.views)//浏览量
                    binding.tvLikeNum!!.text = reqShowingDetailInfo!!.showing.likeNum.toString()//喜欢总数
                    if (reqShowingDetailInfo!!.like) {
                        binding.ivLike!!.setImageResource(R.mipmap.icon_look_true)
                    } else {
                        binding.ivLike!!.setImageResource(R.mipmap.icon_look_select)
                    }
                    binding.ivLike!!.setOnClickListener(HeadLikeClickListener(this))
                    binding.ivShare!!.setOnClickListener(ShareClickListener(this))
                    //评论
                    binding.linearComment!!.setOnClickListener(HeadCommentsClickListener(this))
                }

                // The first product's main image becomes the header image. All products fill a
                // nested staggered list, with their count shown in tvSets.
                if (products != null && products!!.size > 0) {
                    val product = products!![0]
                    Glide.with(BaseApplication.getContext())
                            .load(UrlMapper.getMediumBitmapUrl(products!![0].pcMainImage))
                            .fitCenter().into(binding.ivHead)
                    binding.linerMore.setOnClickListener(HeadSimilarClickListener(this))
                    /**
                     * 套装
                     */
                    mAdapter = ProductCollectionShowAdapter()
                    layoutManager = RecyclerViewHelper.StaggeredLayoutV1Display(binding.rcvPreOrder, mAdapter!!)
                    if (mAdapter != null) {
                        mAdapter!!.products = (products as ArrayList<ProductEntity>?)!!
                    }
                    binding.rcvPreOrder.adapter = mAdapter
                    if (products != null) {
                        binding.tvSets.text = context!!.resources.getString(R.string.shop_multiple_sets) + "(" + products!!.size + ")"
                    }
                    if (mAdapter != null) {
                        // The first product is wrapped in a Ref.ObjectRef so the collection
                        // listener receives it alongside this holder.
                        mAdapter!!.onButtonClickListener = HeadProductCollectionListener(this, kotlin.jvm.internal.Ref.ObjectRef<ProductEntity>().also { it.element = product })
                    }
                }
            }

        }

        /**
         * The footer's views are looked up once, when the holder is created.
         */
        private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
            val tv_no_data: TextView
            val pb_load: ProgressBar

            init {
                tv_no_data = footer_view.findViewById(R.id.tv_no_data)
                pb_load = footer_view.findViewById(R.id.pb_load)
            }
        }

        /**
         * Implemented by VoteShowButtonClickListener, which initData attaches. The item rows call
         * OnItent, onLikeHead(position, id, like) and onLogin.
         */
        interface OnButtonClickListener {
            fun OnItent(position: Int)

            fun onBuy(product: ProductEntity, position: Int)

            fun onComments()

            fun onFollows(isFollow: Boolean)

            fun onLike(position: Int, id: String, like: Boolean)

            fun onLikeHead()

            fun onLikeHead(position: Int)

            fun onLikeHead(position: Int, id: String, like: Boolean)

            fun onLogin()

            fun onShare()

        }
    }

    fun addViews() {
        // Records a view for this showing. getShowId calls it once per detail HTTP response.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .addViews(showingId).enqueue(AddViewsCallback())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only after request 200 returns result 100 with a session. The selected row's like
        // flag is re-derived from the stored id string, and its count is taken from the "number"
        // extra.
        if (requestCode == 200 && resultCode == 100) {
            if (BaseApplication.mSession.hasLogin()) {
                if (selectPosition != -1) {
                    // selectPosition indexes mAdapter.data directly, not the adapter position,
                    // which is offset by the two fixed rows.
                    val l = mAdapter!!.data[selectPosition]
                    if (SPUtils.getStringInfo(this@VoteShowActivity, "showids", "showidsJsons").contains(l.id!!)) {
                        l.like = true
                    } else {
                        l.like = false
                    }
                    l.numberOfLike = data!!.getIntExtra("number", 0)
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 弹出消息评论框
     */
    fun showPopwindow() {
        // Opens a full-screen comment popup at the bottom, listing showList in a CommentAdapter.
        // The title shows the count, for example "Comment (3)" for three comments.
        val contentView = LayoutInflater.from(this).inflate(R.layout.popopw_vote, null)
        val adapter = CommentAdapter(this, showList)
        contentView.findViewById<ListView>(R.id.list_comment).adapter = adapter
        contentView.findViewById<ListView>(R.id.list_comment).dividerHeight = 0
        // The view is inflated before this check, but no popup appears while the detail is still
        // missing.
        if (reqShowingDetailInfo == null) return
        val mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val comment = resources.getString(R.string.comment)
        contentView.findViewById<TextView>(R.id.tv_comments).text = comment + " (" + showList.size.toString() + ")"

        // The send button gets the content view and the popup, so its listener can work with both.
        contentView.findViewById<ImageView>(R.id.iv_send).setOnClickListener(CommentSendClickListener(this, contentView, mPopWindow))
        // The popup is focusable and dismisses on outside touches. The touch listener and
        // interceptor added below handle touches inside it.
        mPopWindow.isFocusable = true
        // 设置允许在外点击消失
        mPopWindow.isOutsideTouchable = true
        mPopWindow.isTouchable = true
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        mPopWindow.setOnDismissListener(PopupDismissListener)
        contentView.findViewById<RelativeLayout>(R.id.relative_all)
                .setOnTouchListener((TouchListener(mPopWindow)))
        mPopWindow.setTouchInterceptor(TouchInterceptor())
    }

    /**
     * Handles one like or unlike result for the item at position. Success toggles the id in the
     * session's wishlist set: it is removed if present and added otherwise. Server and network
     * errors show a message and re-bind the row. onComplete shows the added or removed snackbar
     * chosen by like.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            if (BaseApplication.mSession.allWannalistIds.contains(id))
                BaseApplication.mSession.allWannalistIds.remove(id)
            else
                BaseApplication.mSession.allWannalistIds.add(id)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }

    /**
     * Downloads the image at the given url and decodes it into a bitmap.
     */
    fun returnBitMap(url: String?): Bitmap? {
        // Performs blocking network I/O, so it must not be called on the main thread, where
        // Android rejects network access. It returns null for a null or malformed URL, an I/O
        // error, or data BitmapFactory cannot decode. The stream is closed by use, and the
        // connection is disconnected in finally.
        var bitmap: Bitmap? = null
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                conn.doInput = true
                conn.connect()
                bitmap = conn.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                conn.disconnect()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }


    override fun finish() {
        // The result is sent only once the detail has loaded. Result code 100 with the "number"
        // like count matches what this activity's own onActivityResult expects from a child
        // screen.
        if (reqShowingDetailInfo != null && reqShowingDetailInfo!!.showing != null) {
            val intent = Intent()
            intent.putExtra("number", reqShowingDetailInfo!!.showing.likeNum)
            setResult(100, intent)
            // Missing extras arrive as null strings, or 0 for the position, and are passed as they
            // are. Any exception from building or sending the event is swallowed so that finish
            // always completes.
            try {
                val menu_content = getIntent().getStringExtra("entrance_content")
                val theme_name = getIntent().getStringExtra("theme_name")
                val belong_contentID = getIntent().getStringExtra("recommend_belongs_contentID")
                val belong_contentname = getIntent().getStringExtra("recommend_belongs_contentname")
                val content_id = showingId
                val content_name = reqShowingDetailInfo!!.showing.title
                val content_type = "hotstar"
                val like_number = reqShowingDetailInfo!!.showing.likeNum.toString()
                val comment_number = reqShowingDetailInfo!!.commentNum.toString()
                val share_number = reqShowingDetailInfo!!.showing.views.toString()
                val screening_position = getIntent().getIntExtra("content_position", 0).toString()
                AmazonEventNameUtils.SensorschemeLineClick(menu_content, theme_name, belong_contentID, belong_contentname, content_id, content_name, content_type, like_number, comment_number, share_number, screening_position, if_click_addtobag)
            } catch (e: Exception) {
            }
        }
        super.finish()
    }
}
