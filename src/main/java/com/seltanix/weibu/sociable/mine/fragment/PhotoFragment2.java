/*
 * Full-screen viewer page that shows either a video or an image, set up through setData before
 * findView reads it. A non-empty videoUrl plays through the proxy URL with swipe seeking and
 * gestures enabled, and starts at once only when autoStart is 0. Otherwise the player reference is
 * set to null and imagePath is loaded from the network or from local storage; a tap on the image
 * closes the hosting activity. Every lifecycle hook checks both videoView and videoUrl, so image
 * pages skip all player calls.
 */
package com.seltanix.weibu.sociable.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draggable.library.core.photoview.PhotoView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.cache.ProxyVideoCacheManager;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class PhotoFragment2 extends BaseFragment {
        @BindView(R.id.photoView)
    PhotoView photoView;
        @BindView(R.id.player)
    VideoView videoView;
    @BindView(R.id.ivBf)
    ImageView ivBf;
    public String imagePath;
    public String videoUrl;
    public int autoStart;//是否自动播放，0:是
    /**
     * Proxy URL for videoUrl, kept so replay can restart the same stream; it stays null on image
     * pages.
     */
    public String playUrl;

    /**
     * This must run before the view is created, because findView reads all three values only once.
     */
    public void setData(String imagePath,String videoUrl,int autoStart){
        this.imagePath=imagePath;
        this.autoStart=autoStart;
        this.videoUrl=videoUrl;
    }
    public static PhotoFragment2 instance;
    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this,view);
        // A null or empty videoUrl selects image mode, even when imagePath is also null.
        if (!TextUtils.isEmpty(videoUrl)){
            videoView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            StandardVideoController controller = new StandardVideoController(getActivity());
            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(false);

            PrepareView prepareView = new PrepareView(getActivity());//准备播放界面
            prepareView.setClickStart();
            prepareView.setOnClickListener(this::replay);
            controller.addControlComponent(prepareView);
            VodControlView vodControlView = new VodControlView(getActivity());//点播控制条
            vodControlView.showBottomProgress(false);
            controller.addControlComponent(vodControlView);
            GestureView gestureControlView = new GestureView(getActivity());////滑动控制视图
            controller.addControlComponent(gestureControlView);
            // Unlike the simpler photo page, this viewer allows swipe seeking, gestures in normal
            // mode, and turns off double-tap play toggling.
            controller.setCanChangePosition(true);//允许滑动调节进度
            controller.addControlComponent(new CompleteView(getActivity()));//自动完成播放界面
            controller.setEnableInNormal(true);
            //开启手势操作
            controller.setGestureEnabled(true);
            controller.setDoubleTapTogglePlayEnabled(false);//双击播放/暂停
            videoView.setVideoController(controller);
            playUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(videoUrl);
            videoView.setUrl(playUrl);
            // With autoStart set to 1, for example, the URL is set but playback does not begin
            // until the user taps the prepare view, which runs replay.
            if (autoStart==0){
                videoView.start();
            }
        }else {
            videoView.setVisibility(View.GONE);
            // Nulling the reference makes every later videoView check fail, so an image page never
            // calls the hidden player.
            videoView=null;
            photoView.setVisibility(View.VISIBLE);
            photoView.setOnClickListener(this::finishActivity);
            // The "http" prefix matches both http and https URLs. Anything else, such as a file
            // path, is loaded as a local image, and a null path loads nothing.
            if (imagePath!=null&& imagePath.startsWith("http")){
                ImageLoaderUtil.getInstance().displayFromNet(getActivity(),imagePath,photoView);
            }else {
                if (imagePath!=null){
                    ImageLoaderUtil.getInstance().displayFromLocal(getActivity(),photoView,imagePath);
                }

            }
        }

    }
    /**
     * Releasing before setting playUrl again restarts the stream from the beginning each time the
     * prepare view is tapped.
     */
    private void replay(View view) {
        videoView.release();
        videoView.setUrl(playUrl);
        videoView.start();
    }

    /**
     * getActivity returns null once the fragment is detached, so a late tap does nothing.
     */
    private void finishActivity(View view) {
        if (getActivity()!=null){
            getActivity().finish();
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_photo2;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs both here and in onDestroyView, with the same guard, so the player is freed
        // whichever of the two callbacks runs.
        if (videoView!=null&&!TextUtils.isEmpty(videoUrl)){
            videoView.release();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView!=null&&!TextUtils.isEmpty(videoUrl)){
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the simpler photo page, this pauses without checking isPlaying first.
        if (videoView!=null&&!TextUtils.isEmpty(videoUrl)){
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView!=null&&!TextUtils.isEmpty(videoUrl)){
            videoView.resume();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the attachment check and the video check happen here, so image pages and calls made
        // before attachment never reach the player.
        if (isAdded()&&!TextUtils.isEmpty(videoUrl)) {
            if (!isVisibleToUser) {

                if (videoView != null&&!TextUtils.isEmpty(videoUrl)) {
                    videoView.pause();
                }
            } else {
                if (videoView != null&&!TextUtils.isEmpty(videoUrl)) {
                    // Each time the page becomes visible, the player is released and set to
                    // videoUrl again from the beginning, rather than playUrl, and starts only
                    // when autoStart is 0.
                    videoView.release();
                    videoView.setUrl(videoUrl);
                    if (autoStart==0){
                        videoView.start();
                    }
                }
            }
        }
    }

}
