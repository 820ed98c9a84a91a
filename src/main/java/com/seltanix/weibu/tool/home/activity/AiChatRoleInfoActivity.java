/*
 * Shows a role's detail screen: findView binds the views, turns off dark status-bar text, reads
 * the AiChatRoleBean passed under the "aiChatRoleBean" extra and fills the background image and
 * four text views from it. The other lifecycle hooks do nothing.
 */
package com.seltanix.weibu.tool.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.network.bean.AiChatRoleBean;

public class AiChatRoleInfoActivity extends BaseActivity {

    @BindView(R.id.aiBg)
    FitHeightImageView aiBg;
    @BindView(R.id.tvBj)
    TextView tvBj;
    @BindView(R.id.tvJq)
    TextView tvJq;
    @BindView(R.id.tvXg)
    TextView tvXg;
    @BindView(R.id.tvKcb)
    TextView tvKcb;

    public AiChatRoleBean role;

    @Override
    public int setViewId() {
        return R.layout.activity_ai_chat_role_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The cast assumes the sender stored an AiChatRoleBean under this key; any other
        // Serializable there throws ClassCastException.
        role = (AiChatRoleBean) getIntent().getSerializableExtra("aiChatRoleBean");
        // Without the extra the bound layout stays empty. Unlike AiChatVoiceActivity, this screen
        // does not finish.
        if (role != null) {
            ImageLoaderUtil.getInstance().displayFromNetTransformation(this, role.getImg(), aiBg);
            tvBj.setText(role.getRoleBg());
            tvJq.setText(role.getStory());
            tvXg.setText(role.getCharacter());
            tvKcb.setText(role.getIntro());
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }
}
