// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

/**
 * The player with a cover picture (shown until the video plays) and a title, and optionally the
 * app's own controls outside it: a play/pause image, a seek bar and two time labels, which it
 * drives like its own; a tap on the picture is also reported to a {@link CourseDetailsListener}.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    public ImageView thumbImageView;
    private final TextView titleTextView;
    private ImageView outPlayControl;
    private SeekBar outSeekbar;
    private TextView outTotalTime, outCurrentTime;
    private CourseDetailsListener courseDetailsListener;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setSingleLine();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, 0, pad, 0);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
    }

    /** Like setUp, for a video that plays over and over. */
    public void setUpII(String url, int screen, Object... objects) {
        setUp(url, screen, objects);
        loop = true;
    }

    /** Starts the next playback of this video from the beginning. */
    public void saveProgressReset() {
        JZUtils.saveProgress(getContext(), getCurrentUrl(), 0);
    }

    public void setFroceLandSpace(boolean force) {
        froceLandSpace = force;
    }

    public void setCanclePlaylayout(boolean cancel) {
        cancelPlayLayout = cancel;
        setState(currentState);
    }

    public void setOutPlayControl(ImageView control) {
        outPlayControl = control;
        control.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        setState(currentState);
    }

    public void setOutSeekbar(SeekBar seekBar) {
        outSeekbar = seekBar;
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setTotal_time(TextView total) {
        outTotalTime = total;
    }

    public void setCurrent_time(TextView current) {
        outCurrentTime = current;
    }

    public void setCourseDetailsListener(CourseDetailsListener listener) {
        courseDetailsListener = listener;
    }

    @Override
    protected void onSurfaceTap() {
        super.onSurfaceTap();
        if (courseDetailsListener != null) courseDetailsListener.screenPlay();
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
        if (thumbImageView != null) {
            thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        }
        if (outPlayControl != null) {
            outPlayControl.setImageResource(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING
                    ? R.drawable.audio_pause : R.drawable.audio_play);
        }
    }

    @Override
    protected void onProgress(int position, int duration) {
        super.onProgress(position, duration);
        if (outSeekbar != null) outSeekbar.setProgress(duration > 0 ? (int) (position * (long) outSeekbar.getMax() / duration) : 0);
        if (outCurrentTime != null) outCurrentTime.setText(JZUtils.stringForTime(position));
        if (outTotalTime != null) outTotalTime.setText(JZUtils.stringForTime(duration));
    }
}
