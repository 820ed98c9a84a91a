/*
 * Shows the audio files stored in the directory named by Constant.CACHED_TOKEN as a
 * pull-to-refresh list, newest first, and plays or pauses one at a time through the bound
 * PlotPlayService. Importing through the system picker, deleting, and either pull gesture all end
 * in loadAudioList, which rebuilds the whole list on an IO thread and swaps it into the adapter on
 * the main thread. playingBean and playingPosition record the row last toggled; togglePlay sets
 * them, and EventBus events from the service update that row's time or reset it. The bus
 * registration in findView is paired with the unregistration in onDestroy, and the service binding
 * made in init is released there too.
 */
package com.seltanix.weibu.tool.hudong;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.adapter.AudioLibraryAdapter;
import com.seltanix.weibu.common.bean.AudioLibraryBean;
import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.AudioUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MediaPlayerUtils;
import com.seltanix.weibu.common.utils.TimeFormatUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.UriToPath;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioLibraryActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Gets audioList as its backing list in init, so the list is refilled in place rather than
     * replaced.
     */
    public AudioLibraryAdapter adapter;
    /**
     * Owned by the adapter as well; only cleared and refilled on the main thread inside
     * loadAudioList.
     */
    public List<AudioLibraryBean> audioList;
    public BaseActivity.PlotPlayServiceConnection serviceConnection;
    public MediaPlayerUtils mediaPlayer = new MediaPlayerUtils();
    /**
     * Index of the row last passed to togglePlay; the bus handlers use it to refresh only that
     * row.
     */
    public int playingPosition = 0;
    /**
     * Item last toggled, or null until the first tap; updatePlayTime and the "plot_audio_com"
     * handler do nothing while it is null.
     */
    public AudioLibraryBean playingBean;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    public static final int PICK_AUDIO_REQUEST = 1;

    /**
     * Also registers this activity on the default EventBus so MyEvent receives the service's
     * playback messages until onDestroy unregisters it.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black)
            .navigationBarDarkIcon(true)
            .init();
        setTvTitleName(getString(R.string.audio_library));
        setIvRight(R.mipmap.icon_add_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAudioPicker();
            }
        });
        // 注册事件接收器
        EventBus.getDefault().register(AudioLibraryActivity.this);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_audio_library;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        audioList = new ArrayList<>();
        // The adapter and the activity share this one list instance, which lets
        // notifyDataSetChanged show the refilled contents.
        adapter = new AudioLibraryAdapter(AudioLibraryActivity.this, audioList);
        recyclerView.setLayoutManager(new LinearLayoutManager(AudioLibraryActivity.this));
        recyclerView.setAdapter(adapter);
        serviceConnection = new BaseActivity.PlotPlayServiceConnection();
        Intent intent = new Intent();
        intent.setClass(AudioLibraryActivity.this, PlotPlayService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; onDestroy unbinds through the
        // same connection object.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // 加载数据
        loadAudioList();
    }

    @Override
    public void initEvents() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onPullLoadMore(refreshlayout));
        // A row tap toggles playback of that row's file.
        adapter.setItemClickListener((postion) -> togglePlay(postion));
        adapter.setOnDeleteClickListener(new AudioLibraryAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(int position) {
                LLog.i("点击删除的item", position + "");
                deleteAudio(position);
            }
        });
    }

    /**
     * 加载本地音频数据
     */
    private void loadAudioList(){
        // Runs on an IO thread because the directory listing and the duration reads touch the file
        // system.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                List<AudioLibraryBean> list = new ArrayList<>();
                // A null result gives an empty list, which still clears the adapter below.
                List<File> files = FileUtils.listFilesInDir(Constant.CACHED_TOKEN);
                if (files != null) {
                    for (File file : files) {
                        AudioLibraryBean audioBean = new AudioLibraryBean();
                        audioBean.setFile(file);
                        // getAudioDuration returns null for a file it cannot read, so such rows
                        // carry no duration.
                        audioBean.setFileTime(getAudioDuration(file.getAbsolutePath()));
                        list.add(audioBean);
                    }
                }
                // Sorts newest first by comparing the lastModified timestamps as decimal strings,
                // second against first.
                Collections.sort(list, (o1, o2) -> {
                    String generateTime1 = String.valueOf(o1.getFile().lastModified());
                    String generateTime2 = String.valueOf(o2.getFile().lastModified());
                    return generateTime2.compareTo(generateTime1);
                });
                // 通知适配器数据变化  
                LLog.i("刷新数据", list.size() + "");
                // Filling the adapter's list, its notification and ending the refresh animation
                // must happen on the main thread, not in doInBackground.
                runOnUiThread(() -> {
                    // Every reload rebuilds the beans, so play flags and saved positions start
                    // fresh each time.
                    audioList.clear();
                    audioList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // Both refresh animations are ended here, because refresh, load-more, delete
                    // and import all reload through this path.
                    finishRefreshWithToast("数据加载完毕");
                });
                return true;
            }
            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Playback is paused and state 0 is broadcast before reloading, since the rebuilt beans no
        // longer show the playing row.
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().pausePlaying();
        }
        EventBus.getDefault().post(new BusType("audio_play_state", 0));
        loadAudioList();
    }

    /**
     * 上拉加载
     */
    private void onPullLoadMore(RefreshLayout refreshlayout) {
        if (AppCache.getPlotPlayService() != null){
            AppCache.getPlotPlayService().pausePlaying();
        }
        EventBus.getDefault().post(new BusType("audio_play_state", 0));
        loadAudioList();
    }

    /**
     * Ends both the load-more and the refresh animation, since either gesture can be the one in
     * progress.
     */
    private void finishRefreshWithToast(String toastTxt){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(toastTxt, AudioLibraryActivity.this);
    }

    /**
     * Delivered on the main thread; "plot_audio_time" carries elapsed seconds in the code field,
     * and "plot_audio_com" clears the playing row's flag, calls exitHandler on the service and
     * broadcasts state 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyEvent(BusType msgEvent) {
        switch (msgEvent.getmMsg()) {
            case "plot_audio_time":
                updatePlayTime(msgEvent.getmCode());
                break;
            case "plot_audio_com":
                if (playingBean != null) {
                    playingBean.setPlay(false);
                    adapter.notifyItemChanged(playingPosition);
                    AppCache.getPlotPlayService().exitHandler();
                    EventBus.getDefault().post(new BusType("audio_play_state", 0));
                }
                break;
        }
    }
    /**
     * 开启选择音频文件界面
     */
    public void openAudioPicker() {
        // Stops the player behind AppCache.getPlayService before the chooser opens.
        if (AppCache.getPlayService().isPlaying()) {
            AppCache.getPlayService().stopPlaying();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*"); // 设置MIME类型为音频文件
        // The chooser is skipped once the activity is finishing.
        if (!isFinishing()) {
            startActivityForResult(Intent.createChooser(intent, "选择音频文件"), PICK_AUDIO_REQUEST);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK and a non-null intent and URI reaches
        // handleSelectedUri.
        if (requestCode == PICK_AUDIO_REQUEST && resultCode == RESULT_OK && data != null) {
            if (data.getData() != null) {
                Uri audioUri = data.getData();
                handleSelectedUri(audioUri);
            }
        }
    }

    /**
     * @param uri 选中的文件 uri，仅处理音频类型
     */
    public final void handleSelectedUri(Uri uri) {
        // The content resolver supplies the MIME type; a null type or one outside "audio/" gets a
        // toast and no import.
        String mimeType = getContentResolver().getType(uri);
        if (mimeType != null && mimeType.startsWith("audio/")) {
            LLog.i("Uri是音频类型");
            importAudio(uri);
        } else {
            ToastUtil.toastLongMessage("请选择音频文件");
        }
    }

    /**
     * Deletes the file behind the given row on an IO thread and then reloads the list.
     */
    public final void deleteAudio(int postion) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                try {
                    LLog.i("数组长度", audioList.size() + ":" + postion);
                    // An exception from the lookup or the delete is caught below, where the
                    // failure toast is also shown and the list reloaded.
                    if (audioList.size() >= postion) {
                        boolean result = FileUtils.delete(audioList.get(postion).getFile());
                        if (!result) {
                            runOnUiThread(() -> showDeleteFailedToast()
                            );
                        }
                        // Reloads even after a failed delete, so the list keeps matching the
                        // directory.
                        loadAudioList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showDeleteFailedToastFallback()
                    );
                    loadAudioList();
                }
                return true;
            }
            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    private static void showDeleteFailedToast() {
        ToastUtil.toastLongMessage("删除失败！请稍后再试!");
    }

    private static void showDeleteFailedToastFallback() {
        ToastUtil.toastLongMessage("删除失败！请稍后再试!");
    }

    /**
     * 更新正在播放音频的时间
     *
     * @param seconds 秒数
     */
    public final void updatePlayTime(int seconds) {
        // Stores both the formatted text and the raw seconds; togglePlay later reads the seconds
        // to resume from.
        if (playingBean != null) {
            String formattedTime = TimeFormatUtils.formatPlayTime(seconds);
            playingBean.setPlayTime(formattedTime);
            playingBean.setPlayPosition(seconds);
            // The payload 1 is handed to the adapter's payload-aware bind for this single row
            // instead of a full rebind.
            adapter.notifyItemChanged(playingPosition, 1);
        }
    }

    /**
     * 点击播放与暂停
     */
    public final void togglePlay(int position) {
        // Pauses any running playback first, so starting a row never overlaps another file.
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().pausePlaying();
        }
        playingBean = audioList.get(position);
        playingPosition = position;
        // A tap on the playing row pauses it and broadcasts state 0.
        if (playingBean.isPlay()) {
            playingBean.setPlay(false);
            adapter.notifyDataSetChanged();
            AppCache.getPlotPlayService().pausePlaying();
            EventBus.getDefault().post(new BusType("audio_play_state", 0));
        } else {
            // The stored seconds become milliseconds: a row paused at 42 resumes at 42000; a row
            // with no stored position sets -1.
            if (playingBean.getPlayPosition() != 0) {
                AppCache.getPlotPlayService().currentPosition = playingBean.getPlayPosition() * 1000;
            } else {
                AppCache.getPlotPlayService().currentPosition = -1;
            }
            AppCache.getPlotPlayService().play(playingBean.getFile().getAbsolutePath());
            playingBean.setPlay(true);
            // Clears the play flag of every other row, matched by file name, so at most one row
            // shows as playing.
            for(AudioLibraryBean audioBean : audioList){
                if(!audioBean.getFile().getName().equals(playingBean.getFile().getName())){
                    audioBean.setPlay(false);
                }
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new BusType("audio_play_state", 1));
        }
    }

    /**
     * Copies the picked audio into a new file from AudioUtils.createAudioFile and reloads; the
     * copy result is only logged.
     */
    public void importAudio(Uri uri) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                String audioPath = UriToPath.getRealPathFromURI(AudioLibraryActivity.this, uri);
                LLog.i("导入文件路径", audioPath);
                boolean states = FileUtils.copy(audioPath, AudioUtils.createAudioFile().getAbsolutePath());
                LLog.i("导入音频文件状态", states + "");
                loadAudioList();
                return true;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });

    }

    /**
     * Returns the file's length as text from TimeFormatUtils.formatPlayTime, or null if reading or
     * parsing fails.
     */
    public String getAudioDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is in milliseconds: 125400 becomes 125 seconds below before formatting.
            long duration = Long.parseLong(durationStr);
            LLog.i("文件时长", duration + "");
            // 转换为秒
            int durationSeconds = Integer.parseInt(String.valueOf(duration / 1000));
            return TimeFormatUtils.formatPlayTime(durationSeconds);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Runs on every path so the retriever is released; a failure to release is
                // rethrown unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /**
     * Unregisters from the bus, shuts the player with exitPlayer, then unbinds the service bound
     * in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册事件接收器
        EventBus.getDefault().unregister(AudioLibraryActivity.this);
        if (AppCache.getPlotPlayService() != null) {
            AppCache.getPlotPlayService().exitPlayer();
        }
        unbindService(serviceConnection);
    }
}
