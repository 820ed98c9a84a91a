/*
 * Runs a guided introduction of six pages of title and tip text while showing live contraction
 * pressure. init registers a receiver for the "PressureBroadcast" action, and onDestroy
 * unregisters it. The receiver writes into the progress bar and value label that findView looks
 * up. The tap handlers move a page counter that starts at 1 up or down and render that page
 * through pageContent. They also hide whichever button would leave the range 1 to 6.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

//功能 指导用户了解骨盆底

public class IntroductoryGuide extends BaseActivity {
    /**
     * whichPage is the page now shown and starts at 1, so the first next tap shows page 2;
     * tensionValue keeps the last pressure received.
     */
    private int whichPage = 1,tensionValue = 0;
    private ProgressBar pressureValue;
    private TextView guideTitle,guideTip,force_value;
    private GifView gifImageview;
    private Button previousPageBtn,nextPageBtn;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    /**
     * Only finishes the activity; the View parameter lets it serve as a click handler.
     */
    public void closeIntroductoryGuide(View v){
        finish();
    }

    @Override
    public void findView() {
    gifImageview = (GifView)findViewById(R.id.gifImageview);
    guideTitle = (TextView)findViewById(R.id.guideTitle);
    guideTip = (TextView)findViewById(R.id.guideTip);
    pressureValue = (ProgressBar) findViewById(R.id.pressureValue);
    previousPageBtn = (Button)findViewById(R.id.previousPageBtn);
    nextPageBtn = (Button)findViewById(R.id.nextPageBtn);
    force_value = (TextView)findViewById(R.id.force_value);
    }

    @Override
    public int setViewId() {
        return R.layout.kegel_guide_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)//设置状态栏颜色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The registration here is undone in onDestroy, and RECEIVER_NOT_EXPORTED keeps other apps
        // from reaching this receiver.
        intentFilter = new IntentFilter();//动态注册广播
        intentFilter.addAction("PressureBroadcast");
        localReceiver = new LocalReceiver();
        registerReceiver(localReceiver,intentFilter,RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }
    //下一页事件
    public void nextPageTap(View v) {
        // The counter moves before the switch, so the case matched is the page being moved to;
        // from page 1 a tap shows page 2's strings.
        whichPage++;
        switch (whichPage) {
            case 1:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle1, R.string.looking_muscle_tip1);
                break;
            case 2:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle2, R.string.looking_muscle_tip2);
                break;
            case 3:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle3, R.string.looking_muscle_tip3);
                break;
            case 4:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle4, R.string.looking_muscle_tip4);
                break;
            case 5:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle5, R.string.looking_muscle_tip5);
                break;
            case 6:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle6, R.string.looking_muscle_tip6);
                break;
            default:
                break;
        }
        // Five taps from page 1 reach page 6, which hides the next button; any other page shows
        // both buttons, which undoes a hide made by previousPageTap at page 1.
        if (whichPage == 6) {
            nextPageBtn.setVisibility(View.GONE);
        }else {
            previousPageBtn.setVisibility(View.VISIBLE);
            nextPageBtn.setVisibility(View.VISIBLE);
        }
    }
    //上一页事件
    public void previousPageTap(View v) {
        // Mirrors nextPageTap: the counter moves down first, so from page 2 a tap shows page 1's
        // strings.
        whichPage--;
        switch (whichPage) {
            case 1:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle1, R.string.looking_muscle_tip1);
                break;
            case 2:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle2, R.string.looking_muscle_tip2);
                break;
            case 3:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle3, R.string.looking_muscle_tip3);
                break;
            case 4:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle4, R.string.looking_muscle_tip4);
                break;
            case 5:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle5, R.string.looking_muscle_tip5);
                break;
            case 6:
                pageContent(R.mipmap.cristina_device, R.string.looking_muscle6, R.string.looking_muscle_tip6);
                break;
            default:
                break;
        }
        // Page 1 hides the previous button; any other page shows both, which brings back the next
        // button hidden at page 6.
        if (whichPage == 1) {
            previousPageBtn.setVisibility(View.GONE);
        }else {
            previousPageBtn.setVisibility(View.VISIBLE);
            nextPageBtn.setVisibility(View.VISIBLE);
        }
    }
    //写入页面内容
    public void pageContent(int image,int title,int content) {
        guideTitle.setText(getString(title));
        guideTip.setText(getString(content));
    }
    //接收收缩强度的广播
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "PressureValue" extra reads as 0 and empties the bar.
            tensionValue = intent.getIntExtra("PressureValue",0);
            pressureValue.setProgress(tensionValue);
            // The bar takes the raw value, but the label shows half of it by integer division, so
            // 75 shows as 37.
            force_value.setText( (tensionValue/2 ) + "");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the receiver does not outlive the activity.
        unregisterReceiver(localReceiver);
    }
}
