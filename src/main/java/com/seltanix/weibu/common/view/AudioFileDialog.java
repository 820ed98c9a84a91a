/*
 * Shows a dialog, built on the FlycoDialog BaseDialog, with an audio file's name, its time, and
 * delete and save icons. The constructor stores the texts, onCreateView inflates the layout and
 * fills both labels, and setUiBeforShow wires the icons. Each icon runs its listener if one is set
 * and then dismisses the dialog. Listeners are read when the tap happens, so they can be set at
 * any point before that.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.seltanix.weibu.R;

public class AudioFileDialog extends BaseDialog<AudioFileDialog> {
    /**
     * Public, so callers can assign it directly or through the setter.
     */
    public DeleteOnClickListener deleteOnClickListener;

    private ImageView ivDelete;

    private ImageView ivSave;
    private Context context;
    private String fileName;
    private String fileTime;
    private String fileUrl;
    public SaveOnClickListener saveOnClickListener;

    private TextView tvName;

    private TextView tvTime;

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    public void setSaveOnClickListener(SaveOnClickListener saveOnClickListener) {
        this.saveOnClickListener = saveOnClickListener;
    }

    public AudioFileDialog(Context context, String fileUrl, String fileName, String fileTime) {
        super(context);
        this.context = context;
        this.fileUrl = fileUrl;
        this.fileTime = fileTime;
        this.fileName = fileName;
    }

    @Override
    public View onCreateView() {
        // The width is set as a fraction, 0.85, through the base class rather than in the layout.
        widthScale(0.85f);
        View inflate = View.inflate(this.context, R.layout.dialog_save_audio_layout, null);
        this.tvName = (TextView) inflate.findViewById(R.id.tvName);
        this.tvTime = (TextView) inflate.findViewById(R.id.tvTime);
        this.ivDelete = (ImageView) inflate.findViewById(R.id.ivDelete);
        this.ivSave = (ImageView) inflate.findViewById(R.id.ivSave);
        this.tvName.setText(this.fileName);
        this.tvTime.setText(this.fileTime);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        this.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the tap still closes the dialog.
                if (AudioFileDialog.this.deleteOnClickListener != null) {
                    AudioFileDialog.this.deleteOnClickListener.deleteListener();
                }
                // Dismisses after the callback, so the dialog is still open while the callback
                // runs.
                AudioFileDialog.this.dismiss();
            }
        });
        this.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AudioFileDialog.this.saveOnClickListener != null) {
                    AudioFileDialog.this.saveOnClickListener.saveListener();
                }
                AudioFileDialog.this.dismiss();
            }
        });
    }

    /**
     * Called by the save icon just before the dialog dismisses itself.
     */
    public interface SaveOnClickListener {
        void saveListener();
    }

    /**
     * Called by the delete icon just before the dialog dismisses itself.
     */
    public interface DeleteOnClickListener {
        void deleteListener();
    }
}
