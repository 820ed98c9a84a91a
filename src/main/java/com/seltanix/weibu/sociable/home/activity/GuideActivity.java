/*
 * Runs a scripted chat that onboards a new user: bot bubbles and A/B option cards are appended to
 * guideList on staggered Handler delays, and GuideAdapter click callbacks route each tap by the
 * tapped card's type. The script asks three quiz questions, then gender, birthday, avatar and
 * nickname, and each reply schedules the next prompts. Answers collect in sex, birthday,
 * avatarPath and nickname. Once a nickname is set, tvGoIn submits them through
 * UserInfoEditPresenter, uploading a custom avatar first. Back from this screen logs out of IM and
 * switches the app to tool mode.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.GuideAdapter;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.home.bean.GuideBean;
import com.seltanix.weibu.sociable.home.iview.RandomNicknameView;
import com.seltanix.weibu.sociable.home.presenter.RandomNicknamePresenter;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新用户引导页面
 */

public class GuideActivity extends BaseActivity implements UserInfoEditView, RandomNicknameView {

    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.tvGoIn)
    TextView tvGoIn;

    /**
     * Single source of chat rows; every helper appends here and then refreshMessages hands the
     * whole list to the adapter.
     */
    private List<GuideBean> guideList=new ArrayList<>();
    private GuideAdapter adapter;

    /**
     * Set on each accepted tap and read later by delayed or async steps (wrong-answer replay,
     * avatar picked, nickname confirmed), so a tap on another card in between redirects those
     * steps.
     */
    private GuideBean currentBean;//当前点击的对象
    private int currentPosition;//当前点击的序号

    /**
     * Takes the option number of the gender card, A=1, B=2; it also picks the default head and is
     * sent with the random-nickname request.
     */
    private int sex;//性别 1男、2女
    private String birthday;//出生日期
    private String avatarPath;//用户自定义头像地址
    /**
     * Filled either by showNickname or by the input dialog; tvGoIn is only enabled after one of
     * these runs.
     */
    private String nickname;//最终保存的昵称
    private UserInfoEditPresenter userInfoEditPresenter;//提交编辑信息
    private RandomNicknamePresenter randomNicknamePresenter;

    private Dialog dialog;//弹窗

    //用按钮的点击控制流程，传入按钮的第几个和点击的是A按钮还是B按钮
    //单向消息列表，按序号定位，的添加数据；点击后是整体的替换刷新Adapter
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        //初始化点击状态
        tvGoIn.setEnabled(false);

        // Both presenters get this activity as context and view, so their results come back
        // through the UserInfoEditView and RandomNicknameView callbacks further down.
        userInfoEditPresenter = new UserInfoEditPresenter();
        userInfoEditPresenter.attach(this,this);

        randomNicknamePresenter=new RandomNicknamePresenter();
        randomNicknamePresenter.attach(this,this);

        // The toolbar back action uses the same exit as the hardware back key in onKeyDown.
        setOnBack(v -> logoutToToolMode());
    }

    /**
     * 切换到工具类模式的流程
     * */
    private void logoutToToolMode() {
        //退出IM登录
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            // Steps run in this order: set the tool-mode flag, tear down the IM SDK, mark it
            // disconnected, initialise it again, then open MainActivity and finish this screen.
            @Override
            public void onSuccess() {
                //切换到工具模式
                PreferenceUtil.commitBoolean("isToolModel",true);
                //反初始化IM SDK
                V2TIMManager.getInstance().unInitSDK();
                MuSeApplication.instance.setImConnected(false);
                MuSeApplication.instance.initImSdk("GuideActivity to ToolMain");
                IntentUtil.gotoActivityAndFinish(GuideActivity.this, MainActivity.class);
            }

            @Override
            public void onError(int i, String s) {
                // On logout failure the user stays in the guide and sees the IM error text.
                ToastUtil.toastLongMessage(s, GuideActivity.this);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {

        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        transactionList.setLayoutManager(layoutManager);
        adapter = new GuideAdapter(this, guideList, R.layout.item_guide);
        adapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
            @Override
            public void onItemAClick(int position) {
                // A selectAnswer above zero means the card was already answered, so later taps on
                // it are ignored and each card takes one answer.
                if (guideList.get(position).getSelectAnswer()>0 ){
                    return;
                }
                currentPosition=position;
                currentBean=guideList.get(position);
                // A quiz card is marked, the option text is echoed as a user bubble, and
                // sendAnswerReplies compares 1 against the card's stored answer.
                if (currentBean.getType()==2){//选择了A
                    guideList.get(position).setSelectAnswer(1);
                    sendUserMessage(currentBean.getaContent());
                    sendAnswerReplies(1);
                }else if (currentBean.getType()==3){
                    // Gender cards are marked only inside confirmGender, so cancelling the confirm
                    // dialog leaves the card tappable.
                    sendGenderConfirm(position,1,currentBean.getaContent());
                }else if (currentBean.getType()==4){//选择了默认头像
                    guideList.get(currentPosition).setSelectAnswer(1);
                    GuideBean guideBean=new GuideBean();
                    guideBean.setSender(2);
                    // The default head follows sex: 1 gets the male icon, any other value the
                    // female icon.
                    if (sex==1){
                        guideBean.setDefultHead(R.mipmap.icon_nan_default_head);
                    }else{
                        guideBean.setDefultHead(R.mipmap.icon_nv_default_head);
                    }
                    guideList.add(guideBean);
                    triggerRefresh();
                    // The delays of 1, 2 and 3 seconds post the acknowledgement, the nickname
                    // prompt and the nickname card in that order.
                    new Handler().postDelayed(GuideActivity.this::sendReceivedReply, 1000);
                    new Handler().postDelayed(GuideActivity.this::sendNicknamePrompt, 2000);
                    new Handler().postDelayed(GuideActivity.this::sendRandomNicknameOffer, 3000);
                }else if (currentBean.getType()==5){//随机昵称
                    guideList.get(currentPosition).setSelectAnswer(1);
                    // Sex goes as a string, for example "2". The presenter reports its result
                    // through showNickname, and the card is already locked here.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sex", sex+"");
                        randomNicknamePresenter.loadRandomNickname(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemBClick(int position) {
                if (guideList.get(position).getSelectAnswer()>0 ){
                    return;
                }
                currentPosition=position;
                currentBean=guideList.get(position);
                if (currentBean.getType()==2){//选择了B
                    guideList.get(position).setSelectAnswer(2);
                    sendUserMessage(currentBean.getbContent());
                    sendAnswerReplies(2);
                }else if (currentBean.getType()==3){
                    sendGenderConfirm(position,2,currentBean.getbContent());
                }else if (currentBean.getType()==4){//自己上传头像
                    // The avatar card is not marked here; confirmAvatarChoice marks it with 2 only
                    // once an image comes back.
                    triggerAvatarSourceDialog();
                }else if (currentBean.getType()==5){//自主编辑昵称
                    // The nickname card is marked in confirmNickname after text is entered;
                    // cancelling leaves it open.
                    showNicknameInputDialog();
                }
            }
        });
        transactionList.setAdapter(adapter);

        // Opening script: greeting at 1 s, feature intro at 2 s, then quiz question 1 at 3 s.
        new Handler().postDelayed(this::greetNewcomer, 1000);
        new Handler().postDelayed(this::introduceFeatures, 2000);
        new Handler().postDelayed(this::askInterestQuestion, 3000);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        // Closes the progress opened by showProgress in onClickView; the null check covers calls
        // made before any progress was shown.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String code) {
        ToastUtil.toastLongMessage(code, this);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_guide;
    }

    private void introduceFeatures() {
        addBotMessage("你可以在这里 :");
    }

    private void askInterestQuestion() {
        // The first question's correct answer is A (1), and count 1 selects the follow-up branch
        // in sendAnswerReplies.
        addBotQuestion("谈心交友分享日常","ghs线下约加微加q",1,1);
    }

    /**
     * 通用A/B按钮消息
     * aContent A内容
     * bContent B内容
     * aWhichRealy 正确答案（1为A，2为B）
     * count 第几个
     * */
    private void addBotQuestion(String aContent,String bContent,int aWhichRealy,int count){
        // Type 2 with sender 1 is a bot quiz card. Its answer and count are kept on the bean so
        // sendAnswerReplies and replayQuestion can read them back from currentBean.
        GuideBean guideBean=new GuideBean();
        guideBean.setType(2);//确定是问题
        guideBean.setSender(1);//谁的通用左右
        guideBean.setCount(count);
        guideBean.setaContent(aContent);
        guideBean.setbContent(bContent);
        guideBean.setAnswer(aWhichRealy);
        guideList.add(guideBean);
        refreshMessages();
    }

    /**
     * 通用A/B按钮消息
     * aContent A内容
     * bContent B内容
     * type 类型
     * */
    private void addBotOptions(String aContent,String bContent,int type){
        // Option cards carry no answer or count; their type (3 gender, 4 avatar, 5 nickname)
        // selects the branch in the click handlers.
        GuideBean guideBean=new GuideBean();
        guideBean.setType(type);
        guideBean.setSender(1);//谁的通用左右
        guideBean.setaContent(aContent);
        guideBean.setbContent(bContent);
        guideList.add(guideBean);
        refreshMessages();
    }

    private void triggerRefresh() {
        refreshMessages();
    }

    //气泡显示，文字内容，通用左右
    private void addBotMessage(String msg) {
        // Type 1 is a plain text bubble, and sender 1 puts it on the bot side.
        GuideBean guideBean=new GuideBean();
        guideBean.setType(1);
        guideBean.setSender(1);
        guideBean.setContent(msg);
        guideList.add(guideBean);
        refreshMessages();
    }

    //指定类型的气泡消息
    private void addBotTypedMessage(String msg,int type) {
        // The only caller is askAgeQuestion, which uses type 6.
        GuideBean guideBean=new GuideBean();
        guideBean.setType(type);
        guideBean.setSender(1);
        guideBean.setContent(msg);
        guideList.add(guideBean);
        refreshMessages();
    }

    //用户一侧的文字气泡
    private void addUserMessage(String msg) {
        // Sender 2 places the bubble on the user side.
        GuideBean guideBean=new GuideBean();
        guideBean.setType(1);
        guideBean.setSender(2);
        guideBean.setContent(msg);
        guideList.add(guideBean);
        refreshMessages();
    }

    @Override
    public void onUserInfoEditFailed(String msg) {
        // Marks the cached userInfoBean as set with the chosen sex, stores it, and opens
        // SociableMainActivity with type 2, finishing this screen.
        userInfoBean.setIs_set(1);
        userInfoBean.setSex(sex);
        SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        IntentUtil.gotoActivityAndFinish(GuideActivity.this, SociableMainActivity.class,bundle);
    }

    private void triggerAvatarSourceDialog() {
        showAvatarSourceDialog();
    }

    private void echoNickname(String nickname) {
        addUserMessage(nickname);
    }

    private void greetNewcomer() {
        addBotMessage("(｡･∀･)ﾉﾞ嗨，你来啦，这里是暮瑟海洋世界，遇见你真好~");
    }

    private void askAgeQuestion() {
        addBotTypedMessage("年龄也是交友的关键信息（不满18岁请自觉离场）",6);
    }

    private void askBirthdayQuestion() {
        showBirthdayPicker();
    }

    private void showAvatarSourceDialog() {
        // Index 0 is camera and index 1 is album; onPhotoSourceSelected relies on this order.
        String[] mItems = {"拍照", "相册"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, mItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        // cancelText is called twice: once with the label and once with its colour.
        dialog.cancelText(getResources().getColor(R.color.black99));
        // The dialog is passed to the handler so that it can dismiss the sheet.
        dialog.setOnOperItemClickL((parent, view, position, id) -> onPhotoSourceSelected(dialog, parent, view, position, id));
    }

    private void confirmGender(int whichCaht,int position,String content, View v) {
        // The dismissed dialog is the gender confirm dialog stored by sendGenderConfirm.
        dialog.dismiss();
        // whichCaht becomes both sex and the card's selectAnswer, so choosing B ("女") gives 2 in
        // each.
        sex=whichCaht;
        guideList.get(position).setSelectAnswer(whichCaht);
        addUserMessage(content);

        new Handler().postDelayed(this::acknowledgeGender, 1000);
        new Handler().postDelayed(this::askAgeQuestion, 2000);
        // The birthday picker opens at 3.5 s, after the age prompt posted at 2 s.
        new Handler().postDelayed(this::askBirthdayQuestion, 3500);
    }

    private void acknowledgeGender() {
        addBotMessage("收到");
    }

    private void showBirthdayPicker() {
        // The chosen date string goes to onBirthdaySelected, which works out the age and moves the
        // script on.
        DialogUtil.dialogSelectDate(this, selectDate -> onBirthdaySelected(selectDate), false);
    }

    private void sendReceivedReply() {
        sendBotMessage("收到");
    }

    private void sendNicknamePrompt() {
        sendBotMessage("请选择你的昵称方式");
    }

    private void sendRandomNicknameOffer() {
        sendBotOptions("随机昵称","自主编辑",5);
    }

    @Override
    public void showNickname(String nickname) {
        // The suggestion first appears as a bot line tagged as random, then after 1 s is echoed as
        // the user's reply.
        addBotMessage(nickname+" （随机）");
        this.nickname=nickname;
        new Handler().postDelayed(() -> echoNickname(nickname), 1000);
        new Handler().postDelayed(this::acknowledgeReceived, 2000);
        new Handler().postDelayed(this::finishRandomNicknameStep, 3000);

        // Entry is enabled at once, before the echo and completion messages appear.
        tvGoIn.setEnabled(true);
        tvGoIn.setBackgroundResource(R.drawable.btn_lv_round20_radius);
    }

    private void acknowledgeReceived() {
        addBotMessage("收到");
    }

    private void finishRandomNicknameStep() {
        addBotMessage("登记完成，恭喜您获得暮瑟海域通行证~");
    }

    private void praiseWithOneLeft() {
        addBotMessage("真棒!(还有1题)");
    }

    private void askSocialAttitude() {
        addBotMessage("你的交友态度是?");
    }

    private void askTolerance() {
        addBotQuestion("我开心就好，你们都得听我指挥","尊重他人意愿，礼貌且友好",2,3);
    }

    private void sendAnswerReplies(int which) {
        // which is 1 for A and 2 for B. On a match, count picks the next step: 1 leads to question
        // 2 (answer B), 2 leads to question 3 (answer B), and 3 leads to the profile intro and the
        // gender card at 4 s. A correct count outside 1 to 3 adds nothing. For example, tapping B
        // on question 1 gives 2 against answer 1, so the scold comes at 1 s and the replay at 2 s.
        if (currentBean.getAnswer() == which) {
            //正确
            if (currentBean.getCount() == 1) {
                //第一题
                new Handler().postDelayed(this::praiseCorrectAnswer, 1000);
                new Handler().postDelayed(this::askHarassmentReaction, 2000);
                new Handler().postDelayed(this::askConflictQuestion, 3000);
            } else if (currentBean.getCount() == 2) {
                new Handler().postDelayed(this::praiseWithOneLeft, 1000);
                new Handler().postDelayed(this::askSocialAttitude, 2000);
                new Handler().postDelayed(this::askTolerance, 3000);
            } else if (currentBean.getCount() == 3) {
                new Handler().postDelayed(this::praiseSimple, 1000);
                new Handler().postDelayed(this::askProfileInfo, 2000);
                new Handler().postDelayed(this::askGenderChoice, 3000);
                new Handler().postDelayed(this::askGenderOptions, 4000);
            }
        } else {
            //错误
            new Handler().postDelayed(this::tellWrongAnswer, 1000);
            new Handler().postDelayed(this::replayQuestion, 2000);
        }
    }

    private void tellWrongAnswer() {
        addBotMessage("达咩，不可以，请重新答题~");
    }

    private void replayQuestion() {
        // Re-adds a fresh card with the same texts, answer and count. currentBean is read when
        // this fires, so it copies whichever card was last tapped by then.
        addBotQuestion(currentBean.getaContent(),currentBean.getbContent(),currentBean.getAnswer(),currentBean.getCount());
    }

    private void praiseCorrectAnswer() {
        addBotMessage("没错!(还有2题)");
    }

    private void askHarassmentReaction() {
        addBotMessage("遇到骚扰,你会?");
    }

    private void askConflictQuestion() {
        addBotQuestion("我要狠狠骂他","拉黑并向官方举报",2,2);
    }

    private void praiseSimple() {
        addBotMessage("真棒!");
    }

    private void askProfileInfo() {
        addBotMessage("向组织填写一下基础的个人资料吧，让我们帮你匹配到同深度的海洋居民!");
    }

    private void askGenderChoice() {
        addBotMessage("选择你的性别，录入后不能改哦，请谨慎选择!");
    }

    private void askGenderOptions() {
        addBotOptions("男","女",3);
    }

    private void sendGenderConfirm(int position,int which,String answerContent) {
        // Kept in the dialog field so confirmGender can dismiss it. The confirm action carries
        // which option, the card position and the option text.
        dialog=DialogUtil.dialogCommonTips(this,"性别选择后，将无法修改，请确定你的选择性别哦！",
                "提示",
                "确定",
                "取消",
                v -> confirmGender(which,position,answerContent, v));
    }

    private void askAvatarMode() {
        addBotMessage("请选择你的头像方式");
    }

    private void offerAvatarOptions() {
        addBotOptions("默认头像","自主上传",4);
    }

    private void sendBotOptions(String aContent,String bContent,int type) {
        addBotOptions(aContent,bContent,type);
    }

    //收消息只是单纯的消息页面的刷新和增加
    private void sendBotMessage(String msg) {
        addBotMessage(msg);
    }

    private void sendUserMessage(String msg) {
        addUserMessage(msg);
    }

    private void refreshMessages() {
        // The full list is replaced on each change rather than inserting a single row.
        adapter.replaceAll(guideList);
        adapter.notifyDataSetHasChanged();
        // Scrolls only once there are more than 5 rows; with 6 rows it jumps to index 5.
        if (guideList.size()>5){
            transactionList.scrollToPosition(guideList.size()-1);
        }
    }

    private void onPhotoSourceSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // Request codes 30 (camera) and 40 (album) are matched again in permissionsAccess, which
        // opens the same pickers.
        if (position == 0) {
            if (getRequestPermissions(30, new String[]{Manifest.permission.CAMERA}, "软件需要相机权限来上传头像")) {
                pickAvatarFromCamera();
            }
        } else {
            if (getRequestPermissions(40, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "软件需要相册权限来上传头像")) {
                pickAvatarFromAlbum();
            }
        }
    }

    /**
     * 进入系统拍照
     */
    public void pickAvatarFromCamera() {
        //图片裁剪设置
        CropConfig cropConfig = new CropConfig();
        // Square 1:1 crop with no margin and no copy in DCIM, the same crop settings as the album
        // path.
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(0);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, images -> onCameraPicked(images));
    }

    private void onCameraPicked(ArrayList<ImageItem> listImage) {
        // Takes the first item's cropped file path; it is uploaded only when tvGoIn is clicked.
        avatarPath = listImage.get(0).getCropUrl();
        confirmAvatarChoice();
    }

    private void confirmAvatarChoice() {
        // currentPosition still points at the avatar card tapped with B, which is now marked 2;
        // the new row is a user-side bubble holding the picked image.
        guideList.get(currentPosition).setSelectAnswer(2);
        GuideBean guideBean=new GuideBean();
        guideBean.setSender(2);
        guideBean.setHeadUrl(avatarPath);
        guideList.add(guideBean);
        triggerRefresh();
        // Posts the same acknowledgement, prompt and nickname-card sequence as the default-head
        // branch.
        new Handler().postDelayed(this::acknowledgeReply, 1000);
        new Handler().postDelayed(this::askNicknameMode, 2000);
        new Handler().postDelayed(this::offerRandomNickname, 3000);
    }

    private void acknowledgeReply() {
        addBotMessage("收到");
    }

    /**
     * 自己编辑昵称
     * */
    public void showNicknameInputDialog() {
        // Reuses the dialog field; onNicknameInput and onNicknameCancel both dismiss it.
        dialog=DialogUtil.dialogInputTips(this, "设置昵称", "确定", this::onNicknameInput, this::onNicknameCancel);
    }

    private void onNicknameInput(String nicknameCustom) {
        dialog.dismiss();
        this.nickname=nicknameCustom;
        confirmNickname(nicknameCustom);
    }

    private void askNicknameMode() {
        addBotMessage("请选择你的昵称方式");
    }

    private void offerRandomNickname() {
        addBotOptions("随机昵称","自主编辑",5);
    }

    private void confirmNickname(String nickname) {
        // Marks the nickname card with B (2) and shows the typed name as the user's reply.
        guideList.get(currentPosition).setSelectAnswer(2);
        addUserMessage(nickname);

        new Handler().postDelayed(this::acknowledgeReplyAgain, 1000);
        new Handler().postDelayed(this::completeNicknameStep, 2000);

        // Enables entry and restyles the button the same way showNickname does, and also sets the
        // text colour.
        tvGoIn.setTextColor(getResources().getColor(R.color.black33));
        tvGoIn.setEnabled(true);
        tvGoIn.setBackgroundResource(R.drawable.btn_lv_round20_radius);
    }

    private void acknowledgeReplyAgain() {
        addBotMessage("收到");
    }

    private void completeNicknameStep() {
        addBotMessage("登记完成，恭喜您获得暮瑟通行证~");
    }

    private void onNicknameCancel(View v) {
        dialog.dismiss();
    }

    /**
     * 系统相册
     */
    public void pickAvatarFromAlbum() {
        Set<MimeType> mimeTypes = new HashSet<>();
        // Only JPEG and PNG types are offered by the album picker.
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        //图片裁剪设置
        ImagePicker.withMulti(new WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(mimeTypes)
                .assignGapState(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .setCropRatio(1, 1)
                .crop(GuideActivity.this, images -> onAlbumPicked(images));
    }

    /**
     * Album results follow the same path as camera results: the first item's crop path, then
     * confirmAvatarChoice.
     */
    private void onAlbumPicked(ArrayList<ImageItem> listImage) {
        avatarPath = listImage.get(0).getCropUrl();
        confirmAvatarChoice();
    }

    private void submitUserInfo(String headImgName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sex is sent as a number here, unlike the string sent with the random-nickname
            // request.
            jsonObject.put("sex", sex);
            // avatarMuse is added only for a non-empty name, so the "" passed when no custom
            // avatar exists leaves it out.
            if (!TextUtils.isEmpty(headImgName)) {
                jsonObject.put("avatarMuse", headImgName);
            }
            jsonObject.put("nickname", nickname);
            jsonObject.put("birthday", birthday);
            jsonObject.put("is_set", 1);
            userInfoEditPresenter.updateAvatarInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserInfoSaved(String headImgName) {
        // Receives the uploaded head image name and forwards it into the profile submission.
        submitUserInfo(headImgName);
    }


    private void onBirthdaySelected(String selectDate) {
        // Age uses only the years: the first four characters of today's "yyyy-MM-dd" minus those
        // of the picked date. A picked year 20 below the current one shows 20, whatever the month.
        // The full date string is kept as birthday.
        String nowYear = Utils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        birthday = selectDate;
        addUserMessage((Integer.parseInt(nowYear.substring(0, 4)) - Integer.parseInt(selectDate.substring(0, 4))) + "");

        new Handler().postDelayed(this::acknowledgeAge, 1000);
        new Handler().postDelayed(this::askAvatarMode, 2000);
        new Handler().postDelayed(this::offerAvatarOptions, 3000);
    }
    private void acknowledgeAge() {
        addBotMessage("收到");
    }

    @OnClick(R.id.tvGoIn)
    public void onClickView(View view) {
        // This progress stays open until hideLoading closes it.
        showProgress("正在存储数据...");
        // With a custom avatar the file is uploaded first and submission continues in
        // onUserInfoSaved; without one the profile is submitted directly.
        if (!TextUtils.isEmpty(avatarPath)) {
            userInfoEditPresenter.uploadAvatar(new File(avatarPath));
        } else {//没有自定义头像时直接提交资料
            submitUserInfo("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logoutToToolMode();
            // Returns false without calling super, so the key does not close the screen; leaving
            // happens only after a successful IM logout.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Matches the request codes from onPhotoSourceSelected, so the picker opens once
        // permission is granted.
        if (requestCode == 30) {
            pickAvatarFromCamera();
        } else if (requestCode == 40) {
            pickAvatarFromAlbum();
        }
    }

    @Override
    public void onUploadImages(ArrayList<String> images) {

    }

}
