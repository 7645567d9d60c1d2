package com.talritia.atcostandroid.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.slider.adapters.SliderAdapter;
import com.talritia.atcostandroid.slider.event.OnSlideClickListener;
import com.talritia.atcostandroid.slider.viewholder.ImageSlideViewHolder;

/**
 * Banner slider: a horizontal RecyclerView that snaps one slide at a time, advances by itself every
 * interval ms while it is attached and has more than one slide, and reports taps with the slide
 * position. Slides are ImageViews bound by the SliderAdapter through ImageSlideViewHolder, which
 * loads images with the service given to init.
 */
public class Slider extends FrameLayout {

    private static ImageLoadingService imageLoadingService;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderAdapter sliderAdapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private int currentPosition;

    private final Runnable autoSlide = new Runnable() {
        @Override
        public void run() {
            int count = getSlideCount();
            if (count > 1) {
                currentPosition = (currentPosition + 1) % count;
                recyclerView.smoothScrollToPosition(currentPosition);
            }
            scheduleAutoSlide();
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        if (position != RecyclerView.NO_POSITION) {
                            currentPosition = position;
                        }
                    }
                    // A swipe by the user restarts the wait before the next automatic slide.
                    scheduleAutoSlide();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoSlide);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the service every slider uses to load slide images. Call it before binding slides.
     */
    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * Shows the adapter's slides from the first one.
     */
    public void setAdapter(SliderAdapter sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        currentPosition = 0;
        recyclerView.setAdapter(new SlidesAdapter());
        scheduleAutoSlide();
    }

    /**
     * The listener receives the adapter position of a tapped slide.
     */
    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    /**
     * Time in ms between automatic slides; 0 or less turns them off.
     */
    public void setInterval(int interval) {
        this.interval = interval;
        scheduleAutoSlide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoSlide);
        super.onDetachedFromWindow();
    }

    private int getSlideCount() {
        return sliderAdapter == null ? 0 : sliderAdapter.getItemCount();
    }

    /**
     * Replaces any pending automatic slide with one due in interval ms, if the slider is attached
     * and has more than one slide.
     */
    private void scheduleAutoSlide() {
        handler.removeCallbacks(autoSlide);
        if (interval > 0 && isAttachedToWindow() && getSlideCount() > 1) {
            handler.postDelayed(autoSlide, interval);
        }
    }

    /**
     * Creates one full-size ImageView per slide and lets the SliderAdapter bind it.
     */
    private class SlidesAdapter extends RecyclerView.Adapter<ImageSlideViewHolder> {

        @NonNull
        @Override
        public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ImageSlideViewHolder holder = new ImageSlideViewHolder(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSlideClickListener != null) {
                        onSlideClickListener.onSlideClick(holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageSlideViewHolder holder, int position) {
            sliderAdapter.onBindViewImageSlide(position, holder);
        }

        @Override
        public int getItemCount() {
            return getSlideCount();
        }
    }
}
