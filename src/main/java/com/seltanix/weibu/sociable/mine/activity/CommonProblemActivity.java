/*
 * Shows a help page picked by the integer "type" intent extra. findView binds tvContent, styles
 * the system bars, then sets the page title. For types 2, 3 and 6 it also replaces the content
 * text with fixed question-and-answer text. Types 1, 4 and 5 set only the title and keep the
 * layout's own content. Any other value changes neither title nor content. The remaining lifecycle
 * hooks are empty.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public int setViewId() {
        return R.layout.activity_common_problem_ic;
    }

    @Override
    public void findView() {
        // Binding must come before the branches below, because they write to tvContent and the
        // field is null until it is bound.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        // A missing extra gives 0, which matches no branch, so the page keeps the layout's
        // defaults.
        int type = getIntent().getIntExtra("type",0);
        if (type == 1){
            setTvTitleName("常见问题");
        }else if (type == 2){
            setTvTitleName("账号问题");
            // Each entry is a question line followed by an answer, and a blank line ("\n\n")
            // separates one entry from the next.
            tvContent.setText("问题1.账号为什么会被禁用？\n" +
                    "答：①打广告②留其他联系方式③个人资料语音视频涉黄④敏感词违规⑤被多人举报\n\n" +
                    "问题2.账号禁用还能提现吗？\n" +
                    "答：如果账号兑换期间违规永久禁用，所兑换的珍珠是被系统自动清零，无法兑换的。临时封禁账号解封正常使用可以正常兑换提现。\n\n" +
                    "问题3.如何注销账号？\n" +
                    "答：在“我的-设置-账号与安全-注销账号”进行操作，根据提示提交手机验证码验证身份后即可成功注销。");
        }else if (type == 3){
            setTvTitleName("认证问题");
            tvContent.setText("问题1.真人认证为什么不通过？\n" +
                    "答：真人认证需要提交高清且无遮挡的人脸照片进行认证。提交的头像过于模糊，无法判断属于同一人也是无法通过审核的。\n\n" +
                    "问题2.实名认证信息可以修改吗？\n" +
                    "答：曮瞳是真实的交友平台，提倡真诚交友，为保障交友的真实性，实名认证信息提交后，不可进行修改。\n\n" +
                    "问题3.认证审核需要多久通过？\n" +
                    "答：真人认证提交后，进入AI智能+人工审核过程，请耐心等待审核，一般2小时内会处理。");
        }else if (type == 4){
            setTvTitleName("贝壳问题");
        }else if (type == 5){
            setTvTitleName("安全问题");
        }else if (type == 6){
            setTvTitleName("更多问题");
            tvContent.setText("问题1.什么是粉丝，关注，好友？\n" +
                    "粉丝：即在你的资料页点击关注，并成功关注你的人，就成为你的粉丝，并在“关注我的人”列表显示\n" +
                    "关注：即在TA的资料页点击关注，你成功关注的人，就成为你的关注，并在“我关注的人”列表显示\n" +
                    "好友：即你关注我，我关注你，就成为好友，并在列表显示“互相关注”\n\n" +
                    "问题2.还有其他问题怎么办？\n" +
                    "答：可以点击“意见反馈”填写具体问题需求，反馈给我们。\n\n" +
                    "问题3.人工客服工作时间\n" +
                    "答：人工客服工作时间为9:00~18:00");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }
}
