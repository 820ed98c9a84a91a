/*
 * Shows one community post with its author, media, vote options, likes and a threaded reply list,
 * and lets the user comment, reply, like, follow, vote, report or delete. initView reads the post
 * from the intent, either as a JSON DynamicBean or as a bare dynamicId, wires every click and
 * builds the reply adapter, and initData asks CommunityViewModel for the detail. Results come back
 * through LiveData in createObserver: each detail load runs bindDynamic and then requests the
 * replies. The like, reply-delete and reply-add results each reload the detail, which runs that
 * chain again. dynamicBean, isOwner, replyTarget and the two reply lists are the shared state
 * these handlers read and update.
 */
package com.seltanix.weibu.tool.community

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.dialog.widget.ActionSheetDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.common.adapter.DynamicPhotoAdapter
import com.seltanix.weibu.common.adapter.DynamicReplyAdapter
import com.seltanix.weibu.common.tencent.face.Emoji
import com.seltanix.weibu.common.tencent.face.FaceFragment
import com.seltanix.weibu.common.tencent.face.FaceManager
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SoftHideKeyBoardUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.DynamicDetailActivityBinding
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.community.bean.ReplyBean
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity
import com.seltanix.weibu.tool.dialog.TipDialog
import com.seltanix.weibu.tool.mine.FeedbackActivity
import com.seltanix.weibu.tool.user.UserViewModel
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.widget.Direction
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * Screen for a single post; the base class supplies mViewModel (CommunityViewModel) and binding,
 * and calls the initView, initData and createObserver overrides below.
 */
class DynamicDetailActivity :
    BaseActivity<CommunityViewModel, DynamicDetailActivityBinding>() {
    /**
     * Id used for every detail and reply request; when a DynamicBean comes in the intent, its id
     * replaces the "dynamicId" extra.
     */
    private var dynamicId = 0
    /**
     * Last loaded post; null until the intent JSON is parsed or the first detail result arrives,
     * and every click handler that needs it does nothing while it is null.
     */
    private var dynamicBean: DynamicBean? = null
    /**
     * True when the post's user_id matches the stored user id; it is only set in bindDynamic, so
     * before the first load it is false and the action sheet offers reporting.
     */
    private var isOwner = false
    private var pageList = ArrayList<String>()
    private var photoAdapter: DynamicPhotoAdapter? = null
    private var tipDialog: Dialog? = null
    /**
     * One-shot flag from the "isPl" extra: the first bind opens the keyboard, then it is cleared
     * so later refreshes close it instead.
     */
    private var openCommentInput = false
    private var confirmDialog: Dialog? = null
    private var replyAdapter: DynamicReplyAdapter? = null
    /**
     * Replies exactly as received, each parent carrying its children; every fold toggle rebuilds
     * the visible list from this.
     */
    private val rawReplies = ArrayList<ReplyBean>()
    /**
     * Flattened rows handed to the adapter: parents, then their visible children, then an extra
     * type-3 row per parent where the rules below add one.
     */
    private val displayReplies = ArrayList<ReplyBean>()
    /**
     * Id sent by delReply; cleared whenever a reply is chosen as the reply target.
     */
    private var pendingDeleteReplyId = 0

    private val userViewModel: UserViewModel by viewModels()


    /**
     * Requests the post with the dynamicId that initView read from the intent; the result arrives
     * in dynamicDetailLiveData.
     */
    override fun initData() {
        pageList.add("")
        mViewModel.getDynamicDetail(dynamicId)
    }
    /**
     * Reply being answered; null means the next send posts a top-level comment, because addReply
     * then receives null ids.
     */
    private var replyTarget: ReplyBean? = null
    /**
     * Holds MODE_FACE while the emoji panel is open and -1 after it is closed; it starts at 0.
     */
    private var inputMode = 0
    private var faceFragment: FaceFragment? = null
    private lateinit var fragmentManager: FragmentManager

    /**
     * Also collapses moreGroups, so any caller that wants the emoji panel visible must show it
     * after calling this.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.chatMessageInput.windowToken, 0)
        binding.chatMessageInput.clearFocus()
        binding.moreGroups.visibility = View.GONE
    }

    /**
     * True only when Utils.isSet, Utils.isSmrz and Utils.isSexByy all return true; like, follow
     * and send stop silently otherwise.
     */
    private fun checkProfileComplete() = when {
        !Utils.isSet(this) -> false
        !Utils.isSmrz(this) -> false
        !Utils.isSexByy(this) -> false
        else -> true
    }

    /**
     * Rebuilds displayReplies after the fold control of one parent is tapped. Only the parent
     * whose id equals bean.id changes: its isZheDie becomes the opposite of the tapped row's flag,
     * and every other parent keeps its state. Example: raw [A(a1,a2,a3), B] with A unfolded gives
     * [A, a1, a2, a3, row(A,3,false), B]; folded gives [A, a1, row(A,3,true), B].
     */
    private fun toggleReplyFold(bean: ReplyBean) {
        displayReplies.clear()
        for (c in rawReplies) {
            //如果Id相同
            if (c.id == bean.id) {
                //切换折叠状态
                c.isZheDie =
                    !bean.isZheDie
            }
            // Parents are always listed, whatever their fold state.
            displayReplies.add(c)
            val children = c.children
            if (!children.isNullOrEmpty()) {
                if (!c.isZheDie) {
                    //未折叠时，此时将所有子回复添加到displayReplies中
                    for (child in children) {
                        // Children are tagged type 2 before being added, so the adapter receives
                        // them marked apart from their parent.
                        child.type = 2
                        displayReplies.add(child)
                    }
                    // In the unfolded state this extra row is added even when there is only one
                    // child.
                    displayReplies.add(ReplyBean(c.id, 3, false))
                } else {
                    //此时只添加第一条子回复
                    children[0].type = 2
                    // Folded parents still show their first child; the extra row appears only when
                    // there are more children to reveal.
                    displayReplies.add(children[0])
                    if (children.size > 1)
                        displayReplies.add(ReplyBean(c.id, 3, true))
                }
            }
        }
        // The list passed here is the same displayReplies instance the adapter was built with in
        // initView.
        replyAdapter?.replaceAll(displayReplies)
        replyAdapter?.notifyDataSetHasChanged()
    }

    /**
     * Taps on your own replies do nothing here (they are handled by long press); for anyone
     * else's, that reply becomes the target, the hint names its author, and the keyboard opens.
     */
    private fun selectReplyTarget(bean: ReplyBean) {
        //如果不是自己的回复
        if (PreferenceUtil.getUserId() != bean.user_id.toString()) {
            pendingDeleteReplyId = 0
            replyTarget = bean
            val currentText = binding.chatMessageInput.text.toString().trim()
            binding.chatMessageInput.setHint("回复 @${bean.user_nickname}:")
            if (currentText.isNotEmpty()) {
                // Moves the cursor using the length of the trimmed text, so for "hi " the cursor
                // lands at index 2.
                binding.chatMessageInput.setSelection(currentText.length)
            }
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        // Focusability is restored before requestFocus; the soft input is then requested for this
        // field.
        binding.chatMessageInput.setFocusable(true)
        binding.chatMessageInput.setFocusableInTouchMode(true)
        binding.chatMessageInput.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.chatMessageInput, 0)
    }

    /**
     * mode 1 is the title-bar menu for the post; mode 2 acts on the reply in pendingDeleteReplyId.
     * Owners and mode 2 get a single "删除" item, everyone else a single "举报" item, so the item
     * listener never needs to check which item was tapped.
     */
    private fun showActionSheet(mode: Int) {
        //自己的动态或评论只能删除，不能举报
        val arr =
            if (isOwner || mode == 2) arrayOf("删除") else arrayOf("举报")
        val dialog = ActionSheetDialog(this, arr, null)
        dialog.lvBgColor(resources.getColor(R.color.black28)).isTitleShow(false).show()
        dialog.layoutAnimation(null)
        dialog.cornerRadius(10f).dividerHeight(0.5f)
            .dividerColor(resources.getColor(R.color.ic_line))
            .itemTextColor(resources.getColor(R.color.blackF2))
            .cancelText("取消")
            .cancelText(resources.getColor(R.color.black99))
            .setOnOperItemClickL { _, _, _, _ ->
                dialog.dismiss()
                if (mode == 2) {
                    mViewModel.delReply(pendingDeleteReplyId)
                } else {
                    // Returns from the listener without acting when the post has not loaded yet.
                    val t = dynamicBean ?: return@setOnOperItemClickL
                    if (isOwner) {
                        // Deleting a post needs a second confirmation; the result comes back in
                        // delDynamicLiveData, which closes the screen.
                        confirmDialog = DialogUtil.dialogTips(this, "确定要删除该条动态吗？", "提示") {
                            confirmDialog!!.dismiss()
                            mViewModel.delDynamic(t.id)
                        }
                    } else {
                        val b = Bundle()
                        b.putInt("dynamicId", t.id)
                        launchActivity(ReasonForReportingActivity::class.java, b)
                    }
                }
            }
    }

    /**
     * Starts cls with the given extras; when no bundle is passed, an empty one is attached.
     */
    private fun launchActivity(
        cls: Class<*>,
        bundle: Bundle = Bundle()
    ) {
        val i = Intent(this, cls)
        i.putExtras(bundle)
        startActivity(i)
    }

    private fun openUserProfile() {
        // Only other users' ordinary posts (type 0) open a profile; for your own post, an unloaded
        // post or any other type the tap is ignored.
        if (isOwner || dynamicBean?.type != 0) return
        val bundle = Bundle().apply { putInt("userId", dynamicBean!!.user_id) }
        // Opens the profile with request code 100.
        IntentUtil.gotoActivityForResult(this, FriendInfoActivity::class.java, bundle, 100)
    }

    /**
     * Lazily creates the fragment manager reference and the FaceFragment, and installs a fresh
     * listener on each call. The order matters: hideKeyboard sets moreGroups to GONE, so it runs
     * before the panel is made visible.
     */
    private fun showFacePanel() {
        if (!::fragmentManager.isInitialized) fragmentManager = supportFragmentManager
        if (faceFragment == null) faceFragment = FaceFragment()
        hideKeyboard()
        binding.moreGroups.visibility = View.VISIBLE
        binding.chatMessageInput.requestFocus()
        faceFragment!!.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiClick(emoji: Emoji?) {
                // The emoji code is inserted at the cursor, and the whole field is then passed
                // through FaceManager.handlerEmojiText with true.
                val index = binding.chatMessageInput.selectionStart
                val editable = binding.chatMessageInput.text ?: return
                if (emoji != null && !TextUtils.isEmpty(emoji.getFilter())) {
                    editable.insert(index, emoji.getFilter())
                }
                FaceManager.handlerEmojiText(binding.chatMessageInput, editable.toString(), true)
            }

            override fun onCustomFaceClick(index: Int, emoji: Emoji?) { }

            override fun onEmojiDelete() {
                val cursor = binding.chatMessageInput.selectionStart
                val editable = binding.chatMessageInput.text ?: return
                // Nothing sits before the cursor, so there is nothing to delete, and index
                // cursor - 1 would be -1.
                if (cursor <= 0) return
                // A ']' before the cursor may end an emoji code. The loop scans back to the
                // nearest '[' and deletes the whole "[...]" span in one step when
                // FaceManager.isFaceChar accepts it. Example: for "ab[xy]" with the cursor at 6,
                // the scan finds '[' at index 2 and deletes 2..6 if "[xy]" is a face code.
                // Otherwise the loop stops, and only the single character before the cursor is
                // removed.
                if (editable[cursor - 1] == ']') {
                    for (j in cursor - 2 downTo 0) {
                        if (editable[j] == '[') {
                            val str: String = editable.subSequence(j, cursor).toString()
                            if (FaceManager.isFaceChar(str)) {
                                editable.delete(j, cursor)
                                return
                            }
                            break
                        }
                    }
                }
                editable.delete(cursor - 1, cursor)
            }

        })
        // Puts the fragment into the more_groups container; a later call swaps in the same cached
        // instance.
        fragmentManager.beginTransaction()
            .replace(R.id.more_groups, faceFragment!!).commitAllowingStateLoss()
    }

    /**
     * Opens the image viewer at index within images; photoView always passes 0, and the grid
     * passes the tapped position.
     */
    private fun showPhotos(index: Int, images: ArrayList<String>) {
        val b = Bundle()
        b.putStringArrayList("images", images)
        b.putInt("position", index)
        IntentUtil.gotoActivity(this, PhotoFindActivity::class.java, b)
    }



    /**
     * Keeps the dialog in tipDialog, the same field the first-comment dialog and the reply-delete
     * confirmation use.
     */
    private fun showTipDialog(iconRes: Int, message: String) {
        tipDialog = TipDialog(this).apply {
            setIcon(iconRes, 0)
            setTitleText("社区提示", 0b01000000)
            setContent(message)
            show()
        }
    }

    /**
     * Wires every listener once. Post content is not drawn here unless the intent carried it;
     * bindDynamic fills the views when the detail arrives. The screen finishes immediately when
     * the intent carries neither "dynamicBean" JSON nor a nonzero "dynamicId".
     */
    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        SoftHideKeyBoardUtil.assistActivity(this)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleBar.ivBack.clickNoRepeat { onBackPressed() }
        binding.titleBar.tvTitleName.text = ""
        binding.titleBar.ivRight.setImageResource(R.mipmap.icon_dt_more)
        // Title-bar menu always uses mode 1, the post-level action sheet.
        binding.titleBar.ivRight.clickNoRepeat { showActionSheet(1) }
        openCommentInput = intent.getBooleanExtra("isPl", false)
        val gson = intent.getStringExtra("dynamicBean")
        if (gson != null) {
            // The post passed in JSON is held only as state here; views are filled when the detail
            // request returns.
            val b = Gson().fromJson(gson, DynamicBean::class.java)
            dynamicBean = b
        }
        dynamicId = intent.getIntExtra("dynamicId", 0)
        if (dynamicBean == null && !(dynamicId != 0)) {
            finish()
            return
        }
        if (dynamicBean != null) {
            dynamicId = dynamicBean!!.id
        } else {
            // With only an id, the menu stays hidden until bindDynamic decides its visibility from
            // the post type.
            binding.titleBar.ivRight.visibility = View.GONE
        }
        //本地提示
        run {
            val prefix =
                "暮暮悄悄告诉你：社区交流请勿轻信转账、加群、外链等信息，保护好自己的小钱钱～真正的缘分都在【私聊解锁卡】里等着你呢！如有任何诈骗问题，请通过"
            val keyword = " 意见反馈 "
            val suffix = "联系我们，谢谢！"
            val fullText = "$prefix$keyword$suffix"
            val spannable = SpannableString(fullText)
            val linkColor = ContextCompat.getColor(binding.tvFeedback.context, R.color.color_fc410d)
            // The link covers exactly the keyword, spaces included: it runs from prefix.length to
            // prefix.length plus keyword.length.
            val start = prefix.length
            val end = start + keyword.length
            // The span's onClick does nothing; it only colours and underlines the keyword, and
            // taps are handled by the click listener set on the whole TextView below.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = Unit
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 使 TextView 能够响应点击事件
            binding.tvFeedback.movementMethod = LinkMovementMethod.getInstance()
            binding.tvFeedback.text = spannable
        }

        // Opens feedback only when the post is loaded and not written by the current user.
        binding.tvFeedback.clickNoRepeat {
            dynamicBean?.let {
                if (it.user_id.toString() == PreferenceUtil.getUserId()) {
                    return@clickNoRepeat
                }
                launchActivity(FeedbackActivity::class.java)
            }
        }

        //举报
        run {
            // Built the same way as the feedback notice above: the span marks " 举报 " and the whole
            // view handles the tap.
            val prefix =
                "暮暮提醒：谨防诈骗，切勿相信转账、加群、外链等信息，如有相关信息，请通过"
            val keyword = " 举报 "
            val suffix = "反馈给我们，谢谢！"
            val fullText = "$prefix$keyword$suffix"
            val spannable = SpannableString(fullText)
            val linkColor = ContextCompat.getColor(binding.tvReport.context, R.color.color_fc410d)
            val start = prefix.length
            val end = start + keyword.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = Unit
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 使 TextView 能够响应点击事件
            binding.tvReport.movementMethod = LinkMovementMethod.getInstance()
            binding.tvReport.text = spannable
        }

        // Reporting from this notice works only for ordinary posts (type 0) by other users; it
        // passes the post id to the report screen.
        binding.tvReport.clickNoRepeat {
            dynamicBean?.run {
                if (type != 0) {
                    return@clickNoRepeat
                }
                if (user_id.toString() == PreferenceUtil.getUserId()) {
                    return@clickNoRepeat
                }
                val b = Bundle()
                b.putInt("dynamicId", id)
                launchActivity(ReasonForReportingActivity::class.java, b)
            }
        }

        // Tapping the content area drops any reply target, restores the default hint and closes
        // the keyboard.
        binding.llContent.clickNoRepeat {
            replyTarget = null
            binding.chatMessageInput.setHint("发个评论，说不定能火")
            hideKeyboard()
        }
        // Starts a top-level comment, but leaves the current hint text as it is.
        binding.tvDynamicPl.clickNoRepeat {
            replyTarget = null
            showKeyboard()
        }

        // 动态头像 点击事件
        binding.ivHead.clickNoRepeat {
           openUserProfile()
        }
        // 动态昵称 点击事件
        binding.tvName.clickNoRepeat {
            openUserProfile()
        }
        // 动态用户信息 点击事件
        binding.tvUserInfoDetail.clickNoRepeat {
            openUserProfile()
        }
        // 动态照片 点击事件
        binding.photoView.clickNoRepeat {
            // Opens the viewer at the first image of the post's img list.
            dynamicBean?.run {
                showPhotos(0, img)
            }
        }
        // 动态视频 点击事件
        binding.videoView.clickNoRepeat {
            dynamicBean?.run {
                //视频不能为空
                if (!TextUtils.isEmpty(video)) {
                    val bundle = Bundle()
                    bundle.putString("videoUrl", video)
                    IntentUtil.gotoActivity(this@DynamicDetailActivity, VideoPlayActivity::class.java, bundle)
                }
            }
        }
        //点赞按钮
        binding.tvDynamicLike.clickNoRepeat {
            // Sends 2 when is_like is 1 and 1 otherwise; the result id comes back in
            // clickLickLiveData, which reloads the detail to redraw the count and icon.
            if (!checkProfileComplete()) return@clickNoRepeat
            dynamicBean?.run {
                val dynamicIsLike = if (is_like == 1) {
                    2
                } else {
                    1
                }
                mViewModel.clickLick(id, dynamicIsLike)
            }
        }

        //表情
        binding.faceBtn.clickNoRepeat {
            // Tapping while the emoji panel is open closes it and resets the icon; in every other
            // state, including when the keyboard hid the panel, it opens the panel.
            if (inputMode == MODE_FACE && binding.moreGroups.visibility == View.VISIBLE) {
                inputMode = -1
                binding.moreGroups.visibility = View.GONE
                binding.faceBtn.setImageResource(R.drawable.action_face_ic_selector)
            } // 切表情
            else {
                inputMode = MODE_FACE
                binding.faceBtn.setImageResource(R.drawable.action_textinput_ic_selector)
                showFacePanel()
            }
        }

        //关注按钮
        binding.ivGz.clickNoRepeat {
            // Sends 1 when is_following is 1 and 2 otherwise; on success the observer in
            // createObserver flips is_following and the icon locally without reloading.
            if (!checkProfileComplete()) return@clickNoRepeat
            dynamicBean?.let {
                val follow = if (it.is_following == 1) {
                    1
                } else {
                    2
                }
                userViewModel.clickFollow(it.user_id, follow)
            }
        }

        //发送评论 发表评论
        binding.sendBtn.clickNoRepeat {
            // Posts the trimmed text; replyTarget supplies the parent reply id and user id, and
            // both are null for a top-level comment.
            if (!checkProfileComplete()) return@clickNoRepeat
            dynamicBean?.let { t ->
                mViewModel.addReply(
                    t.id,
                    binding.chatMessageInput.text.toString().trim(),
                    replyTarget?.id,
                    replyTarget?.user_id
                )
            }

        }
        binding.chatMessageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The send button is shown only for non-empty text, and the counter shows the raw
            // length, for example 37 characters shows "37/200".
            override fun afterTextChanged(s: Editable?) {
                binding.sendBtn.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvCount.text = "${s?.length ?: 0}/200"
            }
        })
        // The adapter receives displayReplies itself; later rebuilds clear and refill that same
        // list.
        replyAdapter = DynamicReplyAdapter(this, displayReplies, R.layout.item_dynamic_reply)
        replyAdapter!!.setOnItemClickListener(object : DynamicReplyAdapter.OnItemClickListener {
            override fun onItemClick(data: ReplyBean) {
                // Replying closes the emoji panel first so the keyboard has the space.
                inputMode = -1
                binding.moreGroups.visibility = View.GONE
                binding.faceBtn.setImageResource(R.drawable.action_face_ic_selector)
                selectReplyTarget(data)
            }

            override fun onLongItemClick(data: ReplyBean) {
                // Only your own replies can be deleted, after confirmation; the id is stored and
                // then sent to delReply.
                if (PreferenceUtil.getUserId() == data.user_id.toString()) {
                    tipDialog = DialogUtil.dialogCommonTips(this@DynamicDetailActivity,"确定要删除评论吗？", "提示", "确定", "取消") {
                        tipDialog!!.dismiss()
                        pendingDeleteReplyId = data.id
                        mViewModel.delReply(pendingDeleteReplyId)
                    }
                }
            }

            override fun onItemHeadClick(data: ReplyBean) {
                // Your own avatar opens your own profile without extras; anyone else's passes
                // their user_id as "userId".
                if(PreferenceUtil.getUserId() == data.user_id.toString()) {
                    IntentUtil.gotoActivity(this@DynamicDetailActivity, UserInfoActivity::class.java)
                } else {
                    val bundle = Bundle().apply { putInt("userId", data.user_id) }
                    IntentUtil.gotoActivity(this@DynamicDetailActivity, FriendInfoActivity::class.java, bundle)
                }
            }

            override fun onClickMoreChild(data: ReplyBean) {
                toggleReplyFold(data)
            }

        })
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = replyAdapter
    }

    /**
     * Fills every view from one loaded post and recomputes isOwner. It runs on every detail load,
     * so each block sets both the shown and the hidden case. The media block is the exception: a
     * post with no video and no images leaves the photo views as they were.
     */
    private fun bindDynamic(t: DynamicBean) {
        // Only ordinary posts (type 0) get the report/delete menu.
        binding.titleBar.ivRight.visibility = if (t.type == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //头像
        if (!TextUtils.isEmpty(t.avatar)) {
            ImageLoaderUtil.getInstance()
                .displayFromCircleNet(this@DynamicDetailActivity, t.avatar, binding.ivHead)
        } else if (t.sex == 1) {
            binding.ivHead.setImageResource(R.mipmap.icon_nan_default_head)
        } else if (t.sex == 2) {
            binding.ivHead.setImageResource(R.mipmap.icon_nv_default_head)
        } else {
            binding.ivHead.setImageResource(R.mipmap.icon_user_default_head)
        }
        //性别
        if (t.sex == 1) {
            binding.ivSex.setImageResource(R.mipmap.icon_sex_m)
        } else if (t.sex == 2) {
            binding.ivSex.setImageResource(R.mipmap.icon_sex_n)
        }
        // The sex icon is hidden unless sex is 1 or 2, so no icon is left over from an earlier
        // bind.
        binding.ivSex.visibility = if (t.sex == 1 || t.sex == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //vip
        binding.ivVip.setVisibility(if (t.is_vip == 1) View.VISIBLE else View.GONE)
        // 实名认证
        binding.ivSmrz.setVisibility(if (t.is_real_user == 2) View.VISIBLE else View.GONE)
        //发布时间与地址
        val arr = arrayOf<String?>(t.ctime, t.address)
        // Drops null or blank parts before joining, so both present gives "time · place" and a
        // single part shows without the separator.
        val parts =
            arr.filter { it != null && it.isNotBlank() }
        binding.tvTime.text = parts.joinToString(separator = " · ")
        //评论
        binding.tvDynamicPl.text = formatCount(t.comment_qty, "评论")
        //点赞
        binding.tvDynamicLike.text = formatCount(t.like_qty, "点赞")
        //正文内容
        binding.etvContent.setText(t.title)
        FaceManager.handlerEmojiText(binding.etvContent, t.title, false)
        //用户名
        if (t.type == 0) {
            binding.tvName.setTextColor(UserUtils.getLevelColor(this@DynamicDetailActivity, t.level))
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(this@DynamicDetailActivity, R.color.blackF2))
        }

        binding.tvName.text = t.nickname
        //会员等级
        binding.ivLevel.setImageResource(UserUtils.getLevelTitleImage(t.level))
        binding.ivLevel.visibility = if (t.type == 0) View.VISIBLE else View.GONE
        binding.tvOfficial.visibility = if (t.type != 0) View.VISIBLE else View.GONE
        //称号
        val userTitle = t.titleInfo
        var isUserTitleShow = false
        // A title with titleType above 0 is shown and hides the platinum badge; without one, the
        // badge appears for level 4 and above.
        if (userTitle != null && userTitle.titleType > 0) {
            isUserTitleShow = true
            binding.userTitleContainer.visibility = View.VISIBLE
            GlideUtils.loadImage(binding.userTitleImg, userTitle.titleUrl)
            binding.userTitle.text = userTitle.titleName
            //显示称号时隐藏白金标识
            binding.ivPlatinum.visibility = View.GONE
        }
        // 无称号时按等级显示白金标识
        if (!isUserTitleShow) {
            binding.userTitleContainer.visibility = View.GONE
            binding.ivPlatinum.visibility = if (t.level >= 4) View.VISIBLE else View.GONE
        }
        // Builds "25岁 | 170cm | …" from the parts present; an age of 0 or below and blank height
        // or star are left out.
        binding.tvUserInfoDetail.visibility = if (t.type == 0) View.VISIBLE else View.GONE
        //用户信息 年龄、身高、星座
        val userInfoParts = listOf<String?>(
            t.age.takeIf { it > 0 }?.let { "${it}岁" },
            t.height?.takeIf { it.isNotBlank() },
            t.star?.takeIf { it.isNotBlank() }
        ).filterNotNull()
        binding.tvUserInfoDetail.text = userInfoParts.joinToString(separator = " | ")
        //投票
        val options = t.options
        // Vote UI appears only for type 2 posts with at least one option; a non-empty selectOption
        // means the user has voted and locks the choices.
        val isVote = t.type == 2 && !options.isNullOrEmpty()
        val voteSelect = t.selectOption
        val isVoteSelect = !voteSelect.isNullOrEmpty()
        val canSelect = isVoteSelect.not()
        binding.rgVote.visibility = if (isVote) View.VISIBLE else View.GONE
        binding.tvOption.visibility = if (isVote && isVoteSelect) View.VISIBLE else View.GONE
        val vote = voteSelect?.takeIf { it.isNotBlank() }
        if (vote != null) {
            binding.tvOption.text = "你已选择 $vote"
        } else {
            binding.tvOption.text = ""
        }
        if (isVote) {
            // Old radio buttons are removed first because this block runs again on every detail
            // reload.
            binding.rgVote.removeAllViews()
            for(option in options!!) {
                // Each option becomes a RadioButton with a generated id, so the RadioGroup can
                // track which one is checked.
                val radio = AppCompatRadioButton(this@DynamicDetailActivity).apply {
                    //生成一个ID
                    id = View.generateViewId()
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    background = null
                    buttonDrawable = null
                    // The direction is fixed to LEFT, so only the first branch of the when below
                    // runs.
                    val drawableDirection = Direction.LEFT
                    //设置图片
                    when (drawableDirection) {
                        Direction.LEFT -> setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_vote_icon_selector, 0, 0, 0)
                        Direction.TOP -> setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dynamic_vote_icon_selector, 0, 0)
                        Direction.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dynamic_vote_icon_selector, 0)
                        Direction.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.dynamic_vote_icon_selector)
                        Direction.NONE -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    //文字与图片间距
                    val drawablePadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
                    ).toInt()
                    setCompoundDrawablePadding(drawablePadding)
                    //上下间距
                    setPadding(0, drawablePadding, 0, drawablePadding)
                    //文字内容
                    text = option.option
                    //文字大小
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    //文字颜色
                    setTextColor(ContextCompat.getColorStateList(context, R.color.dynamic_vote_text_selector))
                    //是否选中
                    this@apply.isChecked = option.isSelected
                    this@apply.isClickable = canSelect
                    //如果没有选择
                    if (!isVoteSelect) {
                        // Unvoted options submit the tapped option id for this post.
                        clickNoRepeat {
                            mViewModel.submitOption(t.id, option.id)
                        }
                    }
                }
                binding.rgVote.addView(radio)
            }
        }
        //图片视频
        if (!TextUtils.isEmpty(t.video)) {
            binding.photoView.visibility = View.GONE
            binding.rlPhotoOne.visibility = View.VISIBLE
            binding.myGridView.visibility = View.GONE
            ImageLoaderUtil.getInstance()
                .displayFromRoundNet(
                    this,
                    t.video,
                    binding.videoView,
                    resources.getDimensionPixelSize(R.dimen.dp_5)
                )
        } else {
            binding.rlPhotoOne.visibility = View.GONE
            // Two or more images use the grid, whose adapter opens the viewer at the tapped
            // position; exactly one image uses the single photoView.
            if (t.img != null && t.img.size > 1) {
                binding.photoView.visibility = View.GONE
                binding.myGridView.visibility = View.VISIBLE
                photoAdapter = DynamicPhotoAdapter(this, t.img, R.layout.item_edit_dynamic_photo)
                photoAdapter!!.setOnItemClickListener { position ->
                    showPhotos(position, t.img)
                }
                binding.myGridView.adapter = photoAdapter
                binding.myGridView.selector = ColorDrawable(Color.TRANSPARENT)
            } else if (t.img != null && t.img.size == 1) {
                binding.photoView.visibility = View.VISIBLE
                binding.myGridView.visibility = View.GONE
                ImageLoaderUtil.getInstance()
                    .displayFromRoundNet(this, t.img[0], binding.photoView,
                        resources.getDimensionPixelSize(R.dimen.dp_5)
                    )
            }
        }
        //是否点赞
        val isLike = if (t.is_like == 1) R.mipmap.icon_dt_dz else R.mipmap.icon_dt_no_dz
        // Every when checks the constant LEFT, so the like icon always goes in the left slot and
        // the other three slots get 0.
        binding.tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(
            when (Direction.LEFT) {
                Direction.LEFT -> isLike
                else -> 0
            },
            when (Direction.LEFT) {
                Direction.TOP -> isLike
                else -> 0
            },
            when (Direction.LEFT) {
                Direction.RIGHT -> isLike
                else -> 0
            },
            when (Direction.LEFT) {
                Direction.BOTTOM -> isLike
                else -> 0
            }
        )
        //是否显示关注
        isOwner = (PreferenceUtil.getUserId() == t.user_id.toString())
        // The follow icon is only updated for other users' posts, and the button is shown only for
        // their ordinary (type 0) posts.
        if (!isOwner) {
            binding.ivGz.setImageResource(if (t.is_following == 1) R.mipmap.icon_btn_ygz else R.mipmap.icon_btn_gz)
        }
        binding.ivGz.visibility = if (!isOwner && t.type == 0) View.VISIBLE else View.GONE
        binding.tvPlsl.text = "评论 ( ${t.comment_qty} )"
        // The first bind after an "isPl" launch opens the keyboard; every other bind closes it.
        if (openCommentInput) {
            openCommentInput = false
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    /**
     * Connects the ViewModel results to the screen. Detail loads chain into the reply request, and
     * the like, reply-delete and reply-add results each end by reloading the detail.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.dynamicDetailLiveData.observe(this) { t ->
            dynamicBean = t
            bindDynamic(t)
            // Replies are requested only after a detail arrives, so each detail reload also
            // refreshes the reply list.
            mViewModel.getReplyDynamics(dynamicId)
        }
        // Fresh replies always start folded: each parent shows its first child, plus a type-3 row
        // only when it has two or more children. Example: [A(a1,a2), B(b1)] gives [A, a1,
        // row(A,3,true), B, b1]. Any earlier unfolding is lost on reload.
        mViewModel.replyDynamicsLiveData.observe(this) {
            rawReplies.clear()
            rawReplies.addAll(it)
            displayReplies.clear()
            //被折叠
            for (r in rawReplies) {
                displayReplies.add(r)
                val replies = r.children
                if (!replies.isNullOrEmpty()) {
                    replies[0].type = 2
                    displayReplies.add(replies[0])
                    if (r.children.size > 1) displayReplies.add(
                        ReplyBean(
                            r.id,
                            3,
                            true
                        )
                    )
                }
            }
            replyAdapter?.replaceAll(displayReplies)
            replyAdapter?.notifyDataSetHasChanged()
            hideKeyboard()
        }
        mViewModel.clickLickLiveData.observe(this) {
            // Reloads the detail using the id the like request returns.
            mViewModel.getDynamicDetail(it)
        }
        mViewModel.delDynamicLiveData.observe(this) {
                // Returns the deleted id under the "DYNAMIC_DELETE_ITEM" action and closes the
                // screen.
                val changed = Intent("DYNAMIC_DELETE_ITEM").apply {
                    putExtra("dynamicId", it)
                }
                setResult(RESULT_OK, changed)
                finish()
        }
        mViewModel.delReplyLiveData.observe(this) {
            // Only a true result shows the toast and reloads; reloading the detail also refetches
            // the replies.
            if (it) {
                ToastUtil.toastLongMessage("删除成功", this)
                mViewModel.getDynamicDetail(dynamicId)
            }
        }
        mViewModel.addReplyLiveData.observe(this) { result ->
            when {
                result.isFirst -> {
                    tipDialog = TipDialog(this).apply {
                        setIcon(R.drawable.dialog_tip_comment, -61)
                        setTitleText("社区提示", 0b1010101)
                        setContent("评论发送成功！你对TA似乎很感兴趣呢！想开启更深入的对话吗？可以尝试点亮【私聊解锁卡】，让你有机会和TA展开私密对话，当然，是否回应还得看TA的选择哦～")
                        show()
                    }
                }

                result.replyCount == 1 -> {
                    showTipDialog(
                        R.drawable.dialog_tip_reply_1,
                        "对TA 有点好奇？点亮【私聊解锁卡】和TA 悄悄对话吧～"
                    )
                }

                result.replyCount == 3 -> {
                    showTipDialog(
                        R.drawable.dialog_tip_reply_3,
                        "看来你们很聊得来呀，点亮【私聊解锁卡】把话题继续下去吧～"
                    )
                }
            }
            // Whichever branch ran, the input is cleared and set back to a top-level comment.
            binding.chatMessageInput.setText("")
            replyTarget = null
            binding.chatMessageInput.setHint("发个评论，说不定能火")
            // The count is raised locally so the label changes at once; the detail reload below
            // then replaces it with the server value.
            dynamicBean?.let { it.comment_qty += 1 }
            binding.tvDynamicPl.text = formatCount(dynamicBean?.comment_qty, "评论")  //评论数量
            hideKeyboard()
            mViewModel.getDynamicDetail(dynamicId)
        }

        // Flips the local follow state and icon only when the request reports success.
        userViewModel.clickFollowLiveData.observe(this) {
            if (it) {
                dynamicBean?.let { t ->
                    if (t.is_following == 1) { //1: 关注、2: 取消关注
                        t.is_following = 2
                        binding.ivGz.setImageResource(R.mipmap.icon_btn_gz)
                    } else {
                        t.is_following = 1
                        binding.ivGz.setImageResource(R.mipmap.icon_btn_ygz)
                    }
                }
            }
        }
    }

    /**
     * Returns the current post as JSON under "DYNAMIC_UPDATE_ITEM", so the calling screen receives
     * its latest like, comment and follow state; no result is set when the post never loaded.
     */
    override fun onBackPressed() {
        dynamicBean?.let {
            val changed = Intent("DYNAMIC_UPDATE_ITEM").apply {
                putExtra("dynamicBean", Gson().toJson(it))
            }
            setResult(RESULT_OK, changed)
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Value stored in inputMode while the emoji panel is the active input.
         */
        const val MODE_FACE = 2
    }

    /**
     * Example: a count of 12 shows "12", while 0 or null shows the label, such as "点赞".
     */
    private fun formatCount(count: Int?, label: String): String {
        return if (count == null || count <= 0) label else count.toString()
    }
}
