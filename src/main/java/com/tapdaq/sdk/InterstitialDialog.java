/*
 * Shows an interstitial ad's bitmap in a borderless, transparent dialog, with a close button at
 * its top-right corner. The constructor reads the screen size first, because both the image size
 * and the button diameter are derived from it. It then builds the views and wires them together in
 * setUp. Tapping the image closes the dialog, reports the click through the Tapdaq callbacks,
 * opens the ad's click intent and sends click stats. Every close path goes through the overridden
 * dismiss.
 */
package com.tapdaq.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

class InterstitialDialog extends Dialog {

    /**
     * The image is fitted to at most 80% of the screen along its limiting side.
     */
    private static final double MAX_SCREEN_INTERSTITIAL_RATIO = 0.8;
    /**
     * The close button's diameter is 4% of the screen's longest side.
     */
    private static final double SCREEN_X_BUTTON_RATIO = 0.04;
    private final int xButtonDiameter;
    private int xButtonOffset;
    private InterstitialAd interstitial;
    private final ImpressionData impressionData;
    private final Bitmap image;
    private final FrameLayout frameLayout;
    private final ImageView interstitialView;
    private final XButton xButtonView;
    private int screenWidth;
    private int screenHeight;

    public InterstitialDialog(final Context context, InterstitialAd interstitial) {
        super(context);
        // Must run first: getXButtonDiameterDips and the image sizing read screenWidth and
        // screenHeight.
        setScreenDimensions(context);
        this.interstitial = interstitial;
        Creative creative = interstitial.getCreative();
        this.image = creative.getImage();
        this.impressionData = new ImpressionData(interstitial.getApplicationId(), interstitial.getTargetingId(), interstitial.getSubscriptionId(), creative.getCreativeId(), CreativeType.INTERSTITIAL_PORTRAIT);
        xButtonDiameter = getXButtonDiameterDips();
        // Half the diameter. It is used as the image's margin, so the button overlaps the image
        // corner by half its size.
        xButtonOffset = (int) (xButtonDiameter * 0.5);
        frameLayout = new FrameLayout(context);
        interstitialView = new ImageView(context);
        xButtonView = new XButton(context, xButtonDiameter);
        setUp(context);
    }

    private void setScreenDimensions(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }


    private void setUp(final Context context) {
        // Window features must be requested before setContentView, which is called at the end of
        // setUp.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setUpFrameLayout();
        setUpInterstitialView(context);
        setUpXButtonView(context);
        frameLayout.addView(interstitialView);
        frameLayout.addView(xButtonView);
        setContentView(frameLayout);
    }

    private void setUpFrameLayout() {
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        frameLayout.setLayoutParams(frameParams);
    }

    private void setUpInterstitialView(final Context context) {
        FrameLayout.LayoutParams interstitialParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        setHeightAndWidthLayoutParams(context, interstitialParams);
        // The margin on every side leaves room for the button, which sits at the right and, by
        // FrameLayout's default, at the top.
        interstitialParams.setMargins(xButtonOffset, xButtonOffset, xButtonOffset, xButtonOffset);
        interstitialView.setImageBitmap(image);
        interstitialView.setClickable(true);
        interstitialView.setLayoutParams(interstitialParams);
        interstitialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is overridden, so a click on the image fires the close callback before
                // the click callback.
                dismiss();
                Tapdaq.tapdaq().callbacks().didClickInterstitial();
                getContext().startActivity(interstitial.getClickIntent(context));
                sendClickData(context);
            }
        });
    }

    /**
     * Compares height/width ratios to find which screen side limits the image, then scales the
     * other side to keep the image's proportions.
     */
    private void setHeightAndWidthLayoutParams(Context context, FrameLayout.LayoutParams interstitialParams) {
        double displayAspectRatio = getDisplayAspectRatio();
        double interstitialAspectRatio = getInterstitialAspectRatio();

        // Example: on a 1080x1920 screen (ratio about 1.78), a 600x1200 image (ratio 2.0) is
        // taller. Its height becomes 1536 and its width about 1536 * 600/1200 = 768.
        if (interstitialAspectRatio > displayAspectRatio) {
            final int HEIGHT_BASED_DIALOG_HEIGHT = (int) (screenHeight * MAX_SCREEN_INTERSTITIAL_RATIO);
            double dialogHeightBasedRatio = HEIGHT_BASED_DIALOG_HEIGHT / (double) getInterstitialAsDrawable(context).getIntrinsicHeight();
            interstitialParams.height = HEIGHT_BASED_DIALOG_HEIGHT;
            interstitialParams.width = (int) (getInterstitialAsDrawable(context).getIntrinsicWidth() * dialogHeightBasedRatio);

        } else if (interstitialAspectRatio < displayAspectRatio) {
            final int WIDTH_BASED_DIALOG_WIDTH = (int) (screenWidth * MAX_SCREEN_INTERSTITIAL_RATIO);
            double dialogWidthBasedRatio = (WIDTH_BASED_DIALOG_WIDTH) / (double) getInterstitialAsDrawable(context).getIntrinsicWidth();
            interstitialParams.width = WIDTH_BASED_DIALOG_WIDTH;
            interstitialParams.height = (int) (getInterstitialAsDrawable(context).getIntrinsicHeight() * dialogWidthBasedRatio);
        } else {
            interstitialParams.height = (int) (screenHeight * MAX_SCREEN_INTERSTITIAL_RATIO);
            interstitialParams.width = (int) (screenWidth * MAX_SCREEN_INTERSTITIAL_RATIO);
        }
    }

    private BitmapDrawable getInterstitialAsDrawable(Context c) {
        return new BitmapDrawable(c.getResources(), image);
    }

    private double getInterstitialAspectRatio() {
        return image.getHeight() / (double) image.getWidth();
    }

    private double getDisplayAspectRatio() {
        return screenHeight / (double) (screenWidth);
    }

    private void setUpXButtonView(final Context context) {
        FrameLayout.LayoutParams xButtonParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        xButtonParams.gravity = Gravity.RIGHT;
        // The new bitmap is fully transparent. It only gives the button a drawable of the right
        // size.
        Bitmap creation = Bitmap.createBitmap(xButtonDiameter, xButtonDiameter, Bitmap.Config.ARGB_8888);
        BitmapDrawable xButtonDrawable = new BitmapDrawable(context.getResources(), creation);
        xButtonView.setImageDrawable(xButtonDrawable);
        xButtonView.setLayoutParams(xButtonParams);
        xButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void sendClickData(final Context context) {
        // The click is reported with the same fixed portrait creative type as the impression data.
        ClickData clickData = new ClickData(
                interstitial.getApplicationId(),
                interstitial.getTargetingId(),
                interstitial.getSubscriptionId(),
                interstitial.getCreative().getCreativeId(),
                CreativeType.INTERSTITIAL_PORTRAIT
        );
        Tapdaq.tapdaq().sendStats(clickData, context);
    }

    private int getXButtonDiameterDips() {
        // Example: on a 1080x1920 screen, the diameter is (int)(1920 * 0.04) = 76 pixels, and the
        // offset is 38.
        double screenLongestSide = screenHeight > screenWidth ? screenHeight : screenWidth;
        return (int) (screenLongestSide * SCREEN_X_BUTTON_RATIO);
    }


    public ImpressionData getImpressionData() {
        return impressionData;
    }

    /**
     * Reports every close, including back and touches outside: Dialog.cancel() calls dismiss().
     */
    @Override
    public void dismiss() {
        Tapdaq.tapdaq().callbacks().didCloseInterstitial();
        super.dismiss();
    }

    public ImageView getInterstitialView() {
        return interstitialView;
    }

    public ImageView getxButtonView() {
        return xButtonView;
    }
}
