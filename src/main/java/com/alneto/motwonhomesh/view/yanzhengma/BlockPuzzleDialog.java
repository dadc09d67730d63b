/*
 * Runs a slider captcha in a dialog. show triggers loadPuzzle, which fetches a token and two
 * base64 images and then enables the SeekBar. Releasing the bar sends its position with that token
 * to check. The token field is shared state: each load overwrites it and the next check reads it.
 * A code of 1 from check dismisses the dialog and passes the reply's data string to the listener;
 * any other code loads a fresh puzzle.
 */
package com.alneto.motwonhomesh.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The slider puzzle that guards the SMS code. It fetches a puzzle, the user slides the piece into
 * its gap, and the server checks the position; a pass hands the verification string to the
 * listener, a miss loads a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {
    private final Context context;
    private final ImageView bgImg;
    private final ImageView pieceImg;
    private final SeekBar seekBar;
    private final TextView tipsTv;
    private OnResultsListener onResultsListener;
    private String token;

    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    public BlockPuzzleDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.dialog_block_puzzle);
        bgImg = findViewById(R.id.puzzle_bg_img);
        pieceImg = findViewById(R.id.puzzle_piece_img);
        seekBar = findViewById(R.id.puzzle_seekbar);
        tipsTv = findViewById(R.id.puzzle_tips_tv);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Maps progress, counted in background-image pixels, to view pixels: with a 310 px
            // image shown 620 px wide, progress 100 moves the piece 200 px. A max of 0 keeps the
            // piece still.
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The piece image has the puzzle's size, so one image pixel is the view's width over max.
                pieceImg.setTranslationX(bar.getMax() == 0 ? 0 : progress * (float) bgImg.getWidth() / bar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            // The check runs only on release, so dragging sends no requests.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(bar.getProgress());
            }
        });
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    public void show() {
        super.show();
        loadPuzzle();
    }

    private void loadPuzzle() {
        // Resetting the progress moves the piece back to the start through the listener. The
        // disabled bar blocks sliding until new images arrive, and it stays disabled if the load
        // fails.
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        Map map = Netparameter.initParameter(context);
        map.put("captchaType", "blockPuzzle");
        RetrofitClient.getInstance(context).createBaseApi().postJson(UrlAddress.getAsync, map, new BaseSubscriber<BaseResponse>(context) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                tipsTv.setText(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse response) {
                // Any code but 1 is shown as a tip and leaves the bar disabled.
                if (response.getCode() != 1) {
                    tipsTv.setText(response.getMessage());
                    return;
                }
                JsonObject data = new Gson().toJsonTree(response.getData()).getAsJsonObject();
                token = data.get("token").getAsString();
                Bitmap background = decode(data.get("originalImageBase64").getAsString());
                bgImg.setImageBitmap(background);
                pieceImg.setImageBitmap(decode(data.get("jigsawImageBase64").getAsString()));
                // The max equals the background bitmap's width, so the progress that check sends
                // is an x in image pixels, not in view pixels.
                seekBar.setMax(background.getWidth());
                seekBar.setEnabled(true);
            }
        });
    }

    private void check(int x) {
        Map map = Netparameter.initParameter(context);
        map.put("token", token);
        // x is the raw progress at release, in background-image pixels.
        map.put("x", x);
        RetrofitClient.getInstance(context).createBaseApi().postJson(UrlAddress.checkAsync, map, new BaseSubscriber<BaseResponse>(context) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                tipsTv.setText(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    dismiss();
                    if (onResultsListener != null) onResultsListener.onResultsClick((String) response.getData());
                } else {
                    // A miss requests a new puzzle and token; the tip is set right away, before
                    // that reply arrives.
                    loadPuzzle();
                    tipsTv.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * Decodes the base64 text to bytes, then decodes the bytes to a Bitmap through BitmapFactory.
     */
    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
