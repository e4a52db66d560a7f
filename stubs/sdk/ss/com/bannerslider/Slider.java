// Stands in for the banner-slider library's Slider: shows the adapter's slides one at a time, moving on every interval.
package ss.com.bannerslider;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Unlike the library's slider, this stub shows slides in one ImageView with no swiping or
 * indicators, and it ignores layout attributes. It always loops. It stops auto-sliding once
 * detached and resumes only when setInterval runs again.
 */
public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;
    private final ImageSlideViewHolder holder;
    private final Handler handler = new Handler();
    private SliderAdapter adapter;
    private int selectedSlide;
    private int interval;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getWindowToken() == null) return;
            setSelectedSlide(selectedSlide + 1);
            handler.postDelayed(this, interval);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ImageSlideViewHolder(imageView);
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        selectedSlide = position % adapter.getItemCount();
        adapter.onBindImageSlide(selectedSlide, holder);
    }

    public void setInterval(int interval) {
        this.interval = interval;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }
}
