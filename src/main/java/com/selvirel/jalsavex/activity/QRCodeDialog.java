/*
 * Shows one record's text as a QR code under its title, both read when the view is created from
 * the arguments that newInstance stores. qrCode turns zxing's bit matrix into a bitmap pixel by
 * pixel; the dialog keeps no other state.
 */
package com.selvirel.jalsavex.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvirel.jalsavex.databinding.QrLayoutBinding;

import app.ui.ClickHandler;

/**
 * A record's QR code (its text, made with zxing) with its title; a tap closes it.
 */
public class QRCodeDialog extends DialogFragment {
    public static final int DIALOG_CODE = 7;
    public static final String TAG = "QRCodeDialog";
    public static final String ARG_TEXT = "text";
    public static final String ARG_TITLE = "title";
    /**
     * Side of the square code in pixels: 512 gives 262,144 pixels, about 1 MB at four bytes each
     * in ARGB_8888.
     */
    public static final int SIZE = 512;

    public QrLayoutBinding binding;

    /**
     * Text and title travel in the arguments bundle, so they survive the dialog being recreated.
     */
    public static QRCodeDialog newInstance(String text, String title) {
        QRCodeDialog dialog = new QRCodeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putString(ARG_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QrLayoutBinding.inflate(inflater, container, false);
        binding.qrTitle.setText(requireArguments().getString(ARG_TITLE));
        binding.qrCode.setImageBitmap(qrCode(requireArguments().getString(ARG_TEXT), SIZE));
        binding.getRoot().setOnClickListener(new ClickHandler(this, 3));
        return binding.getRoot();
    }

    /**
     * text as a black-on-white QR code of size x size pixels.
     */
    public static Bitmap qrCode(String text, int size) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            // zxing's checked WriterException is rethrown unchecked, so callers need no catch for
            // text it cannot encode.
            throw new IllegalArgumentException(e);
        }
        // Row-major buffer where pixel (x, y) sits at y * size + x; for size 512, pixel (3, 2) is
        // index 1027.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Set bits become black and clear bits white, with no other colours.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
