/*
 * An abstract camera preview that stacks a CameraX PreviewView, a DrawView for detected shapes and
 * a centered caption pill, in that z-order. Only the single-argument constructor builds this tree
 * and sets the scan configuration; the AttributeSet constructors only call super and leave the
 * children null. Caption text changes go through CaptionUpdateTask on the UI thread. captionText
 * holds the default text that null points or paths restore, and the caption width is recomputed
 * from the measured text when the main caption changes.
 */
package com.zoho.scanner.xcamera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.zoho.erp.retail.R;
import com.zoho.scanner.camera.DrawView;

import drawing.DrawPoints;
import scanconfig.ScanConfig;

public abstract class CameraxPreview extends FrameLayout {
    public FrameLayout captionContainer;
    public LinearLayout captionLayout;
    public String captionText = "";
    public TextView captionView;
    public Boolean captionVisible = Boolean.TRUE;
    public PreviewView previewView;
    public DrawView drawView;
    public ScanConfig cameraHelper;
    /**
     * Field initializers run after super(), so getResources is already usable here.
     */
    public final int padding = getResources().getDimensionPixelSize(R.dimen.test_15dp);

    /**
     * Whole-screen width from the system resources, not this view's width; it caps the caption
     * width.
     */
    private int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public CameraxPreview(Context context) {
        super(context);
        // The context must be an Activity or this cast throws, and setCaptionText relies on the
        // same cast.
        Activity activity = (Activity) getContext();
        ScanConfig cameraHelper = new ScanConfig();
        this.cameraHelper = cameraHelper;
        ScanConfig.setCameraMode(1, getContext());
        ScanConfig.setScanEnabled(getContext(), false);
        PreviewView previewView = new PreviewView(getContext());
        this.previewView = previewView;
        previewView.setKeepScreenOn(true);
        DrawView drawView = new DrawView(context);
        this.drawView = drawView;
        this.captionContainer = new FrameLayout(context);
        this.captionLayout = new LinearLayout(context);
        this.captionLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.captionView = new TextView(context);
        // 17 is Gravity.CENTER.
        this.captionView.setGravity(17);
        TextView textView = this.captionView;
        this.captionText = getResources().getString(R.string.identifying);
        textView.setText(this.captionText);
        this.captionView.setTextColor(getResources().getColor(R.color.white));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the caption text is 15 sp.
        this.captionView.setTextSize(2, 15.0f);
        this.captionView.setTypeface(Typeface.DEFAULT_BOLD);
        ImageView progressBar = new ImageView(context);
        // A square icon slot three times the text size in pixels; 45 px text gives a 135 by 135
        // slot.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(((int) this.captionView.getTextSize()) * 3, ((int) this.captionView.getTextSize()) * 3);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(-1, -2);
        // A zero spec is UNSPECIFIED, so the measured width is the text's natural one-line width.
        this.captionView.measure(0, 0);
        // Pill width is two paddings, plus either the text width or, when the text is at least as
        // wide as the screen, the screen width minus eight paddings, plus the icon slot. With
        // padding 40, screen 1080, text 300 and text size 45 that is 80 + 300 + 135 = 515; text
        // 1200 wide gives 80 + 760 + 135 = 975.
        int i = (this.padding * 2) + (getDisplayWidth() <= this.captionView.getMeasuredWidth() ? getDisplayWidth() - (this.padding * 8) : this.captionView.getMeasuredWidth()) + (((int) this.captionView.getTextSize()) * 3);
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(i, -2);
        parms.gravity = 17;
        this.captionLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.overlay_bg));
        this.captionLayout.setGravity(17);
        this.captionView.setGravity(17);
        // Replaced by the four-sided padding set after the views are added.
        this.captionLayout.setPadding(this.padding, 0, this.padding, 0);
        this.captionLayout.addView(progressBar, layoutParams2);
        this.captionLayout.addView(this.captionView, lparams);
        this.captionContainer.addView(this.captionLayout, parms);
        // The add order is the z-order: the preview at the bottom, the drawings over it and the
        // caption on top.
        addView(this.previewView);
        addView(this.drawView);
        addView(this.captionContainer);
        // GONE takes the icon out of layout, but the width formula still reserves its slot.
        progressBar.setVisibility(View.GONE);
        this.captionLayout.setPadding(this.padding, this.padding, this.padding, this.padding);
        requestLayout();
        // The caption starts hidden; setCaptionLayout or setTextLayoutVisibility shows it.
        this.captionContainer.setVisibility(View.GONE);
    }

    public CameraxPreview(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CameraxPreview(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public PreviewView getAutoFitTextureView() {
        return this.previewView;
    }

    public Bitmap getPreviewBitmap() {
        return this.previewView.getBitmap();
    }

    public int getPreviewHeight() {
        return this.previewView.getHeight();
    }

    /**
     * Stores the flag that setTextLayoutVisibility checks, and shows the caption only when the
     * flag is true and ScanConfig reports scan mode 2.
     */
    public void setCaptionLayout(boolean captionLayout) {
        this.captionVisible = captionLayout;
        this.captionContainer.setVisibility((captionLayout && ScanConfig.getScanMode(getContext()) == 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Callable from any thread: runOnUiThread runs the task at once on the UI thread and posts it
     * from any other thread.
     */
    public void setCaptionText(String text) {
        ((Activity) getContext()).runOnUiThread(new CaptionUpdateTask(this, text));
    }

    public void setDrawPoints(DrawPoints v) {
        // Null points reset the caption to the stored default text.
        if (v == null) {
            setCaptionText(this.captionText);
        }
        this.drawView.setDrawPoints(v);
    }

    public void setEdgeBorderPaint(Paint paint) {
        this.drawView.setEdgeBorderPaint(paint);
    }

    /**
     * The text also becomes the default that null points or paths restore. On the UI thread the
     * text is applied before the measure below, so the width fits the new text; the width follows
     * the constructor's formula, with the icon slot added to the layout params.
     */
    public void setMainCaption_text(String text) {
        this.captionText = text;
        setCaptionText(text);
        this.captionView.measure(0, 0);
        int i = this.padding;
        int times = (i * 2) + (getDisplayWidth() <= this.captionView.getMeasuredWidth() ? getDisplayWidth() - (i * 8) : this.captionView.getMeasuredWidth());
        // The existing params are edited in place, and requestLayout applies the new width.
        ViewGroup.LayoutParams layoutParams = this.captionLayout.getLayoutParams();
        layoutParams.width = times + (((int) this.captionView.getTextSize()) * 3);
        requestLayout();
    }

    public void setPath(Path path) {
        // Same reset to the default caption as for null points.
        if (path == null) {
            setCaptionText(this.captionText);
        }
        this.drawView.setPath(path);
    }

    public void setTextLayoutVisibility(int visibility) {
        // Ignored while setCaptionLayout has the caption switched off, and skipped when the
        // visibility already matches.
        if (this.captionVisible && this.captionContainer.getVisibility() != visibility) {
            this.captionContainer.setVisibility(visibility);
        }
    }
}
