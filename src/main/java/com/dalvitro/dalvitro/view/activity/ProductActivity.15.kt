package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.adapter.ProductMatchWithAdapter
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.jakewharton.rxbinding2.widget.RxTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ProductActivity : MvpActivity<ProductDetailView,
		ProductDetailPresenter>(), ProductDetailView {


	private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
	private var subscribe: Disposable? = null



	internal class ProductAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
		var context: Context? = null



		internal var commentEntity: ProductCommentEntity? = null

		internal var productDetail: ProductDetailEntity? = null

		internal var productmatchWithAdapter: ProductMatchWithAdapter? = null

		var productViewModule: ProductViewModule? = null
		var headBinding: ProductHeadViewBinding? = null
		private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
		constructor(context: Context, klarnaOrAfterpayModule: KlarnaOrAfterpayModule?, productDetail: ProductDetailEntity) : super() {
			this@ProductAdapter.context = context
			this@ProductAdapter.klarnaOrAfterpayModule = klarnaOrAfterpayModule
			this@ProductAdapter.productDetail = productDetail
		}



		fun setCommentEntity(entity: ProductCommentEntity) {
			this.commentEntity = entity
		}

		internal inner class HeadViewHolder(private val binding: ProductHeadViewBinding) : RecyclerView.ViewHolder(binding.root) {
			fun bind() {
				// Without a view module nothing is bound and no listeners are attached.
				if (productViewModule == null) {
					return
				}
				binding.product = productViewModule
				// The rest of bind reaches the views through headBinding, so it must be set before
				// the steps below.
				headBinding = binding
				displayVariants()
				handlerPromotion()

				binding.tvEasyReturnMsg.text = productDetail!!.easyReturnMsg
				binding.tvFreeShippingMs.text = productDetail!!.freeShippingMsg
				binding.tvShippingTo.text = productDetail!!.freeShippingTitle
				// The instalment web view shows only when at least one of Afterpay or Klarna is
				// present.
				if (klarnaOrAfterpayModule != null) {
					if (klarnaOrAfterpayModule!!.afterpay != null || klarnaOrAfterpayModule!!.klarna != null) {
						val webAfterpay = binding.webAfterpay
						val data = htmlData
						webAfterpay.loadDataWithBaseURL("http://localhost/", data, "text/html", "utf-8", null)
						SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webAfterpay, "http://localhost/", data, "text/html", "utf-8", null)
						binding.webAfterpay.visibility = View.VISIBLE
						binding.webAfterpay.settings.javaScriptEnabled = true
						binding.webAfterpay
								.webViewClient = object : WebViewClient() {
						}
					} else {
						binding.webAfterpay.visibility = View.GONE
					}
				} else {
					binding.webAfterpay.visibility = View.GONE
				}
				// The instalment row needs all three of instalments, its href and its text. If any
				// is missing, the label and its row are hidden.
				if (productViewModule!!.productEntity.instalments == null|| productViewModule!!.productEntity.instalments.href == null||productViewModule!!.productEntity.instalments.text==null)
				{
					headBinding!!.tvAging.visibility= View.GONE
					headBinding!!.linerAging.visibility= View.GONE
				}
				else {
					headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
					headBinding!!.linerAging.visibility = View.VISIBLE
					headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
					Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
					headBinding!!.tvAging.visibility = View.VISIBLE
					headBinding!!.linerAging.setOnClickListener {
						if (context!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.instalments.href)))
						}
					}
				}


				headBinding!!.rlBest.setOnClickListener {
					context!!.startActivity(Intent(context, ReviewGuaranteeActivity::class.java))
				}
				// Reviews are hidden when there is no comment entity or it has no comments list.
				if (headBinding == null || commentEntity == null|| commentEntity!!.comments==null) {
					headBinding?.llReviewContainer?.visibility = View.GONE
				}
				else {
					updateCommentView()
				}
				// Buy is enabled straight away when there is no variant, no product, or the
				// product has status 1 and the variant has stock. Otherwise the cached flag below
				// decides.
				if (currentVariant == null || productViewModule?.productEntity == null||productViewModule?.productEntity!=null&&productViewModule?.productEntity?.status==1&&currentVariant!!.hasInventory()) {
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
				} else {
					// A variant id cached by the buy button keeps it disabled for that variant
					val currentVariantId = ACache.get(context).getAsString(currentVariant!!.id)
					if (currentVariantId == null) {
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
					} else if(currentVariantId == currentVariant!!.id){
						headBinding?.btBuy!!.isEnabled = false
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
					}else{
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
					}
				}
				headBinding!!.rlSizeChart.setOnClickListener {
				}

				// The bundle promotion row shows only when the promotion exists and is enabled.
				// The row and its image both open the promotion href.
				if (productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.enabled) {
					headBinding!!.relativeButFree.visibility= View.VISIBLE
					headBinding!!.tvFreeBuy.text=productViewModule!!.productEntity.combinatorialPromotion.title
					headBinding!!.relativeButFree.setOnClickListener {
						if (productViewModule != null && productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.href!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.combinatorialPromotion!!.href)))
						}
					}
					headBinding!!.imgFree.setOnClickListener {
						if (productViewModule != null && productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.href!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.combinatorialPromotion!!.href)))
						}

					}
				}
				else{
					headBinding!!.relativeButFree.visibility= View.GONE
				}
				binding.rlDescription.setOnClickListener {
					val detailIntent = Intent(context, ProductDetailActivity::class.java)
					detailIntent.putExtra("currentProduct", productViewModule!!.productEntity)
					detailIntent.putExtra("currentVariant", currentVariant)
					context!!.startActivity(detailIntent)
				}
				binding.ivShare.setOnClickListener {
					val qqShareContent = currentVariant?.qqShareContent
					// Sharing does nothing when the variant has no share text.
					if (!TextUtils.isEmpty(qqShareContent)) {
						val shareIntent = Intent(Intent.ACTION_SEND)
						shareIntent.type = "text/plain"
						shareIntent.putExtra(Intent.EXTRA_TEXT, qqShareContent)
						context!!.startActivity(Intent.createChooser(shareIntent, null))
					}

				}
				binding.includeVariantSelect.ibAdd.setOnClickListener {
					if (currentVariant != null) {
						var qty = Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' })
						// Infinite variants skip the stock limit. At the limit, a toast reports
						// the stock instead of incrementing.
						if (qty >= currentVariant!!.inventoryQuantity && !currentVariant!!.isInfinity) {
							if (context != null) {
								Toast.makeText(context!!, context!!.resources.getString(R.string.product_qty_err, currentVariant!!.inventoryQuantity), Toast.LENGTH_SHORT).show()
							}
						} else {
							qty++
							binding.includeVariantSelect.etProductQty.setText("" + qty)
						}
					}
				}
				binding.includeVariantSelect.ibDes.setOnClickListener {
					if (currentVariant != null) {
						var qty = Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' })
						// The minus button never takes the quantity below 1.
						if (qty > 1) {
							qty--
							binding.includeVariantSelect.etProductQty.setText("" + qty)
						} else {
							if (context != null) {
								Toast.makeText(context!!, context!!.resources.getString(R.string.product_min_err), Toast.LENGTH_SHORT).show()
							}
						}
					}
				}
				// Keep the typed quantity between 1 and the variant's stock
				RxTextView.textChanges(binding.includeVariantSelect.etProductQty).skipInitialValue().debounce(200, TimeUnit.MILLISECONDS).map { charSequence ->
					charSequence.toString().trim { it <= ' ' }
				}.observeOn(AndroidSchedulers.mainThread()).subscribe { qtyText ->
					var qty = 1
					if (qtyText.isNotEmpty()) {
						qty = Integer.valueOf(qtyText)
						if (currentVariant != null) {
							// Clamp to stock unless the variant is infinite: with 5 in stock,
							// typing 9 becomes 5. Only a typed value of 0 or less is raised to 1.
							if (qty >= currentVariant!!.inventoryQuantity && !currentVariant!!.isInfinity) {
								qty = currentVariant!!.inventoryQuantity
							} else if (qty <= 0) {
								qty = 1
							}
						}
					}
					// Writing back only when the text differs stops the loop, because setText
					// fires another text change. Empty text becomes "1" here.
					if (qty.toString() != qtyText) {
						binding.includeVariantSelect.etProductQty.setText(qty.toString())
					}
				}
				binding.includeVariantSelect.etProductQty.setOnClickListener {
					if (currentVariant != null) {
						if (context != null) {
							Toast.makeText(context!!, context!!.getString(R.string.product_qty_err, currentVariant!!.inventoryQuantity), Toast.LENGTH_SHORT).show()
						}
					}
				}
				binding.rlReturnPolicy.setOnClickListener { v ->
					if (productDetail != null && productDetail!!.returnPolicy != null) {
						context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail!!.returnPolicy.link)))
					}
				}
				binding.rlShippingInfo.setOnClickListener { v ->
					if (productDetail != null && productDetail!!.shippingInfo != null) {
						context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail!!.shippingInfo.link)))
					}
				}
				binding.btBuy.setOnClickListener {
					if (currentVariant != null) {
						// Receivers registered for the "ProductActivity" action get the chosen
						// quantity under "QTY". Buy and Add to Cart send the same intent.
						val intent = Intent("ProductActivity")
						intent.putExtra("QTY", Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' }))
						LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
						// Marks this variant as bought for 24 * 3600 = 86400 seconds, one day. The
						// check above reads this entry on the next bind to keep Buy disabled.
						ACache.get(context).put(currentVariant!!.id, currentVariant!!.id, (24 * 3600).toInt())
						headBinding?.btBuy?.isEnabled = false
						headBinding?.btBuy?.setBackgroundResource(R.color.color_cacaca)
					}
				}
				binding.btAddToCart.setOnClickListener {
					// Sends the same broadcast as Buy but caches nothing, so adding to cart never
					// disables the Buy button.
					if (currentVariant != null&&currentVariant!!.id!=null) {
						val intent = Intent("ProductActivity")
						intent.putExtra("QTY", Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' }))
						LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
					}
				}
				productmatchWithAdapter = ProductMatchWithAdapter()
				binding.recyclerViewMatchwith.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				productmatchWithAdapter!!.setProductEntities(productMatchwith)
				binding.recyclerViewMatchwith.adapter = productmatchWithAdapter
				productmatchWithAdapter!!.setOnMatchWithClickListener { view, position -> }
				swipeModelInfo()
				// Applies the pending data binding for the product now rather than on the next
				// frame.
				binding.executePendingBindings()
			}
		}
	}
}
