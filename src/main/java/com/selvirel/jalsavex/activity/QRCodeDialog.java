package com.selvirel.jalsavex.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selvirel.jalsavex.databinding.QrLayoutBinding;

import app.ui.ClickHandler;

/**
 * A record's QR code with its title; a tap closes it.
 */
public class QRCodeDialog extends DialogFragment {
    public static final int DIALOG_CODE = 7;
    public static final String TAG = "QRCodeDialog";
    public static final String ARG_TEXT = "text";
    public static final String ARG_TITLE = "title";

    public QrLayoutBinding binding;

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
        binding.getRoot().setOnClickListener(new ClickHandler(this, 3));
        return binding.getRoot();
    }
}
