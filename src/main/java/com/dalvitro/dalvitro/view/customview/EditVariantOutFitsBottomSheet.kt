/*
 * Shows a bottom sheet where the user picks a color, a size and a quantity for a product passed in
 * through the arguments, then hands the chosen variant and quantity to a listener. editProduct
 * stores the entity, and onCreateView reads it back, sets up the buttons for cart and add-buy
 * products, and calls initData. initData picks the starting product and calls displayedVariant,
 * which builds the color thumbnails and size chips and finds the first purchasable variant. The
 * color and size click listeners share the fields currentSelectedColor, currentSelectedSize,
 * defaultColorIndex, defaultSizeIndex and currentVariant, and changeImageAndPrice redraws the buy
 * button, the image and the prices from currentVariant. The quantity num changes through the +/-
 * buttons and through debounced typing that handNum caps by inventory, and preEditVariant checks
 * it and reports the result.
 */
package com.dalvitro.dalvitro.view.customview

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditVariantOutBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.dalvitro.dalvitro.view.adapter.EditVariantAdapter
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductVariantImage
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Create it through editProduct so that the "product" argument exists, because onCreateView casts
 * that argument without a null fallback.
 */
class EditVariantOutFitsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every view access in the class goes through this binding.
     */
    var mViewBinding: ViewEditVariantOutBinding? = null
    /**
     * Read again from the arguments in both onCreateView and initData; its inner product field is
     * overwritten with the chosen entry of products, both at start and on each color click.
     */
    var product: ProductDetailEntity? = null

    var mAdapter: EditVariantAdapter? = null
    /**
     * Positions of the highlighted color thumbnail and size chip; preEditVariant copies them onto
     * the variant as currentIndex and currentSizeIndex.
     */
    var defaultColorIndex: Int = 0
    /**
     * The color click handler also uses this as a position in the new product's variants list.
     */
    var defaultSizeIndex: Int = 0
    //开始选中的product index
    private var selectIndex: Int = 0

    /**
     * Wraps product. It is rebuilt on every color click, and it stays null when initData finds no
     * product, which tvDetails checks before navigating.
     */
    private var viewModule: ProductDetailViewModule? = null

    /**
     * An empty string means no choice yet; displayedVariant searches for a default only while
     * these are empty.
     */
    private var currentSelectedColor: String = ""
    private var currentSelectedSize: String = ""
    /**
     * Null means no purchasable variant; changeImageAndPrice then disables the buy button and
     * shows sold out.
     */
    var currentVariant: VariantEntity? = null

    /**
     * Indices in these lists match the child positions in flexColor and flexSize, which the click
     * listeners use to map a tapped view back to its color or size.
     */
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null
    private var allVariantSize: MutableList<String>? = null
    /**
     * Quantity shown in etProductQty. It starts at 1 and is reset to 1 on each size click.
     */
    private var num = 1

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The last variant tried by the default search in displayedVariant; it feeds
     * changeVariantSizeDescription at the end of that method.
     */
    private var defaultVariant: VariantEntity? = null

    /**
     * If this is null, preEditVariant still dismisses the sheet, so the choice is dropped.
     */
    var onEditVariantListener: OnEditVariantListener? = null

    companion object {
        /**
         * Stores the entity as Serializable under the key "product", the key onCreateView and
         * initData read back.
         */
        @JvmStatic
        fun editProduct(product: ProductDetailEntity): EditVariantOutFitsBottomSheet {
            val fragment = EditVariantOutFitsBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("product", product)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Order matters: the binding must be inflated before initData touches views, and the early
     * return for a product without a products list skips initData, so viewModule stays null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ViewEditVariantOutBinding.inflate(inflater, container, false)
        //控制滑动冲突
        mViewBinding?.includeVariantSelect?.etProductQty?.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // A missing or wrong-typed argument throws here, because of the non-null cast.
        this.product = arguments?.get("product") as ProductDetailEntity

        // Without a products list, only tvClose is wired and the buy button is disabled with the
        // sold-out text.
        if (product!!.products == null) {
            mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return mViewBinding?.root
        }
        // Add-buy products hide the image strip and the color and size pickers; initData then
        // chooses the entry by selectColor instead of by id.
        if (product!!.isProductAddbuy) {
            mViewBinding!!.relativeImg.visibility = View.GONE
            mViewBinding!!.recyclerImg.visibility = View.GONE
            mViewBinding?.includeVariantSelect?.flexColor!!.visibility = View.GONE
            mViewBinding?.includeVariantSelect?.tvSize!!.visibility = View.GONE

        }
        // changeImageAndPrice resets the button text to add_to_bag and then applies this cart
        // override again, so both places must stay in step.
        if (product!!.isProductCart) {
            mViewBinding!!.ibLike.visibility = View.GONE
            mViewBinding!!.btBuy.text = activity!!.getString(R.string.confirm)
        }

        // Must run before the listeners below, because tvDetails and the quantity handler read the
        // viewModule it builds.
        initData()

        mViewBinding!!.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        //展开底部弹窗
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.dalvitro.dalvitro.R.id.design_bottom_sheet)
            // Forces the sheet fully open when shown, instead of leaving it at its collapsed peek
            // height.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Opens the page for whichever product is currently shown; after a color click this is the
        // newly selected product.
        mViewBinding!!.tvDetails.setOnClickListener {
            if (viewModule != null && viewModule!!.getProductDetailEntity() != null) {
                val intent = ProductActivity.navigator(context!!, viewModule!!.getProductDetailEntity().product.id)
                context!!.startActivity(intent)
            }
        }

        mViewBinding?.tvClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding?.btBuy?.setOnClickListener {
            preEditVariant()
        }
        //智能输入
        val editText = mViewBinding?.includeVariantSelect?.etProductQty
        // Debounced input: typing "12" quickly gives one handNum(12) after a 200 ms pause. Empty
        // or non-numeric text is filtered out, so clearing the field leaves num unchanged. Every
        // setText in this class comes back through this stream.
        RxTextView.textChanges(editText!!)
            .skipInitialValue()
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() && it.toString().toIntOrNull() != null }
            .map { it.toString().toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer -> handNum(integer) }
        // addNum has no upper bound itself; the setText it makes reaches handNum through the text
        // stream, where the cap is applied.
        mViewBinding?.includeVariantSelect?.ibAdd?.setOnClickListener {
            addNum()
        }

        mViewBinding?.includeVariantSelect?.ibDes?.setOnClickListener {
            desNum()
        }

        return mViewBinding?.root
    }

    /**
     * 减少产品数量
     */
    private fun desNum() {
        // The quantity never goes below 1 through this button.
        if (num <= 1) {
            return
        }
        // num changes only when the quantity field exists, so the field and num stay in step.
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num--
            it.setText(num.toString())
        }
    }

    /**
     * add产品数量
     */
    private fun addNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num++
            it.setText(num.toString())
        }
    }

    /**
     * 处理数量
     * //只有可用的库存量小于请求的库存量的时候才会提示不足，显示真实库存,和减库存无关
     */
    private fun handNum(amount: Int?) {
        // Without a variant there is no inventory to check against, so the input is left as typed.
        if (currentVariant == null) {
            return
        }
        // The text stream never passes null; this path resets the field to "1" with the cursor
        // after it.
        if (amount == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
            return
        }
        if (amount < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
        }
        num = amount
        // With domestic delivery enabled, its own inventory is the cap. Example with inventory 5:
        // typing 8 rewrites the field to 5 and shows "Only 5 left". The rewrite comes back as
        // handNum(5), where num equals inventory, so neither branch runs and the label stays
        // visible.
        if (currentVariant?.domesticDelivery?.enabled!!) {
            if (num > (currentVariant?.domesticDelivery?.inventory as Int)) {
                mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant!!.domesticDelivery.inventory.toString())
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect?.etProductQty?.text?.length!!)
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text =
                    ("Only " + currentVariant!!.domesticDelivery.inventory) + " left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else if (num < (currentVariant?.domesticDelivery?.inventory as Int)) {
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }
        } else {
            // For products without auto inventory, reaching the variant's inventory shows the
            // label, but the field is rewritten only when the value is over it. Example with
            // inventory 3: typing 3 shows "Only 3 left" and leaves the text; typing 4 rewrites it
            // to 3.
            if ((!viewModule?.getProductDetailEntity()?.product?.isAutoInventory!!) && num >= currentVariant!!.inventory) {
                if (num > currentVariant!!.inventory) mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant!!.inventory.toString())
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect!!.etProductQty.text.length)
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text = ("Only " + currentVariant!!.inventory) + " left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else {
                // With auto inventory or enough stock, the label is hidden.
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
                // 货物库存是无限的时候 需要限制下 10000
                if (num > 10000) {
                    num = 10000
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                    // 5 is the length of "10000", so the cursor goes to the end.
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
                }
            }
        }
    }

    /**
     * Chooses which entry of products to show: by position selectColor for add-buy products,
     * otherwise the first entry whose id equals selectedProductId. With no match, selectIndex
     * stays 0 and product.product keeps its previous value.
     */
    private fun initData() {
        this.product = arguments?.get("product") as ProductDetailEntity
        if (product!!.products != null) {
            loop@ for ((i, entity) in product!!.products!!.withIndex()) {
                if (product!!.isProductAddbuy) {//addBuy类产品
                    if (product!!.selectColor == i) {
                        product!!.product = entity
                        selectIndex = i
                        break@loop
                    }
                } else {
                    if (product!!.selectedProductId.equals(entity.id)) {//默认选中
                        product!!.product = entity
                        selectIndex = i
                        break@loop
                    }
                }
            }
        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
        }
        // If no product is set, the method stops before building viewModule, the image strip or
        // the like state.
        if (product!!.product == null) {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            return
        }
        // Built after product.product is set, so the view module reflects the chosen entry.
        viewModule = ProductDetailViewModule(product)
        mAdapter = EditVariantAdapter()
        // Horizontal strip of the product's main images.
        mViewBinding!!.recyclerImg.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter!!.setData(viewModule!!.getProductMainImages())
        mViewBinding!!.recyclerImg.adapter = mAdapter
        mViewBinding?.product = viewModule

        displayedVariant()
        //收藏状态
        if (BaseApplication.mSession.hasLogin()) {
            val lists = BaseApplication.mSession.allWannalistIds
            if (lists.contains(product!!.product.id))
                mViewBinding!!.ibLike.setLike(true)
            else mViewBinding!!.ibLike.setLike(false)
        } else {
            mViewBinding!!.ibLike.setLike(false)
        }
        //收藏/取消收藏
        mViewBinding!!.ibLike.setOnClickListener {
            // Logged-out taps do nothing. Otherwise the id is added to or removed from the
            // session's allWannalistIds list, and the icon is flipped to match.
            if (!BaseApplication.mSession.hasLogin()) {
                return@setOnClickListener
            }
            val id = product!!.product.id
            val lists = BaseApplication.mSession.allWannalistIds
            if (lists.contains(id)) {
                lists.remove(id)
                mViewBinding!!.ibLike.setLike(false)
            } else {
                lists.add(id)
                mViewBinding!!.ibLike.setLike(true)
            }
        }
    }

    //选中color颜色并且显示
    private fun displayedVariant() {
        // Rebuilds the color and size views and, while no color is chosen yet, searches for a
        // default. For each color in order, it tries every size with selectedVariant; the first
        // non-null result fixes that color and size. Example with colors [red, blue] and sizes [S,
        // M]: if red/S and red/M give null and blue/S exists, the color index is 1 and the size
        // index is 0. Failed tries leave currentVariant null, and if nothing matches, the buy
        // button later shows sold out.
        allVariantColorImage = viewModule?.getProductDetailEntity()?.allVariantColorImage()
        allVariantSize = viewModule?.getProductDetailEntity()?.product?.allVariantSize()


        // Color thumbnails are cleared and rebuilt on each call. Size chips are not cleared; the
        // childCount check below decides whether to build them.
        mViewBinding?.includeVariantSelect?.flexColor?.removeAllViews()
        if (allVariantColorImage != null) {
            // One LayoutParams object is shared by all thumbnails.
            val h = context!!.resources.getDimension(R.dimen.x110).toInt()
            val w = context!!.resources.getDimension(R.dimen.x82).toInt()
            val params = FlexboxLayout.LayoutParams(w, h)
            allVariantColorImage!!.withIndex().forEach { colorIt ->
                val imageView = createFlexColorImageView(colorIt.index)
                imageView.layoutParams = params
                Glide.with(context!!).load(UrlMapper.getSmallImage(colorIt.value.image)).into(imageView)
                // Once a color is found, later iterations only load and add thumbnails.
                if (TextUtils.isEmpty(currentSelectedColor)) {

                    if (allVariantSize != null) {
                        label@ for (sizeIt in 0 until allVariantSize!!.size) {
                            defaultVariant = viewModule?.getProductDetailEntity()?.product?.selectedVariant(
                                allVariantColorImage!![colorIt.index].color,
                                allVariantSize!![sizeIt]
                            )
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                if (allVariantColorImage!![colorIt.index].color != null) {
                                    currentSelectedColor = allVariantColorImage!![colorIt.index].color!!
                                }
                                // If the bag entry carries a size, that size is chosen over the
                                // first one found, and the variant is looked up again for it. If
                                // that size is not in the list, currentSelectedSize stays empty.
                                if (product?.bagVariantEntity?.size == null) {
                                    currentSelectedSize = allVariantSize!![sizeIt]
                                    defaultSizeIndex = sizeIt
                                } else {
                                    allVariantSize!!.withIndex().forEach { sizeIterator ->
                                        if (product?.bagVariantEntity?.size == sizeIterator.value) {
                                            currentSelectedSize = sizeIterator.value
                                            defaultSizeIndex = sizeIterator.index
                                            defaultVariant = viewModule?.getProductDetailEntity()?.product
                                                ?.selectedVariant(allVariantColorImage!![colorIt.index].color, allVariantSize!![sizeIterator.index])
                                            currentVariant = defaultVariant
                                        }
                                    }
                                }
                                defaultColorIndex = colorIt.index
                                break@label
                            }
                        }
                    } else {//无sizeoptions
                        // Products without size options are matched on color alone.
                        defaultVariant = viewModule?.getProductDetailEntity()?.product?.selectedVariant(
                            allVariantColorImage!![colorIt.index].color,
                            null
                        )
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            if (allVariantColorImage!![colorIt.index].color != null) {
                                currentSelectedColor = allVariantColorImage!![colorIt.index].color!!
                            }
                            defaultColorIndex = colorIt.index
                        }
                    }
                }

                mViewBinding?.includeVariantSelect?.flexColor?.addView(imageView)
            }
        }

        //避免添加对逻辑
        val childCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        // Size chips are built only when sizes exist and flexSize has at most one child.
        if (allVariantSize != null && childCount!! <= 1) {
            val h = context!!.resources.getDimension(R.dimen.x55).toInt()
            val w = context!!.resources.getDimension(R.dimen.x110).toInt()
            val params = FlexboxLayout.LayoutParams(w, h)
            // Opens the sizeChart URL with "?productId=" and the product id added to it.
            mViewBinding?.includeVariantSelect?.tvSizeChart?.setOnClickListener {
                context?.startActivity(
                    WebActivity.navigator(
                        context!!,
                        viewModule?.getProductDetailEntity()?.product?.sizeChart!! + "?productId=" + viewModule?.getProductDetailEntity()?.product?.id,
                        context!!.getString(R.string.size_chart)
                    )
                )
            }
            // INVISIBLE keeps the space of the chart link in the layout, so the row does not
            // shift.
            if (!TextUtils.isEmpty(viewModule?.getProductDetailEntity()?.product?.sizeChart)) {
                mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.VISIBLE
            } else {
                mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.INVISIBLE
            }
            for (sizeIt in 0 until allVariantSize!!.size) {
                val tvSize = createFlexSizeView(sizeIt)
                tvSize.layoutParams = params
                tvSize.text = allVariantSize!![sizeIt]
                // Each chip's listener holds its list index, which matches its child position
                // because of addView(tvSize, sizeIt) below.
                tvSize.setOnClickListener(FlexSizeClickListener(sizeIt))

                // This search runs only when the color pass left the size empty, for example when
                // there are no colors or the bag size was not found. It tries every color for this
                // size and may replace the color chosen above.
                if (TextUtils.isEmpty(currentSelectedSize)) {
                    if (allVariantColorImage != null) {
                        loop@ for (colorIt in 0 until allVariantColorImage!!.size) {
                            defaultVariant = viewModule?.getProductDetailEntity()?.product
                                ?.selectedVariant(allVariantColorImage!![colorIt].color, allVariantSize!![sizeIt])
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                if (allVariantColorImage!![colorIt].color != null) {
                                    currentSelectedColor = allVariantColorImage!![colorIt].color!!
                                }
                                currentSelectedSize = allVariantSize!![sizeIt]
                                defaultColorIndex = colorIt
                                defaultSizeIndex = sizeIt
                                break@loop
                            }
                        }
                    } else {
                        defaultVariant = viewModule?.getProductDetailEntity()?.product
                            ?.selectedVariant(null, allVariantSize!![sizeIt])
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedSize = allVariantSize!![sizeIt]
                            defaultSizeIndex = sizeIt
                        }
                    }
                }

                // Inserting at sizeIt keeps the chip order equal to the allVariantSize order.
                mViewBinding?.includeVariantSelect?.flexSize?.addView(tvSize, sizeIt)
            }
        }

        // The description uses defaultVariant, the last variant the search above set.
        selectDefaultColorAndSize()
        //切换颜色
        changeImageAndPrice()
        //切换size的描述
        changeVariantSizeDescription(defaultVariant)
    }

    /**
     * 创建flexColorImageView
     */
    private fun createFlexColorImageView(i: Int): ImageView {
        // The 3-pixel padding lets the background show as a frame: color_222222 when selected,
        // white otherwise.
        val imageView = ImageView(context)
        imageView.setPadding(3, 3, 3, 3)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setOnClickListener(FlexColorImageClickListener(i))
        return imageView
    }

    /**
     * 创建flexsiz
     */
    @SuppressLint("InflateParams")//屏蔽父布局传空警告
    private fun createFlexSizeView(sizeIt: Int): TextView {
        // Inflated without a parent, so the caller must set layout params, as displayedVariant
        // does.
        return LayoutInflater.from(context).inflate(R.layout.edit_textview, null) as TextView

    }

    /**
     * colorview点击回调
     */
    private inner class FlexColorImageClickListener(private val index: Int) : View.OnClickListener {
        /**
         * Highlights the tapped thumbnail and switches the shown product to products at the same
         * index. This treats the color list and the products list as matching one to one.
         */
        override fun onClick(v: View) {
            val childCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            for (i in 0..childCount!! - 1) {
                val imageView = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (index == i) {
                    defaultColorIndex = i
                    imageView.setBackgroundResource(R.color.color_222222)

                    val colorImage =
                        allVariantColorImage?.get(index)
                    if (!TextUtils.isEmpty(colorImage?.color)) {
                        val productEntity = viewModule?.getProductDetailEntity()?.products?.get(i)
                        val colorDec = mViewBinding?.includeVariantSelect?.tvColorDec
                        if (!TextUtils.isEmpty(productEntity!!.theme)) colorDec?.text =
                            UIUitls.toUpperCaseFirstOne(colorImage?.color + "-" + productEntity.theme)
                        else colorDec?.text =
                            UIUitls.toUpperCaseFirstOne(colorImage?.color)

                        // The whole product changes with the color. The view module and the image
                        // strip are rebuilt, and the size choice is kept through defaultSizeIndex.
                        product!!.product = viewModule?.getProductDetailEntity()?.products?.get(i)
                        viewModule = ProductDetailViewModule(product)
                        mAdapter!!.setData(viewModule!!.getProductMainImages())
                        try {
                            mViewBinding?.product = viewModule
                            currentSelectedColor = colorImage!!.color!!
                            val productEntity1 = viewModule?.getProductDetailEntity()?.products?.get(i)
                            // The new variant is taken by position defaultSizeIndex in that
                            // product's variants, so variant order is expected to follow size
                            // order. An exception in this block clears the variant, which disables
                            // buy.
                            currentVariant = productEntity1!!.variants[defaultSizeIndex]
                            changeImageAndPrice()
                            // Writing num back re-runs handNum against the new variant's
                            // inventory.
                            mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                        } catch (e: Exception) {
                            currentVariant = null
                            changeImageAndPrice()
                        }
                    }
                } else {
                    // Every other thumbnail is reset to the unselected white background.
                    imageView.setBackgroundResource(R.color.white)
                }
            }
        }

    }

    /**
     * contact sizeview点击
     */
    private inner class FlexSizeClickListener(private val index: Int) : View.OnClickListener {
        /**
         * Highlights the tapped chip and looks up the variant for the current color and the chip's
         * trimmed text. A null result disables buying. The quantity is reset to 1.
         */
        override fun onClick(v: View) {
            val childCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            for (i in 0..childCount!! - 1) {
                val tvSize = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == index) {
                    tvSize.setBackgroundResource(R.drawable.bg_product_solid)
                    tvSize.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    currentSelectedSize = tvSize.text.toString().trim { it <= ' ' }
                    defaultSizeIndex = index

                    //只变化内容
                    val variant = viewModule?.getProductDetailEntity()?.product
                        ?.selectedVariant(currentSelectedColor, currentSelectedSize)
                    num = 1
                    currentVariant = variant
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                    changeImageAndPrice()
                    changeVariantSizeDescription(variant)
                } else {
                    tvSize.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                    tvSize.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                }
            }
        }
    }

    /**
     * 修改变量的图像和价格
     */
    private fun changeImageAndPrice() {
        // Called after every change of currentVariant. The button text is reset each time, so the
        // cart override must be applied again below.
        if (currentVariant == null) {
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return
        }
        mViewBinding?.btBuy?.isEnabled = true
        mViewBinding?.btBuy?.text = getString(R.string.add_to_bag)
        if (product!!.isProductCart) {
            mViewBinding!!.ibLike.visibility = View.GONE
            mViewBinding!!.btBuy.text = activity!!.getString(R.string.confirm)
        }
        //商品展示图
        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(currentVariant!!.image))
            .into(mViewBinding?.ivProduct!!)
        //变量的价格
        mViewBinding?.tvMaxPrice?.text = currentVariant!!.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant!!.minPrice().toString()
        //百分比
        mViewBinding?.tvOff?.text = currentVariant!!.discount
    }

    /**
     * 变量切换 描述改变
     */
    @SuppressLint("SetTextI18n")
    private fun changeVariantSizeDescription(defaultVariant: VariantEntity?) {
        // A null variant leaves the previous description in place.
        if (defaultVariant == null) return
        if (!TextUtils.isEmpty(defaultVariant.description)) {
            // The description is turned into HTML by UIUitls and then rendered as styled text.
            mViewBinding?.includeVariantSelect?.tvSizeDec?.text = Html.fromHtml(UIUitls.getDescriptionHtml(defaultVariant.description))
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.VISIBLE
        } else {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        }
    }

    /**
     * 预更改变量，而不是直接提交它。
     */
    private fun preEditVariant() {
        // validate qty
        val qty = mViewBinding?.includeVariantSelect?.etProductQty?.text?.toString()
        // The field text, not the num field, decides the quantity, so a value still waiting in the
        // debounce is honored. Non-numeric text becomes 0 and is rejected with the same toast.
        if (TextUtils.isEmpty(qty)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        val num = qty!!.toIntOrNull() ?: 0
        if (num < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }

        // Any status other than 1 is treated as sold out.
        if (product == null || product!!.product == null || product!!.product.status != 1) {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            return
        }
        // A zero minimum price also counts as sold out.
        if (product!!.product.minPrice() != null) {
            if (product!!.product.minPrice().isZero) {
                UIUitls.showToast(resources.getString(R.string.sold_out))
                return
            }
        }
        // Needs a non-null currentVariant; the buy button is enabled only when changeImageAndPrice
        // has found one.
        currentVariant!!.currentSizeIndex = defaultSizeIndex
        currentVariant!!.currentIndex = defaultColorIndex
        // The listener is called before dismissal, with the chosen variant and the quantity from
        // the field.
        if (onEditVariantListener != null) {
            onEditVariantListener!!.onEdit(currentVariant, num)
        }

        // Allows dismissal even after the state has been saved.
        this.dismissAllowingStateLoss()
        // Analytics run after dismissal, and all their exceptions are swallowed, so a logging
        // failure cannot affect the add-to-cart result.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
            val bundle = Bundle()
            // Firebase takes the currency from the price's unit, while AppsFlyer below takes it
            // from currency.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currentVariant!!.minPrice().unit)
            bundle.putString(
                FirebaseAnalytics.Param.PRICE,
                currentVariant!!.minPrice().amount
            )
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, currentVariant!!.id)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            //Appsflyer
            val data = HashMap<String, Any>()
            data["af_content_id"] = currentVariant!!.id
            data["af_price"] = currentVariant!!.minPrice().amount
            data["af_currency"] = currentVariant!!.minPrice().currency
            // AppsFlyer receives the chosen quantity.
            data["af_quantity"] = num.toString()
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.ADD_TO_CART, data
            )
        } catch (e: Exception) {
        }

    }

    /**
     * 选择默认的颜色和尺寸并显示
     */
    private fun selectDefaultColorAndSize() {
        // Highlights the starting product's thumbnail by selectIndex and copies it into
        // defaultColorIndex, so the position of the opened product overrides the color index found
        // by the search.
        if (selectIndex != -1) {
            val colorCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            for (i in 0..colorCount!! - 1) {
                val tvColor = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (selectIndex == i) {
                    defaultColorIndex = selectIndex
                    tvColor.setBackgroundResource(R.color.color_222222)
                    val colorImage = allVariantColorImage?.get(selectIndex)
                    if (!TextUtils.isEmpty(colorImage?.color)) {
                        val productEntity = viewModule?.getProductDetailEntity()?.products?.get(i)
                        var colorDec = mViewBinding?.includeVariantSelect?.tvColorDec
                        if (!TextUtils.isEmpty(productEntity!!.theme)) colorDec?.text =
                            UIUitls.toUpperCaseFirstOne(colorImage?.color + "-" + productEntity.theme)
                        else colorDec?.text =
                            UIUitls.toUpperCaseFirstOne(colorImage?.color)
                    }
                } else {
                    tvColor.setBackgroundResource(R.color.white)
                }
            }
        }

        // Highlights the size chip at defaultSizeIndex and greys out all the others.
        if (defaultSizeIndex != -1) {
            val sizeCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            for (i in 0..sizeCount!! - 1) {
                val tvSize = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == defaultSizeIndex) {
                    tvSize.setBackgroundResource(R.drawable.bg_product_solid)
                    tvSize.setTextColor(context!!.resources.getColor(R.color.color_222222))
                } else {
                    tvSize.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                    tvSize.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                }
            }
        }
    }

    /**
     * onEdit receives a variant typed as nullable and the quantity, which preEditVariant has
     * checked to be at least 1.
     */
    interface OnEditVariantListener {
        fun onEdit(v: VariantEntity?, num: Int)
    }

    /**
     * Shows the sheet normally first. It then loads the support DialogFragment class by name,
     * creates a new instance of it, and sets that instance's mDismissed and mShownByMe fields to
     * false. Any exception, such as the class not being found, is printed and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        try {
            val clazz = Class.forName("android.support.v4.app.DialogFragment")
            val o = clazz.getConstructor().newInstance()
            val dismissed = clazz.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(o, false)
            val shownByMe = clazz.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(o, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
