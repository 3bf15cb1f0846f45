/*
 * Displays a question as plain text and its answer rendered from HTML, both taken from the extras
 * that navigator() sets.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.ImageButton
import android.widget.TextView
import com.dalvitro.dalvitro.R

/**
 * Shows the answer to one self-help question picked in SelfSupportActivity. The answer may hold
 * HTML and links.
 */
class SelfAnswerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_answer)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.faq)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_question).text = intent.getStringExtra("question")
        val answer = intent.getStringExtra("answer")
        val tvAnswer = findViewById<TextView>(R.id.tv_answer)
        // A missing answer shows blank instead of passing null to Html.fromHtml.
        tvAnswer.text = if (answer == null) "" else Html.fromHtml(answer)
        // Without this movement method, links in the rendered answer would show but not respond to
        // taps.
        tvAnswer.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Either value may be null; the question then shows blank and the answer is empty.
         */
        fun navigator(context: Context, question: String?, answer: String?): Intent {
            val intent = Intent(context, SelfAnswerActivity::class.java)
            intent.putExtra("question", question)
            intent.putExtra("answer", answer)
            return intent
        }
    }
}
