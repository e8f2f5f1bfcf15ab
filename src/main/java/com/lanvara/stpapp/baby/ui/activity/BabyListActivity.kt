/*
 * Lists the user's babies in a RecyclerView whose last position is treated as an "add baby" row,
 * and lets the user edit, delete, or bind one baby as the current one. onCreate sets up the title
 * bar, where the right button toggles editMode, then builds the adapter and the three actions and
 * requests the list. The adapter sends every click back to private methods of this activity. Their
 * success callbacks update the list or boundBabyId and then redraw it. Bind changes and edits that
 * return RESULT_OK also broadcast a homepage refresh intent.
 */
package com.lanvara.stpapp.baby.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvara.appcommon.util.Toaster
import com.lanvara.stpapp.BaseRvAdapter
import com.lanvara.stpapp.R
import com.lanvara.stpapp.ThemeConfigManager
import com.lanvara.stpapp.baby.action.ActionListener
import com.lanvara.stpapp.baby.action.BabyListAction
import com.lanvara.stpapp.baby.action.BindBabyAction
import com.lanvara.stpapp.baby.action.DelBabyAction
import com.lanvara.stpapp.baby.response.BabyList
import com.lanvara.stpapp.common.base.BaseActivity
import com.lanvara.stpapp.model.data.BabyInfoData
import com.lanvara.stpapp.utils.AccountUtil
import com.bumptech.glide.Glide

import java.util.Calendar
import java.util.Date

/**
 * Description: 我的宝宝列表
 */
class BabyListActivity : BaseActivity() {
    /**
     * The adapter and the three actions are created in initViews and stay null until then.
     */
    private var babyListAdapter: BabyListAdapter? = null
    private var babyListAction: BabyListAction? = null
    private var delBabyAction: DelBabyAction? = null
    private var bindBabyAction: BindBabyAction? = null
    /**
     * The adapter reads this flag on every bind to choose between the delete icon and the bind
     * icon.
     */
    private var editMode = false
    /**
     * An empty string means no baby is bound; rows compare their babyId against this value to pick
     * the bind icon.
     */
    private var boundBabyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initViews()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.title).apply {
            text = "我的宝宝"
            visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.butn_left).apply {
            setImageResource(R.drawable.stp_title_bar_back_btn)
            visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.butn_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.butn_right).apply {
            text = "编辑"
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.butn_right).setOnClickListener {
            // The add placeholder counts as one row, so this check only blocks the toggle when the
            // adapter holds nothing at all.
            if (babyListAdapter == null || babyListAdapter!!.itemCount == 0) {
                return@setOnClickListener
            }
            // A full redraw is needed because bindBabyItem reads editMode when it decides which
            // icon each row shows.
            editMode = !editMode
            findViewById<TextView>(R.id.butn_right).text = if (editMode) "完成" else "编辑"
            babyListAdapter?.notifyDataSetChanged()
        }
        findViewById<RelativeLayout>(R.id.rl_title_bg).setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor())
    }

    private fun initViews() {
        babyListAdapter = BabyListAdapter(this)
        findViewById<RecyclerView>(R.id.babyRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.babyRv).adapter = babyListAdapter

        babyListAction = BabyListAction(this)
        delBabyAction = DelBabyAction(this)
        bindBabyAction = BindBabyAction(this)

        loadBabyList()

        // Puts a blank item in the initial list so the add row appears before any data arrives;
        // setData later replaces the whole list and appends its own blank item.
        babyListAdapter?.addItemToLast(BabyList.BabyItem())

        // Seeds boundBabyId from the stored current baby, so the matching row shows the bound
        // icon.
        if (AccountUtil.getCurrentBabyInfoData() != null) {
            boundBabyId = AccountUtil.getCurrentBabyInfoData().babyId
        }
    }

    private fun loadBabyList() {
        babyListAction?.getBabyList(object : ActionListener<BabyList> {
            override fun onActionFail(code: Int, msg: String) {
                Toaster.show(msg)
            }

            override fun onActionSuccess(response: BabyList?) {
                // A null response or a missing items array leaves the current list unchanged and
                // shows no message.
                if (response == null || response.babyList == null) {
                    return
                }
                if (babyListAdapter != null) {
                    // Gson builds List fields as ArrayList, so this cast succeeds; setData then
                    // keeps this list and appends to it.
                    babyListAdapter?.setData(response.babyList as MutableList<BabyList.BabyItem>)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listeners given to the actions are anonymous objects that reference this activity,
        // so each action is told to drop its listener here.
        babyListAction?.unregisterActionListener()
        delBabyAction?.unregisterActionListener()
        bindBabyAction?.unregisterActionListener()
    }

    /**
     * On success, the same instance is removed from the adapter. boundBabyId is not changed and no
     * refresh broadcast is sent.
     */
    private fun deleteBaby(item: BabyList.BabyItem) {
        delBabyAction?.delBaby(item.babyId, object : ActionListener<String?> {
            override fun onActionSuccess(response: String?) {
                Toaster.show("删除成功")
                babyListAdapter?.removeItem(item)
            }

            override fun onActionFail(code: Int, msg: String) {
                Toaster.show(msg)
            }
        })
    }

    private fun openAddBabyPage() {
        // Passes null data; the result comes back in onActivityResult under
        // CODE_ADD_UPDATE_BABY_INFO.
        EditBabyInfoActivity.startAddBabyInfoActivity(this, EditBabyInfoActivity.FLAG_BABY_ADD, null, CODE_ADD_UPDATE_BABY_INFO)
    }

    /**
     * Copies the row's fields into a BabyInfoData. A blank English name becomes "baby", the same
     * fallback the row label uses.
     */
    private fun editBaby(item: BabyList.BabyItem) {
        val data = BabyInfoData()
        data.babyId = item.babyId
        data.nickname = item.nickname
        data.nameEn = if(TextUtils.isEmpty(item.nameEn)) "baby" else item.nameEn
        data.sex = item.sex
        data.img = item.img
        data.learnedEn = item.learnedEn
        data.birthday = item.birthday
        data.city = item.city
        // FLAG_BABY_MODIFY with data opens editing. openAddBabyPage uses FLAG_BABY_ADD with no
        // data.
        EditBabyInfoActivity.startAddBabyInfoActivity(this, EditBabyInfoActivity.FLAG_BABY_MODIFY, data, CODE_ADD_UPDATE_BABY_INFO)
    }

    /**
     * When bind is true the item becomes the bound baby; when it is false the item is unbound.
     * Only a successful call changes boundBabyId.
     */
    private fun setBoundBaby(bind: Boolean, item: BabyList.BabyItem) {
        bindBabyAction?.bindBaby(bind, item.babyId, object : ActionListener<String?> {
            override fun onActionSuccess(response: String?) {
                // Unbinding stores an empty string, so after the redraw no row shows the bound
                // icon.
                boundBabyId = if (bind) item.babyId else ""
                babyListAdapter?.notifyDataSetChanged()
                sendBroadcast(Intent("com.lanvara.stp.action.receiver.homepage.refresh.data"))
            }

            override fun onActionFail(code: Int, msg: String) {
                Toaster.show(msg)
            }
        })
    }

    /**
     * Only RESULT_OK with this request code is handled: it broadcasts a homepage refresh and
     * reloads the list, and setData replaces the rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CODE_ADD_UPDATE_BABY_INFO -> {
                    sendBroadcast(Intent("com.lanvara.stp.action.receiver.homepage.refresh.data"))
                    loadBabyList()

                }
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_baby_list
    }

    /**
     * This screen uses no presenter, so this hook and detachPresenter are left empty.
     */
    override fun attachPresenter() {
    }

    override fun detachPresenter() {
    }

    /**
     * Holds the baby rows plus one trailing blank item that renders as the add row. activity is
     * set only when the given context is a BabyListActivity; clicks and the editMode check go
     * through it.
     */
    class BabyListAdapter(context: Context) : BaseRvAdapter(context) {
        private var items: MutableList<BabyList.BabyItem> = ArrayList<BabyList.BabyItem>()
        private var activity: BabyListActivity? = null

        init {
            if (context is BabyListActivity) {
                activity = context
            }
        }

        /**
         * Keeps the caller's list itself rather than a copy, appends the blank item for the add
         * row, and redraws.
         */
        fun setData(data: MutableList<BabyList.BabyItem>) {
            items = data
            items.add(BabyList.BabyItem())
            notifyDataSetChanged()
        }

        /**
         * Does not notify the view; initViews calls it before the first layout.
         */
        fun addItemToLast(item: BabyList.BabyItem) {
            items.add(item)
        }

        /**
         * BabyItem does not override equals, so remove matches only the same instance that was
         * bound to the row.
         */
        fun removeItem(item: BabyList.BabyItem) {
            if (items.size == 0) {
                return
            }
            items.remove(item)
            notifyDataSetChanged()
        }

        /**
         * Example: 3 babies plus the blank item gives a size of 4, so positions 0 to 2 are babies
         * and position 3 is the add row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == items.size - 1) TYPE_ADD else TYPE_ITEM
        }

        /**
         * getItemViewType returns only these two types, so one of the branches always inflates a
         * view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var view: View? = null
            when (viewType) {
                TYPE_ITEM -> view = LayoutInflater.from(mContext).inflate(R.layout.item_baby_list, parent, false)
                TYPE_ADD -> view = LayoutInflater.from(mContext).inflate(R.layout.item_add_baby, parent, false)
            }
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                TYPE_ITEM -> bindBabyItem(items[position], holder as MyViewHolder)
                TYPE_ADD -> bindAddItem(holder as MyViewHolder)
            }
        }

        private fun bindAddItem(holder: MyViewHolder) {
            holder.getView(R.id.itemLayout).setOnClickListener(View.OnClickListener {
                activity?.openAddBabyPage()
            })
        }

        private fun bindBabyItem(item: BabyList.BabyItem, holder: MyViewHolder) {
            (holder.getView(R.id.nameAgeTv) as TextView).text =
                "${item.nickname} / ${if(TextUtils.isEmpty(item.nameEn)) "baby" else item.nameEn} / ${formatAge(item.birthday.toLong())}"

            if (!TextUtils.isEmpty(item.img)) {
                Glide.with(mContext!!)
                    .load(item.img)
                    .into(holder.getView(R.id.civ) as ImageView)
            } else {
                // Clearing the Glide request keeps a recycled view from later showing the image
                // that was loading for a different baby.
                val civ = holder.getView(R.id.civ) as ImageView
                Glide.clear(civ)
                civ.setImageResource(R.drawable.icon_baby_head)
            }

            // Listeners are set again on every bind so that a recycled holder acts on its current
            // item.
            holder.getView(R.id.itemLayout).setOnClickListener(View.OnClickListener {
                activity?.editBaby(item)
            })
            holder.getView(R.id.delIv).setOnClickListener(View.OnClickListener {
                activity?.deleteBaby(item)
            })
            holder.getView(R.id.bindIv).setOnClickListener(View.OnClickListener {
                // The value is true when this item is not the bound one, so a tap binds it.
                // Tapping the bound row passes false and unbinds it.
                val isBound = item.babyId != activity?.boundBabyId
                activity?.setBoundBaby(isBound, item)
            })

            val bindView = holder.getView(R.id.bindIv) as ImageView
            // In edit mode only the delete icon shows. Otherwise the bind icon shows and marks the
            // row that matches boundBabyId.
            if (activity!!.editMode) {
                holder.getView(R.id.delIv).visibility = View.VISIBLE
                bindView.visibility = View.GONE
            } else {
                holder.getView(R.id.delIv).visibility = View.GONE
                bindView.visibility = View.VISIBLE
                if (item.babyId == activity?.boundBabyId) {
                    bindView.setImageResource(R.drawable.icon_bind_baby)
                } else {
                    bindView.setImageResource(R.drawable.icon_unbind_baby)
                }
            }
        }

        /**
         * Works from calendar fields in the default time zone, borrowing a month when the day
         * difference is negative and a year when the month difference is negative. Example: birth
         * on day 20 of month 3, today day 10 of month 5 of the next year gives dayDiff -10,
         * monthDiff 2-1=1, yearDiff 1, so the result is "1岁1个月". Birth in month 10 and today in
         * month 2 of the next year, same day, gives monthDiff -8+12=4 and yearDiff 0, so the
         * result is "4个月".
         */
        private fun formatAge(birthTime: Long): String {
            val today = Calendar.getInstance()
            today.time = Date()
            val birthdayDate = Calendar.getInstance()
            // The birthday is in seconds, so it is multiplied by 1000 because Date expects
            // milliseconds.
            birthdayDate.time = Date(birthTime * 1000)
            var dayDiff = today[Calendar.DAY_OF_MONTH] - birthdayDate[Calendar.DAY_OF_MONTH]
            var monthDiff = today[Calendar.MONTH] - birthdayDate[Calendar.MONTH]
            var yearDiff = today[Calendar.YEAR] - birthdayDate[Calendar.YEAR]
            if (dayDiff < 0) {
                monthDiff--
            }
            if (monthDiff < 0) {
                monthDiff += 12
                yearDiff--
            }
            var age = ""
            if (yearDiff == 0) {
                age = "${monthDiff}个月"
            } else {
                age = "${yearDiff}岁${monthDiff}个月"
            }
            return age
        }

        companion object {
            const val TYPE_ITEM = 1
            const val TYPE_ADD = 2
        }
    }

    companion object {
        /**
         * The same request code is used for both adding and editing a baby, so onActivityResult
         * handles both the same way.
         */
        const val CODE_ADD_UPDATE_BABY_INFO = 1
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, BabyListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
