/*
 * Draws a four-sided shape whose left edge slants from a point slantPercent of the width along the
 * top down to the bottom-left corner. The shape is filled with bgColor and outlined in
 * strokeColor. Styled attributes set the slant, fill color and border width. Size comes from
 * onSizeChanged, which must run before onDraw draws a nonzero shape.
 */
package com.renrora.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.renrora.video.R

class SingleSlant @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Cached in onSizeChanged; both stay zero until the first layout, so any earlier draw makes an
     * empty path.
     */
    private var width = 0
    private var height = 0

    //左侧斜边起点占宽度的比例
    private var slantPercent = 0.1f

    //描边颜色
    private var strokeColor = Color.parseColor("#4EEDF8")

    //填充
    private var fillPaint: Paint = Paint()

    //描边
    private val strokePaint: Paint

    //背景填充颜色
    private var bgColor = 0

    //描边线宽
    private var borderWidth = 0f

    init {
        fillPaint.style = Paint.Style.FILL
        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        //获取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.SingleSlant)
        //占比
        slantPercent = array.getFloat(R.styleable.SingleSlant_slant_percent, 0.1f)
        //背景颜色
        bgColor = array.getColor(R.styleable.SingleSlant_single_slant_bg_color,0)
        //描边宽度
        borderWidth = array.getDimension(R.styleable.SingleSlant_slant_border_width,0f)
        //回收
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //背景填充
        val fillPath = Path()
        // Example: width 200 and slantPercent 0.1 put the top-left vertex at x=20, and the path
        // runs to (200,0), (200,h), (0,h) and back.
        fillPath.moveTo(width * slantPercent, 0f)
        fillPath.lineTo(width.toFloat(), 0f)
        fillPath.lineTo(width.toFloat(), height.toFloat())
        fillPath.lineTo(0f, height.toFloat())
        fillPath.lineTo(width * slantPercent, 0f)
        fillPaint.color = bgColor
        canvas.drawPath(fillPath, fillPaint)
        //描边，向内缩进半个线宽
        val path = Path()
        // Each outer edge moves in by half the border width, so the stroke, which is centered on
        // the path, stays inside the view. The slanted top vertex keeps its x unchanged.
        path.moveTo(width * slantPercent, 0f + (borderWidth / 2))
        path.lineTo(width - (borderWidth / 2), 0f + (borderWidth / 2))
        path.lineTo(width - (borderWidth / 2), height - (borderWidth / 2))
        path.lineTo(0f + (borderWidth / 2), height - (borderWidth / 2))
        path.lineTo(width * slantPercent,0f + (borderWidth/2))
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = borderWidth
        strokePaint.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(path, strokePaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }
}
