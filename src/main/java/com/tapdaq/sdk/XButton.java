/*
 * Draws a close button: a white filled circle with a black X on top of the normal ImageView
 * drawing. Every size comes from the diameter passed to the constructor, and the derived sizes are
 * computed there once. The getters expose them.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

class XButton extends ImageView {

    /**
     * Example: diameter 58 gives an X offset of 58 / 2.9 = 20 and a stroke width of 20 / 3.7 ≈
     * 5.41.
     */
    final static float X_SYMBOL_OFFSET_FROM_CIRCLE_EDGE_RATIO = 2.9f;
    final static float X_SYMBOL_STROKE_WIDTH_RATIO = 3.7f;

    private final Paint linePaint;
    private final Paint circlePaint;
    private final RectF circle;
    private final float circleDiameter;
    private final float xSymbolOffsetFromEdge;

    public XButton(Context context, float circleDiameter) {
        super(context);
        this.circleDiameter = circleDiameter;
        // The circle is anchored at the view's top-left corner and ignores the measured size.
        // Unless the view is at least diameter × diameter, the canvas clips part of it.
        this.circle = new RectF(0, 0, circleDiameter, circleDiameter);
        xSymbolOffsetFromEdge = circleDiameter / X_SYMBOL_OFFSET_FROM_CIRCLE_EDGE_RATIO;

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(xSymbolOffsetFromEdge / X_SYMBOL_STROKE_WIDTH_RATIO);

        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(circle, circlePaint);
        canvas.drawLine(xSymbolOffsetFromEdge, xSymbolOffsetFromEdge, circleDiameter - xSymbolOffsetFromEdge, circleDiameter - xSymbolOffsetFromEdge, linePaint);
        canvas.drawLine(circleDiameter - xSymbolOffsetFromEdge, xSymbolOffsetFromEdge, xSymbolOffsetFromEdge, circleDiameter - xSymbolOffsetFromEdge, linePaint);
    }

    float getCircleDiameter() {
        return circleDiameter;
    }

    float getxSymbolOffsetFromEdge() {
        return xSymbolOffsetFromEdge;
    }

    Paint getLinePaint() {
        return linePaint;
    }

    Paint getCirclePaint() {
        return circlePaint;
    }

    RectF getCircle() {
        return circle;
    }
}
