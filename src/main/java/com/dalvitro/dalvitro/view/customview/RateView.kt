package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five-star picker for a product review; rate is the whole number of stars chosen (1 to 5).
 */
class RateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.ratingBarStyle)
    : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 1f
        rating = 5f
    }

    var rate: Int
        get() = rating.toInt()
        set(value) {
            rating = value.toFloat()
        }
}
