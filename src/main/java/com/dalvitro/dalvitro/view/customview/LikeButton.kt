package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalvitro.dalvitro.R

/**
 * Wishlist heart of a product: isLike switches between the saved (red) and the unsaved icon.
 */
class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    var isLike: Boolean = false
        set(value) {
            field = value
            setImageResource(if (value) R.drawable.ic_save_red else R.drawable.ic_unlike)
        }

    @JvmName("updateLike")
    fun setLike(like: Boolean) {
        isLike = like
    }
}
