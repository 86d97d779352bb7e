/*
 * A TableLayout that measures its width as 90% of the default display's width, never less than its
 * suggested minimum, and leaves the height measurement to TableLayout. Each constructor runs init,
 * which caches the display metrics once, taking the WindowManager from the context unless one was
 * passed in.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TableLayout;

class MyTableLayout extends TableLayout {
    private WindowManager m_windowMgr;
    private DisplayMetrics m_metrics;

    private void init()
    {
        // Constructors without a WindowManager take it from the context
        if (m_windowMgr == null) {
            m_windowMgr = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        m_metrics = new DisplayMetrics();
        m_windowMgr.getDefaultDisplay().getMetrics(m_metrics);
    }

    public MyTableLayout(Context context,   WindowManager wm)
    {
        super(context);
        m_windowMgr = wm;

        init();
    }

    public MyTableLayout(Context context)
    {
        super(context);

        init();
    }

    public MyTableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Overrides whatever width the parent offers: a 1080px-wide display gives floor(0.9*1080)
        // = 972px in EXACTLY mode. The metrics are read once in init, so this reflects the display
        // as it was when the view was built.
        int w = (int) Math.floor(0.9 * m_metrics.widthPixels);
        w = w < getSuggestedMinimumWidth() ? getSuggestedMinimumWidth() : w;
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } 
}
