/*
 * A RecyclerView adapter that shows one product card per entry in products, followed by one footer
 * row showing load status. getItemCount adds the footer only when the list is non-empty, and
 * getItemViewType puts it at index products.size. Binding a card sizes its image, wires the buy
 * and detail clicks, and fills a nested horizontal list of color variants. Picking a variant
 * writes its image and id into the product and rebinds that row. The footer holder and noMoreData
 * are kept, so setFooterStatus can update the footer now and a footer created later starts in the
 * end state.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductEntity
import org.json.JSONObject

class ProductItemViewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Set from the parent view in onCreateViewHolder, so it stays null until the first holder is
   * created; enterProductDetail dereferences it with !!.
   */
  var context: Context? = null
  var products: ArrayList<ProductEntity> = arrayListOf()
  var filter: FilterEntity? = null
  var fromPage: String? = null
  var collectionID: String? = null
  var relatedId3: String? = null
  var collectionString: String? = null
  var jsonObject: JSONObject? = null


  /**
   * Reports the bottom when visible extent plus scroll offset reaches the total range, e.g. extent
   * 800 + offset 1200 >= range 2000 gives true; a null view gives false.
   */
  private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
    if (recyclerView == null) return false
    return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) true else false
  }

  private var VIEW_TYPE_ITEM = 0
  private val VIEW_TYPE_FOOTER = 1
  private var recyclerView: RecyclerView? = null
  /**
   * The most recently created footer holder; setFooterStatus acts only on this instance.
   */
  private var footerViewHolder: ProductItemViewAdapter.FooterViewHolder? = null
  /**
   * Set by status 1 and read when a footer holder is created, so the end state survives the footer
   * being recreated.
   */
  var noMoreData = false

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    // getItemCount is 0 for an empty list, so this guard also keeps products[position] from being
    // read on an empty list.
    if (products.size == 0) return
    // The footer row binds nothing here; its look is driven entirely by setFooterStatus.
    if (viewType == VIEW_TYPE_ITEM) {
      (holder as ProductItemViewAdapter.ItemProductViewHolder).bind(products[position], position)
    }
  }

  var onButtonClickListener: OnButtonClickListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    context = parent.context
    val layoutInflater = LayoutInflater.from(context)
    if (viewType == VIEW_TYPE_ITEM) {
      val binding = ItemProductViewBinding.inflate(layoutInflater, parent, false)
      return ItemProductViewHolder(binding)
    } else {
      val view = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
      footerViewHolder = FooterViewHolder(view)
      // Without this, a footer inflated after the end was reached would show neither the spinner
      // nor the end text, because both start from the layout's defaults.
      if (noMoreData) setFooterStatus(1)
      return footerViewHolder!!
    }
  }

  override fun getItemViewType(position: Int): Int {
    // With 5 products, positions 0 to 4 are cards and position 5 is the footer, giving a count of
    // 6.
    if (position == products.size) {
      return VIEW_TYPE_FOOTER
    } else {
      return VIEW_TYPE_ITEM
    }
  }

  override fun getItemCount(): Int = if (products.size == 0) 0 else products.size + 1


  /**
   * Before any footer exists, the null-safe calls do nothing, and only status 1 leaves a lasting
   * effect through noMoreData.
   */
  @Synchronized
  fun setFooterStatus(status: Int) {
    //status 0=加载中；1=没有更多数据；2=加载之前自动消失
    when (status) {
      0 -> {
        footerViewHolder?.pb_load?.visibility = View.VISIBLE
        footerViewHolder?.tv_no_data?.visibility = View.GONE
      }
      1 -> {
        noMoreData = true
        footerViewHolder?.pb_load?.visibility = View.GONE
        footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
      }
      2 -> {
        footerViewHolder?.pb_load?.visibility = View.GONE
        footerViewHolder?.tv_no_data?.visibility = View.GONE
      }
    }

  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    val itemView = holder.itemView
    if (itemView != null) {
      val params = itemView.layoutParams
      // In a staggered grid, the footer spans every column instead of taking one cell.
      if (params != null && holder.itemViewType == VIEW_TYPE_FOOTER && params is StaggeredGridLayoutManager.LayoutParams) {
        params.isFullSpan = true
      }
    }
  }

  private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
    var tv_no_data: TextView = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
    var pb_load: ProgressBar = footer_view.findViewById<View>(R.id.pb_load) as ProgressBar

  }

  /**
   * An inner class, because binding reads the outer products, context and onButtonClickListener
   * and calls notifyItemChanged.
   */
  inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: ProductEntity, position: Int) {
      val productListViewModule = ProductListViewModule(product)
      binding.product = productListViewModule
      var imageParam: FrameLayout.LayoutParams = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
      if (productListViewModule.productEntity.deepLink == null && productListViewModule.isCollectionFlag == false) {
        imageParam.width = productListViewModule.itemWidth
        imageParam.height = productListViewModule.itemHeight
      } else {
        // deep-link and collection cards take the size of the previous product
        val productListViewModule1 = ProductListViewModule(products[if (position > 0) position - 1 else position])
        imageParam.width = productListViewModule1.itemWidth
        imageParam.height = productListViewModule1.itemHeight
      }
      binding.ivProduct.layoutParams = imageParam
      binding.ivProduct.setOnClickListener {
        enterProductDetail(product, productListViewModule, position)
      }
      binding.ivBuy.setOnClickListener {
        onButtonClickListener?.onBuy(product, position)
        AmazonEventNameUtils.productBuy(product.id)
      }

      var adapter = ProductListColorAdapter()

      if (product.differentColorStyleVariants != null && product.differentColorStyleVariants!!.size > 0) {
        var datas = product.differentColorStyleVariants
        adapter.setProductEntities(datas!!)
        binding.recyclerColor.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerColor.setAdapter(adapter)
        // When the last variant is selected, the list scrolls to it. When the selection index is
        // above 2, the list scrolls two entries earlier; for example, selection 5 scrolls to 3 and
        // leaves a little context. Indices 0 to 2 are already in view.
        if (product.getselectDifferent() >= 0) {
          adapter.setSelect(product.getselectDifferent())
          if (product.getselectDifferent() == product.differentColorStyleVariants!!.size - 1) {
            binding.recyclerColor.scrollToPosition(product.getselectDifferent())
          } else if (product.getselectDifferent() > 2) {
            binding.recyclerColor.scrollToPosition(product.getselectDifferent() - 2)
          }
        } else {
          adapter.setSelect(-1)
        }
        binding.ivViewmore.setOnClickListener {
          binding.recyclerColor.scrollToPosition(product.differentColorStyleVariants!!.size - 1)
        }
        // Holders are recycled, so the listeners left by a previously bound product are removed
        // first; otherwise they would pile up and toggle this row's hint using the old product's
        // variant count.
        binding.recyclerColor.clearOnScrollListeners()
        if (productListViewModule.isViewMore) {
          binding.recyclerColor.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
              super.onScrolled(recyclerView, dx, dy)

              var manager: LinearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
              // hide the "view more" hint once the last variant is fully visible
              if (manager.findLastCompletelyVisibleItemPosition() == product.differentColorStyleVariants!!.size - 1) {
                binding.ivViewmore.visibility = View.GONE
              } else {
                binding.ivViewmore.visibility = View.VISIBLE
              }
            }

          })
        } else {
          binding.ivViewmore.visibility = View.GONE
        }

        adapter.setOnItemClickListener(object : ProductListColorAdapter.OnItemClickListener {
          override fun onItemClick(positionColor: Int) {
            // The shared product entity is changed directly, so the new image and id stay in
            // products, and notifyItemChanged rebinds the row with them.
            product.pcMainImage = product.differentColorStyleVariants?.get(positionColor)!!.mainImage
            product.id = product.differentColorStyleVariants?.get(positionColor)!!.productId
            notifyItemChanged(position)
          }
        })
      } else {
        binding.recyclerColor.setAdapter(adapter)
      }
      binding.executePendingBindings()
    }
  }

  /**
   * Returns true for a logged-in session; otherwise it asks the listener to start login and
   * returns false.
   */
  private fun checkLogin(): Boolean {
    var isLogin = false
    if (BaseApplication.mSession.hasLogin()) { // 已登录
      isLogin = true
    } else {
      if (onButtonClickListener != null) onButtonClickListener!!.onLogin()
    }
    return isLogin
  }

  /**
   * Opens the deep link first if there is one, then a collection screen, and otherwise the product
   * screen with list context attached.
   */
  internal fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule, position: Int) {
    if (product.deepLink != null) {
      NavigatorUtils.navigate(product.deepLink!!, context!!)
      return
    }
    if (product.isCollection) {
      context!!.startActivity(CollectionActivity.navigator(context!!, product.id, ""))
      AmazonEventNameUtils.EVENTS_ENENT(product.id, "Collection", "Collection")
    } else {
      // Intent keys are case-sensitive: "frompage" carries fromPage, while the "fromPage" extra
      // below carries collectionString.
      var intent = ProductActivity.navigator(context!!, product.id, viewModule.productMainImages, collectionString).putExtra("frompage", fromPage).putExtra("relatedId3", collectionID)
      intent.putExtra("fromPage", collectionString)
      intent.putExtra("relatedId3", collectionID)
      if (filter != null) {
        intent.putExtra("sorter", filter!!.sorter)
        intent.putExtra("listAttribute", filter!!.listAttribute)
      }
      // The position is sent as a String extra, not an Int.
      intent.putExtra("position", position.toString())
      context?.let {
        it.startActivity(intent)
      }
      // When collectionID is set, collectionString must also be non-null, or the !! throws.
      if (collectionID != null) AmazonEventNameUtils.PRODUCT_CLICK(product.id, collectionID!!, collectionString!!, fromPage)
      if (filter != null)
        AmazonEventNameUtils.SensorsHomeProductListClick(filter!!.sorter, filter!!.listAttribute, position.toString(), product.id, "product")
      // onFinish runs only on the product-detail path; deep links and collections return or skip
      // before it.
      onButtonClickListener?.onFinish()
    }
  }

  /**
   * Callbacks the host registers to handle the buy tap, the login prompt and the finish after
   * opening a product.
   */
  interface OnButtonClickListener {
    fun onBuy(product: ProductEntity, position: Int)
    fun onLike(position: Int, id: String, like: Boolean)
    fun onFinish()
    fun onLogin()
  }
}
