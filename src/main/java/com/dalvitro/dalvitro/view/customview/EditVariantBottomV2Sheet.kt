/*
 * Shows a bottom sheet where the user picks a colour, a size and a quantity for a product, then
 * hands the chosen variant and quantity to a listener and logs add-to-cart events to Firebase
 * Analytics and AppsFlyer. editProduct puts the product and a size string into the arguments, and
 * onCreateView reads them back. initData then picks the active product by selectedProductId and
 * wraps it in ProductDetailViewModule. displayedVariant builds the colour thumbnails and size
 * chips and searches for a default variant, and selectDefaultColorAndSize and changeImageAndPrice
 * turn that choice into highlights, price and button state. The click listeners, the debounced
 * quantity stream and the Save button all share currentSelectedColor, currentSelectedSize,
 * currentVariant and num.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditVariantBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.activity.WebActivity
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

/**
 * Create it through editProduct: onCreateView casts the "product" argument to ProductDetailEntity,
 * so showing the sheet without that argument throws.
 */
class EditVariantBottomV2Sheet : BottomSheetDialogFragment() {
    /**
     * An empty string means no colour or size is chosen yet; displayedVariant only fills these
     * while they are empty, so the first matching variant it finds is kept.
     */
    private var currentSelectedColor = ""
    private var currentSelectedSize = ""
    /**
     * The variant that Save reports. When it is null, changeImageAndPrice disables the buy button
     * with the sold-out text and handNum ignores quantity input.
     */
    var currentVariant: VariantEntity? = null
    var product: ProductDetailEntity? = null
    var onEditVariantListener: OnEditVariantListener? = null
    var mViewBinding: ViewEditVariantBinding? = null
    /**
     * The last variant tried by the default search in displayedVariant; at the end of that method
     * it supplies the size description.
     */
    private var defaultVariant: VariantEntity? = null
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null
    private var allVariantSize: List<String>? = null
    private var viewModule: ProductDetailViewModule? = null
    /**
     * Child positions of the highlighted thumbnail and chip. Both start at 0, so the first child
     * is highlighted when no variant matches.
     */
    private var defaultColorIndex: Int = 0
    private var defaultSizeIndex: Int = 0
    /**
     * Read from the "size" argument. A missing argument becomes the text "null", because toString
     * is called on a null String?.
     */
    private var sizeThis = ""
    /**
     * The quantity, starting at 1. desNum never takes it below 1, and handNum clamps it to stock
     * or 10000.
     */
    private var num = 1
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Before onCreateView the binding is null, so only the field changes; initData later copies
     * the field into the quantity box.
     */
    fun setNum(num: Int) {
        this.num = num
        mViewBinding?.includeVariantSelect?.etProductQty?.setText(this.num.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewEditVariantBinding.inflate(inflater, container, false)
        // Keep touches on the quantity field from being taken by the sheet
        mViewBinding?.includeVariantSelect?.etProductQty?.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event for the EditText, so it still takes focus and
            // places the cursor.
            false
        }
        val arguments = arguments
        product = arguments?.get("product") as ProductDetailEntity
        // Compared in selectDefaultColorAndSize against each size, and it wins over the default
        // size when it matches exactly.
        sizeThis = arguments?.getString("size").toString()

        // With no product list, only the close button is wired. The early return skips initData,
        // the expand behaviour and the quantity stream, so the sheet stays in its sold-out state.
        if (product?.products == null) {
            mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return mViewBinding?.root
        }
        // initData writes num into the quantity box before the text stream below subscribes, and
        // skipInitialValue drops the text already present, so that first write never reaches
        // handNum.
        initData()

        // Show the sheet fully expanded
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.dalvitro.dalvitro.R.id.design_bottom_sheet)
            // findViewById can return null, so expanding is skipped when the sheet container is
            // not found.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding?.btBuy?.setOnClickListener {
            preEditVariant()
        }
        // debounce runs on a background scheduler, so observeOn brings values back to the main
        // thread before handNum touches views. Typing "1", "12" and "120" within 200 ms delivers
        // only 120. Empty or non-numeric text is dropped, so an empty box leaves num unchanged.
        RxTextView.textChanges(mViewBinding?.includeVariantSelect?.etProductQty!!)
                .skipInitialValue()
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter { !TextUtils.isEmpty(it) && it.toString().toIntOrNull() != null }
                .map { it.toString().toInt() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handNum(it)
                }
        mViewBinding?.includeVariantSelect?.ibAdd?.setOnClickListener { addNum() }
        mViewBinding?.includeVariantSelect?.ibDes?.setOnClickListener { desNum() }
        return mViewBinding?.root
    }

    /**
     * Stops at 1. The new text goes through the quantity stream, so handNum also clamps the
     * lowered value.
     */
    private fun desNum() {
        if (num == 1) return
        mViewBinding?.includeVariantSelect?.etProductQty?.apply {
            setText((--num).toString())
        }
    }

    /**
     * Has no upper bound here; the rewritten text reaches handNum after the debounce. With
     * inventory 3 and num 3, tapping + writes "4", and handNum then resets the box to "3" and
     * shows "Only 3 left".
     */
    private fun addNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.apply {
            setText((++num).toString())
        }
    }

    /**
     * The checks run in a fixed order. If domestic delivery is enabled, its inventory caps the
     * quantity and the method returns. Otherwise, a product that is not auto-inventory is capped
     * by the variant's inventory. Any other case is capped only at 10000.
     */
    private fun handNum(integer: Int?) {
        if (currentVariant == null) return
        if (integer == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
            return
        }
        // Negative values can pass the stream filter, because toIntOrNull accepts "-5". Clearing
        // the box emits empty text, which the filter drops, so num stays 0 until the user types
        // again.
        if (integer < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
            return
        }
        num = integer
        // Assumes domesticDelivery and its enabled flag are non-null whenever a variant is set;
        // the !! throws otherwise.
        if (currentVariant?.domesticDelivery?.enabled!!) {
            // At exactly the stock level only the warning is shown. Above it, the text is
            // rewritten to the stock, which emits again and lands here with equality. For example,
            // 7 against inventory 5 becomes "5" plus "Only 5 left".
            if (num >= currentVariant?.domesticDelivery?.inventory!!) {
                if (num > currentVariant?.domesticDelivery?.inventory!!) {
                    // The cursor is moved to the end of the rewritten text so further typing
                    // appends.
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant?.domesticDelivery?.inventory.toString())
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect?.etProductQty?.text?.length!!)
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text =
                        "Only " + currentVariant?.domesticDelivery?.inventory + " left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else {
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }
            return
        }
        if (!viewModule?.productDetailEntity?.product?.isAutoInventory!!) {
            // Unlike the domestic branch, a quantity below stock falls through, so the warning is
            // hidden and the 10000 cap still applies.
            if (num >= currentVariant!!.inventory) {
                if (num > currentVariant!!.inventory) {
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant!!.inventory.toString())
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect!!.etProductQty.text.length)
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text = "Only " + currentVariant!!.inventory + " left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
                return
            }
        }

        mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE

        if (num > 10000) {
            num = 10000
            mViewBinding?.includeVariantSelect?.etProductQty?.setText(10000.toString())
            // Position 5 is the length of "10000", which puts the cursor after the last digit.
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
        }
    }

    /**
     * Reads the box directly instead of num, because num can lag the text by the debounce or still
     * hold an earlier value after the box was cleared.
     */
    private fun preEditVariant() {
        val numStr = mViewBinding?.includeVariantSelect?.etProductQty?.text?.toString()
        if (TextUtils.isEmpty(numStr)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // Text too large for an Int also gives null and therefore 0. For example, "99999999999" is
        // rejected with the same toast as an empty box.
        val num = numStr!!.toIntOrNull() ?: 0
        if (num < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // The listener is called and the sheet dismissed before any analytics. The catch-all below
        // swallows any analytics exception, including one from the !! calls, so it never undoes
        // the edit.
        onEditVariantListener?.onEdit(currentVariant, num)
        dismissAllowingStateLoss()
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
            //添加购物车事件
            var bundle = Bundle()

            // Firebase takes its currency from the price's unit, while the AppsFlyer map below
            // uses its currency field; both use the amount of minPrice.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currentVariant!!.minPrice().unit)
            bundle.putString(FirebaseAnalytics.Param.PRICE, currentVariant!!.minPrice().amount)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            var map = HashMap<String, Any?>()
            map[AFInAppEventParameterName.CONTENT_ID] = currentVariant!!.id
            map[AFInAppEventParameterName.PRICE] = currentVariant!!.minPrice().amount
            map[AFInAppEventParameterName.CURRENCY] = currentVariant!!.minPrice().currency
            // AppsFlyer receives the validated quantity as a string.
            map[AFInAppEventParameterName.QUANTITY] = num.toString()
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_CART, map)
        } catch (e: Exception) {

        }
    }

    /**
     * Sets product.product to the entry in products whose id equals selectedProductId. If none
     * matches, product.product keeps the value deserialized with the entity, and only a null there
     * stops the setup.
     */
    private fun initData() {
        val arguments = arguments
        product = arguments?.get("product") as ProductDetailEntity
        if (product?.products != null) {
            for (pro in product?.products!!) {
                if (product?.selectedProductId == pro.id) {
                    product?.product = pro
                    break
                }
            }
        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            dismiss()
        }

        if (product?.product == null) {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            // Returns before viewModule is built, so no thumbnails, chips or variant are set up
            // and the buy button keeps its layout state.
            return
        }

        viewModule = ProductDetailViewModule(product)
        // Binds the view module to the layout's product variable, so data-bound views read from
        // it.
        mViewBinding?.product = viewModule
        displayedVariant()
        mViewBinding?.includeVariantSelect?.etProductQty?.apply {
            setText(this@EditVariantBottomV2Sheet.num.toString())
        }
    }

    /**
     * Colour thumbnails come from the whole entity and sizes from the active product. For the
     * default, colours are the outer loop and sizes the inner one, and the first pair that
     * selectedVariant resolves wins. With colours [Red, Blue] and sizes [S, M], if Red/S is null
     * and Red/M exists, the result is Red, M and indices 0 and 1, and Blue is not tried.
     */
    private fun displayedVariant() {
        allVariantColorImage = viewModule?.productDetailEntity?.allVariantColorImage()
        allVariantSize = viewModule?.productDetailEntity?.product?.allVariantSize()
        mViewBinding?.includeVariantSelect?.flexColor?.apply {
            removeAllViews()
        }
        var imageView: ImageView?
        if (allVariantColorImage != null) {
            // A single LayoutParams of dimension x82 by x110 is shared by every thumbnail.
            val imageHeight = context!!.resources.getDimension(R.dimen.x110).toInt()
            val imageWith = context!!.resources.getDimension(R.dimen.x82).toInt()
            val layoutParams = FlexboxLayout.LayoutParams(imageWith, imageHeight)
            for ((index, image) in allVariantColorImage?.withIndex()!!) {
                imageView = createFlexColorImageView(index)
                imageView.layoutParams = layoutParams
                Glide.with(context!!).load(UrlMapper.getSmallImage(image.image)).into(imageView)

                if (TextUtils.isEmpty(currentSelectedColor) && allVariantSize != null) {
                    for (sizeItem in allVariantSize!!.withIndex()) {
                        defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(allVariantColorImage?.get(index)?.color,
                                allVariantSize!![sizeItem.index])
                        // currentVariant is overwritten on each attempt, so if no pair matches it
                        // ends null and changeImageAndPrice shows sold out.
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedColor = allVariantColorImage?.get(index)?.color!!
                            currentSelectedSize = allVariantSize!![sizeItem.index]
                            defaultColorIndex = index
                            defaultSizeIndex = sizeItem.index
                            break
                        }
                    }
                } else if (TextUtils.isEmpty(currentSelectedColor)) {
                    defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(allVariantColorImage?.get(index)?.color,
                            null)
                    currentVariant = defaultVariant
                    if (currentVariant != null) {
                        currentSelectedColor = allVariantColorImage?.get(index)?.color!!
                        defaultColorIndex = index
                    }
                }
                mViewBinding?.includeVariantSelect?.flexColor?.addView(imageView)
            }
        }

        var flexSizeView: TextView?
        val flexSizeCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        var sizeHeight: Int? = null
        var sizeWith: Int? = null
        var layoutParamsSize: FlexboxLayout.LayoutParams? = null

        if (allVariantSize != null) {
            // Chips and the size-chart link are built only when flexSize holds at most one child.
            // With more children already present, only the highlighting in
            // selectDefaultColorAndSize runs.
            if (flexSizeCount!!.toInt() <= 1) {
                sizeHeight = context!!.resources.getDimension(R.dimen.x55).toInt()
                sizeWith = context!!.resources.getDimension(R.dimen.x110).toInt()
                layoutParamsSize = FlexboxLayout.LayoutParams(sizeWith, sizeHeight)

                mViewBinding?.includeVariantSelect?.tvSizeChart?.setOnClickListener {
                    context?.apply {
                        // The chart URL is the product's sizeChart with "?productId=" and the
                        // product id appended, and it opens in WebActivity.
                        startActivity(WebActivity.navigator(this,
                                viewModule?.productDetailEntity?.product?.sizeChart!! + "?productId=" + viewModule?.productDetailEntity?.product?.id,
                                context!!.getString(R.string.size_chart)))
                    }
                }

                if (!TextUtils.isEmpty(viewModule?.productDetailEntity?.product?.sizeChart)) {
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the link's space in the layout.
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.INVISIBLE
                }

                allVariantSize?.withIndex()?.forEach {
                    val size: String = it.value
                    flexSizeView = createFlexSizeView(it.index)
                    flexSizeView?.layoutParams = layoutParamsSize
                    flexSizeView?.text = size
                    flexSizeView?.setOnClickListener(FlexSizeClickListener(it.index))
                    // This is the same search with sizes as the outer loop. It only runs if the
                    // colour search left the size empty. With no colour thumbnails, the size-only
                    // lookup below is used instead.
                    if (TextUtils.isEmpty(currentSelectedSize) && allVariantColorImage != null) {
                        for (color in allVariantColorImage!!.withIndex()) {
                            defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                    allVariantColorImage!![color.index].color,
                                    allVariantSize!![it.index])
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage!![color.index].color
                                currentSelectedSize = allVariantSize!![it.index]
                                defaultColorIndex = color.index
                                defaultSizeIndex = it.index
                                break
                            }
                        }
                    } else if (TextUtils.isEmpty(currentSelectedSize)) {
                        defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(null,
                                allVariantSize!![it.index])
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedSize = allVariantSize!![it.index]
                            defaultSizeIndex = it.index
                        }
                    }
                    // The chip is inserted at its size index, so chip positions match
                    // allVariantSize indices, which selectDefaultColorAndSize uses for
                    // highlighting.
                    mViewBinding?.includeVariantSelect?.flexSize?.addView(flexSizeView, it.index)
                }
            }
        }

        // The order matters. The highlighting step may replace currentVariant with the size
        // argument's variant before the image and price are drawn from it, while the description
        // still comes from defaultVariant.
        selectDefaultColorAndSize()
        changeImageAndPrice()
        changeVariantSizeDescription(defaultVariant)
    }

    /**
     * The 3-pixel padding lets the background show as a border: color_222222 when selected, white
     * otherwise.
     */
    private fun createFlexColorImageView(i: Int): ImageView = ImageView(context).apply {
        setPadding(3, 3, 3, 3)
        scaleType = ImageView.ScaleType.FIT_XY
        setOnClickListener(FlexColorImageClickListener(i))
    }

    /**
     * Inflated without a parent, so the chip has no layout params until the caller sets them.
     */
    private fun createFlexSizeView(i: Int): TextView = (LayoutInflater.from(context).inflate(R.layout.edit_textview, null) as TextView)
            .apply {
                setOnClickListener(FlexSizeClickListener(i))
            }

    /**
     * Drives the buy button from currentVariant: disabled and sold out when it is null; otherwise
     * enabled as Save, with its image, max and min price and discount shown.
     */
    private fun changeImageAndPrice() {
        if (currentVariant == null) {
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return
        }
        mViewBinding?.btBuy?.isEnabled = true
        mViewBinding?.btBuy?.text = getString(R.string.save)
        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(currentVariant?.image)).into(mViewBinding?.ivProduct!!)
        mViewBinding?.tvMaxPrice?.text = currentVariant?.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant?.minPrice().toString()
        mViewBinding?.tvOff?.text = currentVariant?.discount
    }

    /**
     * A null variant leaves the previous description text and visibility unchanged.
     */
    private fun changeVariantSizeDescription(variant: VariantEntity?) {
        if (variant == null) {
            return
        } else {
            if (TextUtils.isEmpty(variant.description)) {
                mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
            } else {
                mViewBinding?.includeVariantSelect?.tvSizeDec?.text = variant.description
                mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Highlights the thumbnail at defaultColorIndex and shows its colour through the you_select
     * string; with no thumbnails the loop has no children to visit.
     */
    private fun selectDefaultColorAndSize() {
        if (defaultColorIndex != -1) {
            val flexColorCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            (0..flexColorCount!! - 1).forEach {
                val imageView = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(it) as ImageView
                if (defaultColorIndex == it) {
                    imageView.setBackgroundResource(R.color.color_222222)
                    val product: ProductVariantImage? = allVariantColorImage?.get(defaultColorIndex)
                    if (!TextUtils.isEmpty(product?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context!!.getString(R.string.you_select,
                                product?.color)
                    }
                } else {
                    imageView.setBackgroundResource(R.color.white)
                }
            }
        }

        val flexSizeCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        if (allVariantSize != null) {
            // The highlight, currentSelectedSize and currentVariant follow the size argument when
            // it matches a size; otherwise they keep the default picked in displayedVariant.
            for (sizeItem in allVariantSize!!.withIndex()) {
                if (sizeThis == allVariantSize!![sizeItem.index]) {
                    defaultSizeIndex = sizeItem.index
                    currentSelectedSize = sizeThis
                    // The colour is passed as null when empty, so a size-only product still
                    // resolves a variant.
                    currentVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                            currentSelectedColor.takeIf { c -> c.isNotEmpty() }, currentSelectedSize)
                    break
                }
            }
        }
        (0..flexSizeCount!! - 1).forEach {
            val textView = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(it) as TextView
            if (defaultSizeIndex == it) {
                textView.setBackgroundResource(R.drawable.bg_product_solid)
                textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
            } else {
                textView.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
            }
        }
    }

    /**
     * Holds the thumbnail position it was created for; each click re-applies highlights across all
     * thumbnails.
     */
    private inner class FlexColorImageClickListener(index: Int) : View.OnClickListener {
        private var index: Int = -1

        init {
            this.index = index
        }

        override fun onClick(v: View) {
            val flexColorCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            (0..flexColorCount!! - 1).forEach {
                val imageView = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(it) as ImageView
                if (index == it) {
                    imageView.setBackgroundResource(R.color.color_222222)
                    val product: ProductVariantImage? = allVariantColorImage?.get(index)
                    if (!TextUtils.isEmpty(product?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context?.getString(R.string.you_select,
                                product?.color)

                        currentSelectedColor = product?.color!!
                        // Thumbnail position is used as an index into products, and the variant
                        // is looked up in that product with the current size. The size highlight
                        // and currentSelectedSize are left as they were.
                        this@EditVariantBottomV2Sheet.product!!.product = viewModule?.productDetailEntity?.products?.get(it)
                        // Rebuilding viewModule makes later size clicks and the inventory check in
                        // handNum read the newly chosen product.
                        viewModule = ProductDetailViewModule(this@EditVariantBottomV2Sheet.product)
                        val entity = viewModule?.productDetailEntity?.product?.selectedVariant(currentSelectedColor,
                                currentSelectedSize.takeIf { s -> s.isNotEmpty() })
                        this@EditVariantBottomV2Sheet.currentVariant = entity
                        changeImageAndPrice()
                        // Writing num back fires the text watcher, so after the debounce handNum
                        // re-checks the quantity against the new variant's stock.
                        this@EditVariantBottomV2Sheet.mViewBinding?.includeVariantSelect?.etProductQty?.apply {
                            setText(this@EditVariantBottomV2Sheet.num.toString())
                        }
                    }
                } else {
                    imageView.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Takes the size from the chip's trimmed text rather than from allVariantSize, and looks it up
     * with the current colour. Unlike a colour click, it does not rewrite the quantity box, so
     * stock is only re-checked on the next quantity change.
     */
    private inner class FlexSizeClickListener(i: Int) : View.OnClickListener {
        private var index: Int = -1

        init {
            index = i
        }

        override fun onClick(v: View) {
            val flexSizeCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            (0..flexSizeCount!! - 1).forEach {
                val textView = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(it) as TextView
                if (it == index) {
                    textView.setBackgroundResource(R.drawable.bg_product_solid)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    // The predicate drops leading and trailing spaces and control characters.
                    currentSelectedSize = textView.text.toString().trim { it <= ' ' }
                    val variant = viewModule?.productDetailEntity?.product?.selectedVariant(currentSelectedColor,
                            currentSelectedSize)
                    currentVariant = variant
                    changeImageAndPrice()
                    changeVariantSizeDescription(variant)
                } else {
                    textView.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                }
            }
        }
    }

    /**
     * Called only from preEditVariant, with a quantity already checked to be at least 1.
     */
    interface OnEditVariantListener {
        fun onEdit(v: VariantEntity?, num: Int)
    }

    companion object {
        /**
         * Stores the size under "size" and the product as a Serializable under "product", the two
         * keys that onCreateView and initData read back.
         */
        @JvmStatic
        fun editProduct(product: ProductDetailEntity, size: String): EditVariantBottomV2Sheet =
                EditVariantBottomV2Sheet()
                        .apply {
                            val bundle = Bundle()
                            bundle.putString("size", size)
                            bundle.putSerializable("product", product)
                            arguments = bundle
                        }
    }


}
