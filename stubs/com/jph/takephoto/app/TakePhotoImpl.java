// Stands in for the photo-picking library's TakePhotoImpl: picks through the system gallery or
// camera, copies the result into a file in the app's cache dir and hands that file to the listener
// (compress and crop options are accepted; the picture is used as it comes).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_FROM_GALLERY = 0x5101;
    private static final int PICK_FROM_CAPTURE = 0x5102;
    private static final String OUT_URI = "takephoto_out_uri";
    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options = new TakePhotoOptions.Builder().create();
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable(OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(OUT_URI, outPutUri);
    }

    /**
     * Does nothing in this stub, so no picture is ever compressed and no dialog is shown; the
     * library's TakePhotoImpl keeps the config and compresses each picked image with it.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions cropOptions) {
        this.outPutUri = outPutUri;
        Intent intent = options.isWithOwnGallery()
                ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions cropOptions) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == PICK_FROM_GALLERY ? (data == null ? null : data.getData()) : outPutUri;
        if (source == null) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有获取到图片");
            return;
        }
        File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + source);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            file.delete();
            listener.takeFail(new TResult(new ArrayList<TImage>()), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(Collections.singletonList(new TImage(file.getPath()))));
    }
}
