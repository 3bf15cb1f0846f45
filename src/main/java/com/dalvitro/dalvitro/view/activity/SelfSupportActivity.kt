/*
 * Shows a list of self-help support questions fetched from the API and lets the user open an
 * answer for one or go on to contact support. onCreate wires the back and contact buttons, then
 * requests the questions, and QuestionSubscriber builds a QuestionAdapter once they arrive. An
 * optional order passed by navigator under the "order" key is read again when the contact button
 * is pressed and forwarded to ContactSupportActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelfQuestionBinding
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.SelfContactQuestion
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import java.io.Serializable

class SelfSupportActivity : RxActivity<List<SelfContactQuestion>>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_support)
        (findViewById<TextView>(R.id.tv_title)).text = getString(R.string.contact_support)
        initEvent()
        initData()
    }


    private fun initEvent() {
        (findViewById<ImageButton>(R.id.ib_back)).setOnClickListener { finish() }
        (findViewById<Button>(R.id.bt_contact)).setOnClickListener { enterContactSupportPage() }
    }


    private fun enterContactSupportPage() {
        // The order extra is optional; when it is absent the entity stays null and
        // ContactSupportActivity.navigator receives null.
        var entity: OrderHistoryEntity? = null
        if (null != intent.getSerializableExtra("order")) {
            entity = intent.getSerializableExtra("order") as OrderHistoryEntity
        }
        startActivity(ContactSupportActivity.navigator(this, entity))
    }


    private fun initData() {
        val observable = applicationComponent.api().selfQuestions()
        // The list stays empty until QuestionSubscriber receives the result and fills the
        // RecyclerView.
        execute(QuestionSubscriber(), observable)
    }


    private inner class QuestionSubscriber : BaseObserver<List<SelfContactQuestion>>() {

        /**
         * The adapter and layout manager are attached only here, after the questions arrive; a
         * null result gives an adapter whose item count is 0.
         */
        override fun onHandleSuccess(result: List<SelfContactQuestion>?) {
            val adapter = QuestionAdapter(result)
            (findViewById<RecyclerView>(R.id.rcv_question)).adapter = adapter
            (findViewById<RecyclerView>(R.id.rcv_question)).layoutManager = LinearLayoutManager(this@SelfSupportActivity)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }


    class QuestionAdapter(private var questions: List<SelfContactQuestion>?) : RecyclerView.Adapter<QuestionAdapter.ItemViewHolder>() {

        /**
         * Set from the parent view in onCreateViewHolder and used by enterAnswerPage to start the
         * answer screen; it is null until the first holder is created.
         */
        private var context: Context? = null

        override fun getItemCount(): Int {
            return if (null != questions) questions!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            context = parent.context
            val binding = ItemSelfQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getItemCount returns 0 for a null list, so this is only reached when questions is
            // non-null.
            holder.bind(questions!![position])
        }

        inner class ItemViewHolder(var binding: ItemSelfQuestionBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(question: SelfContactQuestion) {
                binding.question = question
                // The click listener is replaced on every bind, so a recycled holder opens the
                // question it currently shows.
                binding.root.setOnClickListener { enterAnswerPage(question) }
                binding.executePendingBindings()
            }
        }


        /**
         * 跳转问题答案界面
         */
        internal fun enterAnswerPage(question: SelfContactQuestion) {
            val intent = SelfAnswerActivity.navigator(context!!, question.question, question.answer)
            if (null != this.context) {
                context!!.startActivity(intent)
            }
        }

    }

    companion object {


        /**
         * Wraps the optional order as a Serializable under the "order" key, which
         * enterContactSupportPage reads back; a null order leaves that extra null.
         */
        fun navigator(context: Context, orderEntity: OrderHistoryEntity?): Intent {
            val intent = Intent(context, SelfSupportActivity::class.java)
            intent.putExtra("order", orderEntity as Serializable?)
            return intent
        }
    }


}
