/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title, sliding with the pager. MODE_MATCH_EDGE spans
 * the whole title, MODE_WRAP_CONTENT only its text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private int mMode = MODE_MATCH_EDGE;
    private List<Integer> mColors;
    private ViewGroup mTitleContainer;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * Line colour per title index, repeating when there are fewer colours than titles.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    /**
     * The library's indicator is handed a list of title positions instead. This stub keeps the
     * container and reads each title's left edge and width from the live views at every draw.
     */
    @Override
    public void setTitleContainer(ViewGroup titleContainer) {
        mTitleContainer = titleContainer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleContainer == null || mPosition >= mTitleContainer.getChildCount()) {
            return;
        }
        float left = lineLeft(mPosition);
        float right = lineRight(mPosition);
        if (mPositionOffset > 0 && mPosition + 1 < mTitleContainer.getChildCount()) {
            left += (lineLeft(mPosition + 1) - left) * mPositionOffset;
            right += (lineRight(mPosition + 1) - right) * mPositionOffset;
        }
        // While scrolling, the library blends the current and next colours by positionOffset. This
        // stub keeps the colour for mPosition until the position changes.
        if (mColors != null && !mColors.isEmpty()) {
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    private float lineLeft(int index) {
        View title = mTitleContainer.getChildAt(index);
        return title.getLeft() + (title.getWidth() - lineWidth(title)) / 2;
    }

    private float lineRight(int index) {
        return lineLeft(index) + lineWidth(mTitleContainer.getChildAt(index));
    }

    private float lineWidth(View title) {
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            return Math.min(textView.getPaint().measureText(textView.getText().toString()), title.getWidth());
        }
        return title.getWidth();
    }
}
